/*
 * Tests the resource lookups: a localized message filled by MessageFormat, a schema bundle whose
 * keys all have values, and the dialog titles from ResourceUtils. The titles follow the locale set
 * on the current context and fall back to the default locale when that is null.
 */
package oracle.adfdt.model.dvt.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.adf.model.dvt.binding.resource.DataBindingsBundle_iw;
import oracle.adf.share.ADFContext;
import oracle.adfdt.model.dvt.resource.DvtSchemaBundle;

import org.junit.Test;

public class ResourcesTest
{
  @Test
  public void hebrewMessageFillsPlaceholdersByPosition()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(
      "oracle.adf.model.dvt.binding.resource.DataBindingsBundle", new Locale("iw"));
    // The expected text is compared whole, so a change to the translated message or to its
    // argument order fails here; the angle brackets around String come from the pattern.
    assertEquals("\u05EA\u05DB\u05D5\u05E0\u05D4 Sales \u05D4\u05D9\u05D0 \u05DE\u05E1\u05D5\u05D2 <String>."
                 + " \u05D3\u05E8\u05D5\u05E9 \u05E1\u05D5\u05D2 \u05DE\u05E1\u05E4\u05E8\u05D9.",
                 MessageFormat.format(bundle.getString(DataBindingsBundle_iw.NONNUMERIC_ATTRIBUTE_MAPPING),
                                      "Sales", "String"));
  }

  @Test
  public void schemaBundleAnswersEveryKey()
  {
    ResourceBundle bundle = ResourceBundle.getBundle(DvtSchemaBundle.class.getName());
    // The key is the assertion message, so a failing lookup names its key.
    for(String key : bundle.keySet())
      assertNotNull(key, bundle.getString(key));
    assertEquals("Binding class", bundle.getString(DvtSchemaBundle.ATTR_BINDING_CLASS_SD_KEY));
    assertEquals("Is dynamic", bundle.getString(DvtSchemaBundle.ATTR_IS_DYNAMIC_SD_KEY));
    assertEquals("Aggregation type", bundle.getString(DvtSchemaBundle.ATTR_GRAPH_TOTALTYPE_SD_KEY));
    // This key's value is the key text itself.
    assertEquals(DvtSchemaBundle.ADVANCED_GROUP_KEY, bundle.getString(DvtSchemaBundle.ADVANCED_GROUP_KEY));
  }

  @Test
  public void titlesFollowTheContextLocaleAndUnknownKeysThrow()
  {
    // The default locale is saved and restored in finally, and the context locale is reset to
    // null, so later tests run under the same locales.
    Locale defaultLocale = Locale.getDefault();
    try
    {
      Locale.setDefault(Locale.US);
      ADFContext.getCurrent().setLocale(null);
      // Under US, the boolean picks the create or edit title; a null key, or a key cased as
      // MapPointTheme, gives the generic Map Theme title.
      assertEquals("Create Bar Graph Map Theme", ResourceUtils.getMapThemeTitle(false, "mapBarGraphTheme"));
      assertEquals("Edit Point Map Theme", ResourceUtils.getMapThemeTitle(true, "mapPointTheme"));
      assertEquals("Create Map Theme", ResourceUtils.getMapThemeTitle(false, null));
      assertEquals("Edit Map Theme", ResourceUtils.getMapThemeTitle(true, "MapPointTheme"));
      assertEquals("Create Mixed Frequency", ResourceUtils.getGraphMixedFrequencyTitle(false));
      assertEquals("Edit Graph", ResourceUtils.getGraphBindingTitle("GRAPH_EDIT_BINDING_TITLE"));

      // A French context locale changes the graph title, while the mixed frequency title stays
      // English in this setup.
      ADFContext.getCurrent().setLocale(Locale.FRENCH);
      assertEquals("Modifier le graphe", ResourceUtils.getGraphBindingTitle("GRAPH_EDIT_BINDING_TITLE"));
      assertEquals("Edit Mixed Frequency", ResourceUtils.getGraphMixedFrequencyTitle(true));

      // With the context locale null again, the French default locale alone picks the French
      // title.
      ADFContext.getCurrent().setLocale(null);
      Locale.setDefault(Locale.FRENCH);
      assertEquals("Modifier le graphe", ResourceUtils.getGraphBindingTitle("GRAPH_EDIT_BINDING_TITLE"));
      try
      {
        // An unknown key throws MissingResourceException carrying the requested key.
        ResourceUtils.getResource("NO_SUCH_TITLE");
        fail();
      }
      catch(MissingResourceException e)
      {
        assertEquals("NO_SUCH_TITLE", e.getKey());
      }
    }
    finally
    {
      Locale.setDefault(defaultLocale);
      ADFContext.getCurrent().setLocale(null);
    }
  }
}
