/*
 * Runs the library end to end. It formats a bundled message with two arguments and prints a map
 * theme dialog title. It then builds a rowset definition state with two edges, one hierarchy and
 * one drill, and persists the definition into a graph binding. The drills are read back from the
 * binding's data map. Last, it wraps four rows in a data access and prints each edge 0 member with
 * its drill state.
 */
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adfdt.model.dvt.util.ResourceUtils;
import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdtinternal.model.dvt.objects.CtrlCubicHier;
import oracle.adfinternal.model.dvt.binding.transform.Drill;
import oracle.adfinternal.model.dvt.binding.transform.DrillTable;
import oracle.adfinternal.model.dvt.binding.transform.HierarchyTable;
import oracle.adfinternal.model.dvt.binding.transform.RowDataAccessWrapper;
import oracle.adfinternal.model.dvt.binding.transform.RowsetDefinitionState;
import oracle.adfinternal.model.dvt.binding.transform.TransformDefinition;
import oracle.adfinternal.model.dvt.util.transform.ResultTable;

/**
 * A caller of the library: a message, a dialog title, a rowset transform persisted into a
 * binding, and the drill state of a cube over a few rows.
 */
public class Example
{
  public static void main(String[] args) throws Exception
  {
    // The bundle is looked up for the iw locale, and MessageFormat fills the message's
    // placeholders by position with Region and String.
    ResourceBundle messages = ResourceBundle.getBundle(
      "oracle.adf.model.dvt.binding.resource.DataBindingsBundle", new Locale("iw"));
    System.out.println(MessageFormat.format(
      messages.getString("nonnumericAttributeMapping"), "Region", "String"));
    // false asks for the create title rather than the edit one; the test expects "Create Bar Graph
    // Map Theme" for a similar key under the US locale.
    System.out.println(ResourceUtils.getMapThemeTitle(false, "mapPieGraphTheme"));

    RowsetDefinitionState state = new RowsetDefinitionState();
    // Edge 0 is given Region and Year, and edge 1 is given Product; the layers of an edge are the
    // parts of each member's tuple in the data access.
    state.addLayer(0, new LayerDefinition("Region"));
    state.addLayer(0, new LayerDefinition("Year"));
    state.addLayer(1, new LayerDefinition("Product"));
    HierarchyTable hiers = new HierarchyTable();
    // Year drills to Quarter: TransformDefinition.hasChild looks the layer's attribute up as a
    // key, so every Year member reports drillable unless a drill marks it drilled.
    hiers.put("Year", "Quarter");
    state.setHierarchies(hiers);
    state.setDrillType(Drill.DrillType.INSERT);
    DrillTable drills = new DrillTable();
    // One drill named d1: within the QDR Region=East, the Year member 2024 is drilled to Quarter;
    // 2024 is boxed to Integer, which is why the rows below store Year as Integer too.
    drills.add("d1", new String[] {"Region"}, new Object[] {"East"}, "Year", 2024, "Quarter");
    state.setDrills(drills);

    // The cast relies on this state producing a TransformDefinition, whose persistState and drill
    // metadata are used below.
    TransformDefinition def = (TransformDefinition)state.createCubicDefinition();
    CtrlCubicHier ctrl = new CtrlCubicHier("graph");
    // Edge names go by index: 0 is columns and 1 is rows.
    def.persistState(ctrl, new CubicBinding(new String[] {"columns", "rows"}));
    // DataMap.getEdge returns null when no drills edge exists, so this loop depends on
    // persistState having written one for the drill table.
    for(Object item : ctrl.getDataMap().getEdge("drills").getItems())
    {
      BaseObject drill = (BaseObject)item;
      System.out.println("persisted drill " + drill.getAttribute("id") + ": "
                         + drill.getAttribute("column") + "=" + drill.getAttribute("target"));
    }

    // The fourth row repeats the second; with members built as in RowBasedCubicDataAccess.init,
    // which keeps distinct (Region, Year) tuples in row order, edge 0 has three members: East
    // 2023, East 2024, West 2024.
    String[][] rows = {{"East", "2023"}, {"East", "2024"}, {"West", "2024"}, {"East", "2024"}};
    List<Map<String, Object>> table = new ArrayList<Map<String, Object>>();
    for(String[] row : rows)
    {
      Map<String, Object> values = new HashMap<String, Object>();
      values.put("Region", row[0]);
      values.put("Year", Integer.valueOf(row[1]));
      values.put("Product", "Tea");
      table.add(values);
    }
    RowDataAccessWrapper da = new RowDataAccessWrapper(
      def, new ResultTable(table, state.getLayout()), def.isCaching());
    // Going by TransformDefinition.getDrillState, East 2024 matches the drill and reports 2
    // (drilled). East 2023 and West 2024 report 1 (drillable), because Year has a child in the
    // hierarchy table.
    for(int slice=0; slice<da.getEdgeExtent(0); slice++)
    {
      System.out.println(da.getMemberMetadata(0, 0, slice, "longName") + " "
                         + da.getMemberMetadata(0, 1, slice, "longName") + " drill state "
                         + da.getMemberMetadata(0, 1, slice, "drillState"));
    }
  }
}
