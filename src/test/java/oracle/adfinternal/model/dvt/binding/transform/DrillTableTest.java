/*
 * Runs one DrillTable through its life: adds drills and refuses a repeated ID, asks whether a
 * location and target are drilled, and turns the drills into filters. It also hides drills by
 * location, shows them again by re-adding, and finally removes every drill on a target column.
 */
package oracle.adfinternal.model.dvt.binding.transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import oracle.adfinternal.model.dvt.util.transform.Filter;

import org.junit.Test;

public class DrillTableTest
{
  @Test
  public void drillsAreAddedHiddenShownAgainAndRemoved()
  {
    DrillTable drills = new DrillTable();
    String[] region = {"Region"};
    assertTrue(drills.add("d1", region, new Object[] {"East"}, "Year", 2024, "Quarter"));
    // Adding the same ID again is refused, so the size stays at two.
    assertFalse(drills.add("d1", region, new Object[] {"East"}, "Year", 2024, "Quarter"));
    assertTrue(drills.add("d2", region, new Object[] {"West"}, "Year", 2024, "Quarter"));
    assertEquals(2, drills.size());
    assertTrue(drills.drilled(region, new Object[] {"West"}, "Year", 2024));
    // A null location matches nothing here, even though both drills target Year 2024.
    assertFalse(drills.drilled(null, null, "Year", 2024));
    assertEquals(2024, drills.getDrillParentLabel("Quarter"));
    assertNull(drills.getDrillParentLabel("Month"));

    Filter[] filters = drills.getFilters();
    assertEquals(2, filters.length);
    // The second filter is on the target column, with 2024 held as the string "2024".
    Filter.OperVal operVal = filters[1].getAllFilters().get(0);
    assertEquals("Year", operVal.getColumn());
    assertEquals(Filter.Operator.EQUALS, operVal.getOperator());
    assertTrue(operVal.getAttributes().contains("2024"));

    Drill[] hidden = drills.remove("Region", "East", false, true);
    assertEquals("d1", hidden[0].getID());
    assertArrayEquals(hidden, drills.getHidden());
    // East is already hidden, so hiding it a second time returns null rather than an empty array.
    assertNull(drills.remove("Region", "East", false, true));
    // Re-adding the hidden ID brings it back: the add returns true, no drills are hidden and the
    // size stays at two.
    assertTrue(drills.add("d1", region, new Object[] {"East"}, "Year", 2024, "Quarter"));
    assertEquals(0, drills.getHidden().length);
    assertEquals(2, drills.size());

    assertNull(drills.remove("Region", "North", false, false));
    assertTrue(drills.add("d3", region, new Object[] {null}, "Year", 2025, "Quarter"));
    // A drill whose location value is null does not match South either.
    assertNull(drills.remove("Region", "South", false, false));
    // With a null value and the third argument true, the call takes all three drills on Year and
    // leaves the table empty.
    assertEquals(3, drills.remove("Year", null, true, false).length);
    assertTrue(drills.isEmpty());
  }
}
