/*
 * Supplies the display strings for the data-visualization binding schema as a Java list resource
 * bundle. Keys declared as fields hold text equal to their own field name. The remaining keys are
 * written inline as literals, so a lookup by the field or by the same literal text finds the same
 * entry. Most values are literal English text, while the *_SD descriptions are fetched once from
 * Res during class initialization and placed in the table beside their keys. The bundle machinery
 * calls getContents to build its lookup map, and ResourceUtils reaches these entries through
 * getBundle with the current locale.
 */
package oracle.adfdt.model.dvt.resource;

import java.util.ListResourceBundle;

import oracle.adfdt.model.resource.Res;

// The *_SD values below are read from the Res class; they are kept here
// so they can be placed in this bundle next to their keys.

public class DvtSchemaBundle extends ListResourceBundle {
  /**
   * Returns the shared static table, which ListResourceBundle reads when first asked for a key;
   * every key and value in it must be non-null.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }

    /**
     * Keys for the table, each valued as its own name. These fields are not final, so the contents
     * array, built later in static initialization, holds whatever they refer to at that moment,
     * and later reassignment does not change the bundle.
     */
    public static String DVT_BINDINGS_DISPLAY_NAME = "DVT_BINDINGS_DISPLAY_NAME";
    public static String ATTR_BINDING_CLASS_SD_KEY = "ATTR_BINDING_CLASS_SD_KEY";
    public static String ATTR_DEF_CLASS_SD_KEY = "ATTR_DEF_CLASS_SD_KEY";
    public static String ATTR_CONTROLCLASS_SD_KEY = "ATTR_CONTROLCLASS_SD_KEY";
    public static String ATTR_ID_SD_KEY = "ATTR_ID_SD_KEY";

    public static String ATTR_AV_INITIALVALUE_SD_KEY =
        "ATTR_AV_INITIALVALUE_SD_KEY";
    public static String ATTR_AV_APPLYVALIDATION_SD_KEY =
        "ATTR_AV_APPLYVALIDATION_SD_KEY";
    public static String ATTR_AV_CHANGEEVENTPOLICY_SD_KEY =
        "ATTR_AV_CHANGEEVENTPOLICY_SD_KEY";
    public static String ATTR_AV_CONTROLCLASS_SD_KEY =
        "ATTR_AV_CONTROLCLASS_SD_KEY";
    public static String ATTR_AV_NULLVALUEID_SD_KEY = "ATTR_AV_NULLVALUEID_SD_KEY";
    public static String ATTR_AV_ITERBINDING_SD_KEY = "ATTR_AV_ITERBINDING_SD_KEY";
    public static String ATTR_IS_DYNAMIC_SD_KEY = "ATTR_IS_DYNAMIC_SD_KEY";


    /**
     * Keys for cube and graph aggregation descriptions, whose values are plain text in the table
     * rather than taken from Res.
     */
    public static String ATTR_CUBIC_LEAFONLY_SD_KEY =
        "ATTR_CUBIC_LEAFONLY_SD_KEY";
    public static String ATTR_GRAPH_TOTALLABEL_SD_KEY = "ATTR_GRAPH_TOTALLABEL_SD_KEY";
    public static String ATTR_GRAPH_TOTALLOCATION_SD_KEY =
        "ATTR_GRAPH_TOTALLOCATION_SD_KEY";
    public static String ATTR_GRAPH_TOTALTYPE_SD_KEY =
        "ATTR_GRAPH_TOTALTYPE_SD_KEY";

    /**
     * Description texts fetched from Res by numeric index when the class loads. An exception there
     * stops the class from initializing, and a null result would make the bundle reject the table
     * when it is loaded.
     */
    public static String ATTR_BINDING_CLASS_SD =
        Res.getString(0);
    public static String ATTR_DEF_CLASS_SD =
        Res.getString(1);
    public static String ATTR_CONTROLCLASS_SD =
        Res.getString(2);
    public static String ATTR_ID_SD = Res.getString(3);
    public static String ATTR_AV_INITIALVALUE_SD =
        Res.getString(64);
    public static String ATTR_AV_APPLYVALIDATION_SD =
        Res.getString(65);
    public static String ATTR_AV_CHANGEEVENTPOLICY_SD =
        Res.getString(66);
    public static String ATTR_AV_CONTROLCLASS_SD =
        Res.getString(67);
    public static String ATTR_AV_NULLVALUEID_SD =
        Res.getString(68);
    public static String ATTR_AV_ITERBINDING_SD =
        Res.getString(69);
    public static String ATTR_IS_DYNAMIC_SD = Res.getString(115);

    /**
     * Final compile-time constants for the component labels; unlike the fields above, their values
     * are inlined, so their position relative to the table does not matter.
     */
    public static final String PIVOT_TABLE_BINDING = "PIVOT_TABLE_BINDING";
    public static final String MAP_THEME_BINDING = "MAP_THEME_BINDING";
    public static final String GRAPH_BINDING = "GRAPH_BINDING";
    public static final String GAUGE_BINDING = "GAUGE_BINDING";
    public static final String GANTT_BINDING = "GANTT_BINDING";

    /**
     * Keys for the one-line descriptions of the five binding kinds, one per label key above.
     */
    public static final String PIVOT_TABLE_BINDING_DESC = "PIVOT_TABLE_BINDING_DESC";
    public static final String MAP_THEME_BINDING_DESC = "MAP_THEME_BINDING_DESC";
    public static final String GRAPH_BINDING_DESC = "GRAPH_BINDING_DESC";
    public static final String GAUGE_BINDING_DESC = "GAUGE_BINDING_DESC";
    public static final String GANTT_BINDING_DESC = "GANTT_BINDING_DESC";

    /**
     * Group keys map to their own text in the table, so looking one up yields the key string
     * itself.
     */
    public static final String CORE_GROUP_KEY = "CORE_GROUP_KEY";
    public static final String ADVANCED_GROUP_KEY = "ADVANCED_GROUP_KEY";
    public static final String CHANGEEVENT_GROUP_KEY = "CHANGEEVENT_GROUP_KEY";
    
    /**
     * Must stay after the non-final key and description fields, because static initializers run in
     * textual order and an entry built before them would capture null and make bundle loading
     * fail. Entries without fields, such as the dialog titles and data-source labels, are looked
     * up by literal key; ResourceUtils, for example, passes GRAPH_MF_CREATE_BINDING_TITLE and gets
     * Create Mixed Frequency.
     */
    private static final Object[][] contents = {
        { DVT_BINDINGS_DISPLAY_NAME, 
          "ADF Data Visualization Bindings"},
        { PIVOT_TABLE_BINDING, "Pivot Table" },
              { MAP_THEME_BINDING, "Map Theme" },
              { GRAPH_BINDING, "Graph" },
              { GAUGE_BINDING, "Gauge" },
              { GANTT_BINDING, "Gantt" },

              { PIVOT_TABLE_BINDING_DESC,
                  "Bind data to Pivot Table component" },
              { MAP_THEME_BINDING_DESC,
                  "Bind data to Geographic Map Themes including Bar Graph, Color, Pie Graph and Point themes" },
              { GRAPH_BINDING_DESC, "Bind data to Graph component" },
              { GAUGE_BINDING_DESC, "Bind data to Gauge component" },
              { GANTT_BINDING_DESC, "Bind data to Gantt component" },

              { ATTR_BINDING_CLASS_SD_KEY, ATTR_BINDING_CLASS_SD },
              { ATTR_DEF_CLASS_SD_KEY, ATTR_DEF_CLASS_SD },
              { ATTR_CONTROLCLASS_SD_KEY, ATTR_CONTROLCLASS_SD },
              { ATTR_ID_SD_KEY, ATTR_ID_SD },
              { ATTR_AV_INITIALVALUE_SD_KEY, ATTR_AV_INITIALVALUE_SD },
              { ATTR_AV_APPLYVALIDATION_SD_KEY, ATTR_AV_APPLYVALIDATION_SD },
              { ATTR_AV_CHANGEEVENTPOLICY_SD_KEY, ATTR_AV_CHANGEEVENTPOLICY_SD },
              { ATTR_AV_CONTROLCLASS_SD_KEY, ATTR_AV_CONTROLCLASS_SD },
              { ATTR_AV_NULLVALUEID_SD_KEY, ATTR_AV_NULLVALUEID_SD },
              { ATTR_AV_ITERBINDING_SD_KEY, ATTR_AV_ITERBINDING_SD },
              { ATTR_IS_DYNAMIC_SD_KEY, ATTR_IS_DYNAMIC_SD },
              { ATTR_CUBIC_LEAFONLY_SD_KEY,
                  "Specifies if only leaf level data should be shown in hierarchical query" },
              { ATTR_GRAPH_TOTALLABEL_SD_KEY,
                  "Aggregation label" },
              { ATTR_GRAPH_TOTALLOCATION_SD_KEY,
                  "Aggregated item location" },
              { ATTR_GRAPH_TOTALTYPE_SD_KEY,
                  "Aggregation type" },
              { CORE_GROUP_KEY, CORE_GROUP_KEY },
              { ADVANCED_GROUP_KEY, ADVANCED_GROUP_KEY },
              { CHANGEEVENT_GROUP_KEY, CHANGEEVENT_GROUP_KEY },
              { "PROJECT_GANTT_DIALOG_TITLE",
                  "Create Project Gantt" },
              { "PROJECT_GANTT_EDIT_DIALOG_TITLE",
                  "Edit Project Gantt" },
              { "SCHEDULING_GANTT_DIALOG_TITLE",
                  "Create Scheduling Gantt" },
              { "SCHEDULING_GANTT_EDIT_DIALOG_TITLE",
                  "Edit Scheduling Gantt" },
              { "RESOURCE_UTILIZATION_GANTT_DIALOG_TITLE",
                  "Create Resource Utilization Gantt" },
              { "RESOURCE_UTILIZATION_GANTT_EDIT_DIALOG_TITLE",
                  "Edit Resource Utilization Gantt" },
              { "PROJECT_GANTT_DATA_SOURCE_LABEL",
                  "Task Data Sou&rce:" },
              { "SCHEDULING_GANTT_DATA_SOURCE_LABEL",
                  "&Resource Data Source:" },
              { "PIVOT_TABLE_CREATE_BINDING_TITLE",
                  "Create Pivot Table" },
              { "PIVOT_TABLE_EDIT_BINDING_TITLE",
                  "Edit Pivot Table" },
              { "PIVOT_TABLE_DATA_SOURCE_LABEL",
                  "Pivot Table &Data Source:" },
              { "GAUGE_CREATE_BINDING_TITLE", "Create Gauge" },
              { "GAUGE_EDIT_BINDING_TITLE", "Edit Gauge" },
              { "GAUGE_DATA_SOURCE_LABEL", "&Gauge Data Source:" },
              { "MAP_THEME_DATA_SOURCE_LABEL",
                  "&Map Theme Data Source:" },
              { "MAP_BAR_THEME_CREATE_BINDING_TITLE",
                  "Create Bar Graph Map Theme" },
              { "MAP_BAR_THEME_EDIT_BINDING_TITLE",
                  "Edit Bar Graph Map Theme" },
              { "MAP_PIE_THEME_CREATE_BINDING_TITLE",
                  "Create Pie Graph Map Theme" },
              { "MAP_PIE_THEME_EDIT_BINDING_TITLE",
                  "Edit Pie Graph  Map Theme" },
              { "MAP_COLOR_THEME_CREATE_BINDING_TITLE",
                  "Create Color Map Theme" },
              { "MAP_COLOR_THEME_EDIT_BINDING_TITLE",
                  "Edit Color Map Theme" },
              { "MAP_POINT_THEME_CREATE_BINDING_TITLE",
                  "Create Point Map Theme" },
              { "MAP_POINT_THEME_EDIT_BINDING_TITLE",
                  "Edit Point Map Theme" },
              { "MAP_PREDEFINED_THEME_CREATE_BINDING_TITLE",
                  "Create Predefined Map Theme" },
              { "MAP_PREDEFINED_THEME_EDIT_BINDING_TITLE",
                  "Edit Predefined Map Theme" },
              { "MAP_EDIT_BINDING_TITLE", "Edit Map Theme" },
              { "MAP_CREATE_BINDING_TITLE", "Create Map Theme" },
              { "GRAPH_MF_CREATE_BINDING_TITLE",
                  "Create Mixed Frequency" },
              { "GRAPH_MF_EDIT_BINDING_TITLE",
                  "Edit Mixed Frequency" },
              { "GRAPH_CREATE_BINDING_TITLE", "Create Graph" },
              { "GRAPH_EDIT_BINDING_TITLE", "Edit Graph" },
              { "GRAPH_DATA_SOURCE_LABEL",
                  "&Graph Data Source:" }};
}
