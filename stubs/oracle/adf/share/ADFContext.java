package oracle.adf.share;

import java.util.Locale;

/**
 * Stand-in for the outside ADF context: one shared context whose locale a caller sets for the
 * request. The locale is null until set.
 */
public class ADFContext
{
  private static final ADFContext s_current = new ADFContext();

  private Locale m_locale = null;

  public static ADFContext getCurrent()
  {
    return s_current;
  }

  public Locale getLocale()
  {
    return m_locale;
  }

  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }
}
