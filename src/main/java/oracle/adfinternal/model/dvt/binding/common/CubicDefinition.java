package oracle.adfinternal.model.dvt.binding.common;

/**
 * The definition a cubic binding runs from, made by a CubicDefinitionState.
 */
public abstract class CubicDefinition
{
  /**
   * Defaults to false. The example hands it to the data access wrapper.
   */
  protected boolean m_caching = false;

  public void setCaching(boolean caching)
  {
    m_caching = caching;
  }

  public boolean isCaching()
  {
    return m_caching;
  }
}
