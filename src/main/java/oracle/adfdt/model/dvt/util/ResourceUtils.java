/*
 * Resolves display strings from DvtSchemaBundle for the current ADF locale and picks the create or
 * edit dialog title for graph and map theme bindings. Each title method chooses a key and calls
 * getResource, which does the actual lookup.
 */
package oracle.adfdt.model.dvt.util;

import java.util.Locale;

import oracle.adf.share.ADFContext;
import oracle.adfdt.model.dvt.resource.DvtSchemaBundle;

@Deprecated
public class ResourceUtils {

  /**
   * Component names matched exactly against the name passed to getMapThemeTitle.
   */
  private static final String MAP_THEME_COMPONENT_POINT = "mapPointTheme";
  private static final String MAP_THEME_COMPONENT_PIE_GRAPH = "mapPieGraphTheme";
  private static final String MAP_THEME_COMPONENT_BAR_GRAPH = "mapBarGraphTheme";
  private static final String MAP_THEME_COMPONENT_COLOR = "mapColorTheme";
  private static final String MAP_THEME_COMPONENT_PREDEFINED = "predefinedTheme";

  protected ResourceUtils() {
    super();
  }

  /**
   * Uses the locale from the current ADF context, falling back to the JVM default when it is null.
   * An unknown key makes getString throw MissingResourceException rather than return null.
   */
  public static String getResource(String strResourceKey) {
    Locale locale = ADFContext.getCurrent().getLocale();
    if (locale == null) {
      locale = Locale.getDefault();
    }
    return DvtSchemaBundle.getBundle(DvtSchemaBundle.class.getName(),
                               locale).getString(strResourceKey);
  }

  public static String getGraphMixedFrequencyTitle(boolean bEditBinding) {
    if (!bEditBinding) {
      return getResource("GRAPH_MF_CREATE_BINDING_TITLE");
      
    } else {
      return getResource("GRAPH_MF_EDIT_BINDING_TITLE");
    }
  }

  /**
   * Picks the title from the edit flag and the component name. A name matching none of the five
   * constants, including null, falls back to the generic map title. For example, mapColorTheme
   * with the flag false gives Create Color Map Theme, while an unknown name in edit mode gives
   * Edit Map Theme.
   */
  public static String getMapThemeTitle(boolean bIsEditBinding,
                                        String strComponentName) {
    if (!bIsEditBinding) {
      if (MAP_THEME_COMPONENT_BAR_GRAPH.equals(strComponentName)) {
        return getResource("MAP_BAR_THEME_CREATE_BINDING_TITLE");
      }
      if (MAP_THEME_COMPONENT_COLOR.equals(strComponentName)) {
        return getResource("MAP_COLOR_THEME_CREATE_BINDING_TITLE");
      }
      if (MAP_THEME_COMPONENT_PIE_GRAPH.equals(strComponentName)) {
        return getResource("MAP_PIE_THEME_CREATE_BINDING_TITLE");
      }
      if (MAP_THEME_COMPONENT_POINT.equals(strComponentName)) {
        return getResource("MAP_POINT_THEME_CREATE_BINDING_TITLE");
      }
      if (MAP_THEME_COMPONENT_PREDEFINED.equals(strComponentName)) {
        return getResource("MAP_PREDEFINED_THEME_CREATE_BINDING_TITLE");
      }
      return getResource("MAP_CREATE_BINDING_TITLE");
    } else {
      if (MAP_THEME_COMPONENT_BAR_GRAPH.equals(strComponentName)) {
        return getResource("MAP_BAR_THEME_EDIT_BINDING_TITLE");
      }
      if (MAP_THEME_COMPONENT_COLOR.equals(strComponentName)) {
        return getResource("MAP_COLOR_THEME_EDIT_BINDING_TITLE");
      }
      if (MAP_THEME_COMPONENT_PIE_GRAPH.equals(strComponentName)) {
        return getResource("MAP_PIE_THEME_EDIT_BINDING_TITLE");
      }
      if (MAP_THEME_COMPONENT_POINT.equals(strComponentName)) {
        return getResource("MAP_POINT_THEME_EDIT_BINDING_TITLE");
      }
      if (MAP_THEME_COMPONENT_PREDEFINED.equals(strComponentName)) {
        return getResource("MAP_PREDEFINED_THEME_EDIT_BINDING_TITLE");
      }
      return getResource("MAP_EDIT_BINDING_TITLE");
    }
  }

  /**
   * Passes the key through unchanged, so the caller must supply a key present in the bundle, such
   * as GRAPH_CREATE_BINDING_TITLE.
   */
  public static String getGraphBindingTitle(String resourceKey) {
    return getResource(resourceKey);
  }
}
