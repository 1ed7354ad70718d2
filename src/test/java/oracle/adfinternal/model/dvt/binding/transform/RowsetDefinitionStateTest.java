/*
 * Drives a RowsetDefinitionState through its settings and checks what it yields: the layout, layer
 * lookups, which sorts survive clearing, and the attribute names a type binding gathers from
 * layers, sorts, hierarchies, drills and aggregated items. The second test builds a transform
 * definition, persists it into a CtrlCubicHier and reads each section of the data map back as
 * strings. It then persists a near-empty state to show which sections are left out.
 */
package oracle.adfinternal.model.dvt.binding.transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adf.model.dvt.binding.common.RowsetDataLayerDefinition;
import oracle.adf.model.dvt.binding.common.TotalDefinition;
import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdtinternal.model.dvt.objects.CtrlCubicHier;
import oracle.adfdtinternal.model.dvt.objects.DataMap;
import oracle.adfinternal.model.dvt.binding.common.QDRSliceSortDefinition;
import oracle.adfinternal.model.dvt.binding.common.SortDefinition;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

import org.junit.Test;

public class RowsetDefinitionStateTest
{
  /**
   * These are the edge names used when persisting: edge 0 is written as the "columns" edge and
   * edge 1 as "rows".
   */
  private static final CubicBinding BINDING = new CubicBinding(new String[] {"columns", "rows"});

  @Test
  public void layersSortsAttributesAndTypeBindings()
  {
    RowsetDefinitionState state = new RowsetDefinitionState();
    LayerDefinition region = new LayerDefinition("Region");
    LayerDefinition year = new LayerDefinition("Year");
    RowsetDataLayerDefinition data = new RowsetDataLayerDefinition("Data", new String[] {"Sales"});
    assertTrue(state.addLayer(0, new LayerDefinition("__ArtificialLayer")));
    assertTrue(state.addLayer(0, region));
    // A second layer named Region is refused.
    assertFalse(state.addLayer(0, new LayerDefinition("Region")));
    // Position 0, ahead of the artificial layer, is refused, and so is position 3, past the end of
    // the two-layer edge. Position 1 puts Year between the artificial layer and Region.
    assertFalse(state.addLayer(0, 0, year));
    assertFalse(state.addLayer(0, 3, year));
    assertTrue(state.addLayer(0, 1, year));
    assertTrue(state.addLayer(1, new RowsetDataLayerDefinition("Measures", new String[] {"Cost"})));
    assertTrue(state.addLayer(1, data));
    // With two data layers added, the later one is reported as the data layer.
    assertSame(data, state.getDataLayer());
    assertTrue(state.removeLayer(1, 0));
    // After Measures is removed, edge 1 holds only one layer, so index 1 is out of range.
    assertFalse(state.removeLayer(1, 1));
    assertArrayEquals(new String[][] {{"__ArtificialLayer", "Year", "Region"}, {"Data"}}, state.getLayout());
    assertArrayEquals(new int[] {0, 2}, state.getEdgeAndLayer(region));
    // Lookup goes by the definition object, not by its name, so a new definition also named Year
    // is not found.
    assertArrayEquals(new int[] {-1, -1}, state.getEdgeAndLayer(new LayerDefinition("Year")));
    assertSame(year, state.getLayerDefinitionByLayerName("Year"));
    assertNull(state.getLayerDefinitionByLayerName("Month"));

    SortDefinition categorySort = new QDRSliceSortDefinition("Margin", "DESCENDING", true);
    state.getSorts().add(new SortDefinition("Region", "ASCENDING"));
    state.getSorts().add(categorySort);
    state.getSorts().add(new QDRSliceSortDefinition("Sales", "ASCENDING", false));
    // Clearing with false keeps only the slice sort built with true; the plain Region sort and the
    // other slice sort both go.
    state.clearSorts(false);
    assertEquals(Arrays.asList(categorySort), state.getSorts());

    HierarchyTable hiers = new HierarchyTable();
    hiers.put("Year", "Quarter");
    state.setHierarchies(hiers);
    DrillTable drills = new DrillTable();
    drills.add("d1", null, null, "Country", "France", "City");
    state.setDrills(drills);
    state.addAggregatedItem("Units", new TotalDefinition("SUM", "Total", "AFTER"));

    // The returned binding matches this view object type, although a plain JUCtrlHierTypeBinding
    // matches none, so the returned object overrides the match.
    JUCtrlHierTypeBinding type = state.getTypeBindings(new DCIteratorBinding())[0];
    assertTrue(type.matchViewObjectType("model.SalesView"));
    // The names are Year and Region but not the artificial or Data layer names; Sales from the
    // data layer, with Cost gone along with Measures; Margin from the surviving sort; Quarter as
    // the hierarchy child; Country as the drill target column, without City; and Units from the
    // aggregated item. Comparing sets ignores order.
    assertEquals(new HashSet<String>(Arrays.asList("Year", "Region", "Sales", "Margin", "Quarter",
                                                   "Country", "Units")),
                 new HashSet<String>(Arrays.asList(type.getAttrNames())));
  }

  @Test
  public void persistedStateReadsBackFromTheDataMap()
  {
    RowsetDefinitionState state = new RowsetDefinitionState();
    state.setCaching(true);
    state.setConvertEnabled(true);
    state.addLayer(0, new LayerDefinition("Region"));
    state.addLayer(0, new LayerDefinition("Year"));
    state.addLayer(1, new RowsetDataLayerDefinition("Data", new String[] {"Sales", "Cost"}));
    state.addAggregatedItem("Region", new TotalDefinition("SUM", "Total", "AFTER"));
    state.getSorts().add(new SortDefinition("Region", "ASCENDING"));
    // Set explicitly, these become the node definition's AttrNames in this order.
    state.setAttributes(new LinkedHashSet<String>(Arrays.asList("Region", "Sales")));
    HierarchyTable hiers = new HierarchyTable();
    hiers.put("Year", "Quarter");
    state.setHierarchies(hiers);
    state.setDrillType(Drill.DrillType.REPLACE);
    DrillTable drills = new DrillTable();
    drills.add("d1", new String[] {"Region"}, new Object[] {"East"}, "Year", 2024, "Quarter");
    drills.add("d2", null, null, "Region", null, "Year");
    state.setDrills(drills);
    // The filters come from the two drills: one on Year equal to 2024 and one on Region.
    state.setFilters(drills.getFilters());

    CtrlCubicHier ctrl = new CtrlCubicHier("graph");
    TransformDefinition def = (TransformDefinition)state.createCubicDefinition();
    // Caching set on the state carries into the definition.
    assertTrue(def.isCaching());
    def.persistState(ctrl, BINDING);
    DataMap dataMap = ctrl.getDataMap();
    assertEquals("true", dataMap.getAttribute("caching"));
    assertEquals("true", dataMap.getAttribute("convert"));
    // The layers of edge 0 sit under "columns" in layout order, while edge 1's data layer lists
    // its measures as "item" children.
    assertEquals(Arrays.asList("Region", "Year"), values(dataMap.getEdge("columns").getItems(), "value"));
    BaseObject dataItem = (BaseObject)dataMap.getEdge("rows").getItems().get(0);
    assertEquals("Data", dataItem.getAttribute("value"));
    assertEquals(Arrays.asList("Sales", "Cost"), values(dataItem.getChildren("item"), "value"));
    List aggregated = dataMap.getEdge("aggregatedItems").getItems();
    assertEquals(Arrays.asList("Region"), values(aggregated, "value"));
    assertEquals(Arrays.asList("SUM"), values(aggregated, "type"));
    assertEquals(Arrays.asList("AFTER"), values(aggregated, "location"));
    assertEquals(Arrays.asList("ASCENDING"), values(dataMap.getEdge("sorts").getItems(), "direction"));
    // Attribute names go into a separate nodeDefinition child of the control, not into the data
    // map.
    BaseObject attrNames = ctrl.getChildren("nodeDefinition").get(0).getChildren("AttrNames").get(0);
    assertEquals(Arrays.asList("Region", "Sales"), values(attrNames.getChildren("Item"), "Value"));
    assertEquals(Arrays.asList("Quarter"), values(dataMap.getEdge("hierarchies").getItems(), "child"));

    assertEquals("REPLACE", dataMap.getEdge("drills").getAttribute("type"));
    List drillItems = dataMap.getEdge("drills").getItems();
    // Targets are written as strings in add order, and d2's null target is written as "__NULL__".
    assertEquals(Arrays.asList("2024", "__NULL__"), values(drillItems, "target"));
    // Only d1 has a location, written as a child holding its column and value.
    BaseObject location = ((BaseObject)drillItems.get(0)).getChildren("location").get(0);
    assertEquals("Region", location.getAttribute("column"));
    assertEquals("East", location.getAttribute("value"));

    List<BaseObject> filters = dataMap.getEdge("filters").getChildren("filter");
    assertEquals(Arrays.asList("Year", "Region"), values(filters, "column"));
    assertEquals(Arrays.asList("EQUALS", "EQUALS"), values(filters, "operator"));
    assertEquals(Arrays.asList("AND", "AND"), values(filters, "booleanOperator"));
    // The drill value is written as the string "2024" under "values".
    assertEquals(Arrays.asList("2024"), values(filters.get(0).getChildren("values"), "value"));

    RowsetDefinitionState empty = new RowsetDefinitionState();
    empty.addLayer(0, new LayerDefinition("Region"));
    CtrlCubicHier emptyCtrl = new CtrlCubicHier("graph");
    ((TransformDefinition)empty.createCubicDefinition()).persistState(emptyCtrl, BINDING);
    DataMap emptyMap = emptyCtrl.getDataMap();
    assertEquals("false", emptyMap.getAttribute("caching"));
    assertEquals(1, emptyMap.getEdge("columns").getItems().size());
    // Sections that were never set are left out entirely rather than written empty, while caching
    // is still written as "false".
    assertNull(emptyMap.getEdge("aggregatedItems"));
    assertNull(emptyMap.getEdge("sorts"));
    assertNull(emptyMap.getEdge("drills"));
    assertTrue(emptyCtrl.getChildren("nodeDefinition").isEmpty());
  }

  /**
   * Reads one attribute from each BaseObject in order; an item lacking the attribute gives null in
   * its place.
   */
  private static List<String> values(List items, String attribute)
  {
    String[] values = new String[items.size()];
    for(int i=0; i<values.length; i++)
      values[i] = ((BaseObject)items.get(i)).getAttribute(attribute);
    return Arrays.asList(values);
  }
}
