/*
 * Builds a transform definition from a RowsetDefinitionState and wraps a small in-memory result
 * table in RowDataAccessWrapper. It then checks what the wrapper reports for members and layers:
 * names, values, drill state and whether a layer's dimension is hierarchical. The first test
 * changes the drill table and drill type after the wrapper exists, sees the answers follow, and
 * checks each out-of-range exception. The second covers a replace drill over an artificial first
 * layer.
 */
package oracle.adfinternal.model.dvt.binding.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adfinternal.model.dvt.util.transform.ResultTable;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

import org.junit.Test;

public class RowDataAccessWrapperTest
{
  private static final Object DRILLED = TransformDefinition.DRILLSTATE_DRILLED;
  private static final Object DRILLABLE = TransformDefinition.DRILLSTATE_DRILLABLE;
  private static final Object NOT_DRILLABLE = TransformDefinition.DRILLSTATE_NOT_DRILLABLE;

  @Test
  public void membersAnswerDrillStateAndHierarchy() throws Exception
  {
    RowsetDefinitionState state = new RowsetDefinitionState();
    state.addLayer(0, new LayerDefinition("Region"));
    state.addLayer(0, new LayerDefinition("Year"));
    state.addLayer(1, new LayerDefinition("Product"));
    state.setHierarchies(hierarchy("Year", "Quarter"));
    state.setDrillType(Drill.DrillType.INSERT);
    DrillTable drills = new DrillTable();
    drills.add("d1", new String[] {"Region"}, new Object[] {"East"}, "Year", 2024, "Quarter");
    state.setDrills(drills);
    TransformDefinition def = (TransformDefinition)state.createCubicDefinition();
    // Edge 0 groups rows by Region, then Year, in first-seen order: East 2023, East 2024, West
    // 2024, West 2023. The repeated East 2024 row collapses, so the extent is 4.
    RowDataAccessWrapper da = new RowDataAccessWrapper(def, new ResultTable(rows(
      "Region", new Object[] {"East", "East", "West", "East", "West"},
      "Year", new Object[] {2023, 2024, 2024, 2024, 2023}), state.getLayout()), def.isCaching());

    assertEquals(4, da.getEdgeExtent(0));
    assertEquals("West", da.getMemberMetadata(0, 0, 3, "longName"));
    assertEquals(2023, da.getMemberMetadata(0, 1, 3, "value"));
    // Slice 1 is East 2024, the only member matching d1's location and target. West 2024 and East
    // 2023 are only drillable, and Region has no hierarchy, so its members are not drillable.
    assertEquals(DRILLED, da.getMemberMetadata(0, 1, 1, "drillState"));
    assertEquals(DRILLABLE, da.getMemberMetadata(0, 1, 2, "drillState"));
    assertEquals(DRILLABLE, da.getMemberMetadata(0, 1, 0, "drillState"));
    assertEquals(NOT_DRILLABLE, da.getMemberMetadata(0, 0, 1, "drillState"));
    // Given an outer position, slices count within that region. Under East (0) the years are 2023
    // and 2024, so slice 1 is the drilled 2024; under West (1) they are 2024 and 2023.
    assertEquals(DRILLED, da.getMemberMetadata(0, new int[] {0}, 1, 1, "drillState"));
    assertEquals(DRILLABLE, da.getMemberMetadata(0, new int[] {1}, 1, 0, "drillState"));
    assertEquals("2023", da.getMemberMetadata(0, new int[] {1}, 1, 1, "shortName"));
    assertEquals(true, da.getLayerMetadata(0, 1, "dimIsHierarchical"));
    assertEquals(false, da.getLayerMetadata(0, 0, "dimIsHierarchical"));

    // The wrapper is not rebuilt, yet East 2024 turns drillable, so it reads the drill table as it
    // stands at the time of the call.
    drills.remove("Year", 2024, false, true);
    assertEquals(DRILLABLE, da.getMemberMetadata(0, 1, 1, "drillState"));
    // Setting the drill type to NONE on the state after the definition was built also reaches the
    // wrapper, which then reports no hierarchy and no drill state.
    state.setDrillType(Drill.DrillType.NONE);
    assertEquals(false, da.getLayerMetadata(0, 1, "dimIsHierarchical"));
    assertNull(da.getMemberMetadata(0, 1, 1, "drillState"));

    try
    {
      // Only edges 0 and 1 exist.
      da.getMemberMetadata(2, 0, 0, "value");
      fail();
    }
    catch(EdgeOutOfRangeException e)
    {
    }
    try
    {
      // Edge 0 holds only layers 0 and 1.
      da.getLayerMetadata(0, 2, "layerName");
      fail();
    }
    catch(LayerOutOfRangeException e)
    {
    }
    try
    {
      // Slice 4 equals the extent of 4.
      da.getMemberMetadata(0, 0, 4, "value");
      fail();
    }
    catch(SliceOutOfRangeException e)
    {
    }
    try
    {
      // There are only two regions, so outer position 2 is out of range.
      da.getMemberMetadata(0, new int[] {2}, 1, 0, "value");
      fail();
    }
    catch(SliceOutOfRangeException e)
    {
    }
  }

  @Test
  public void replaceDrillAnswersParentLabelAndArtificialLayerLooksBelow() throws Exception
  {
    RowsetDefinitionState state = new RowsetDefinitionState();
    state.addLayer(0, new LayerDefinition("__ArtificialLayer"));
    state.addLayer(0, new LayerDefinition("Quarter"));
    state.setHierarchies(hierarchy("Quarter", "Month"));
    state.setDrillType(Drill.DrillType.REPLACE);
    DrillTable drills = new DrillTable();
    drills.add("d1", null, null, "Year", 2024, "Quarter");
    state.setDrills(drills);
    TransformDefinition def = (TransformDefinition)state.createCubicDefinition();
    // Q1 repeats, so edge 0 has two slices, Q1 and Q2.
    RowDataAccessWrapper da = new RowDataAccessWrapper(def, new ResultTable(rows(
      "Quarter", new Object[] {"Q1", "Q2", "Q1"}), state.getLayout()), def.isCaching());

    assertEquals(2, da.getEdgeExtent(0));
    // The artificial layer has no value of its own, yet when asked for its drill parent it answers
    // 2024, the target of the replace drill into Quarter.
    assertNull(da.getMemberMetadata(0, 0, 1, "value"));
    assertEquals(2024, da.getMemberMetadata(0, 1, 0, "drillParentLongName"));
    assertEquals(2024, da.getMemberMetadata(0, new int[] {0}, 1, 1, "drillParentShortName"));
    // Both quarters are drillable because the hierarchy continues from Quarter to Month.
    assertEquals(DRILLABLE, da.getMemberMetadata(0, 0, 1, "drillState"));
    assertEquals(DRILLABLE, da.getMemberMetadata(0, 1, 1, "drillState"));
  }

  private static HierarchyTable hierarchy(String parent, String child)
  {
    HierarchyTable hiers = new HierarchyTable();
    hiers.put(parent, child);
    return hiers;
  }

  /** Rows from column names, each followed by its values; every row's Product is Tea. */
  private static List<Map<String, Object>> rows(Object... columns)
  {
    List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
    // The row count comes from the first column's values, so every later column needs at least as
    // many values.
    for(int i=0; i<((Object[])columns[1]).length; i++)
    {
      Map<String, Object> row = new HashMap<String, Object>();
      for(int c=0; c<columns.length; c+=2)
        row.put((String)columns[c], ((Object[])columns[c+1])[i]);
      row.put("Product", "Tea");
      rows.add(row);
    }
    return rows;
  }
}
