/*
 * Holds one attribute and one direction, and writes them as an item with value and direction
 * attributes under the data map's sorts edge; getAttributes reports the single attribute that is
 * sorted on.
 */
package oracle.adfinternal.model.dvt.binding.common;

import java.util.Collections;
import java.util.List;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adfdtinternal.model.dvt.objects.CtrlCubicHier;
import oracle.adfdtinternal.model.dvt.objects.DataMap;
import oracle.adfdtinternal.model.dvt.objects.Edge;

/**
 * A sort on one attribute in one direction.
 */
public class SortDefinition
{
  private String m_attribute = null;
  private String m_direction = null;

  public SortDefinition(String attribute, String direction)
  {
    m_attribute = attribute;
    m_direction = direction;
  }

  public List<String> getAttributes()
  {
    // A one-element immutable list, so callers cannot add to it.
    return Collections.singletonList(m_attribute);
  }

  /**
   * Writes an item under the "sorts" edge, which RowsetDefinitionState.persistState appends first.
   */
  public void persistState(CtrlCubicHier ctrl, CubicBinding binding)
  {
    // Needs a data map on the binding already; getDataMap gives null when none is attached.
    DataMap dataMap = ctrl.getDataMap();
    Edge item = dataMap.createDefaultEdge("item");
    // getEdge returns null when no sorts edge is attached, so calling this before the edge exists
    // fails with a NullPointerException.
    dataMap.getEdge("sorts").appendChild(item);
    item.setAttribute("value", m_attribute);
    item.setAttribute("direction", m_direction);
  }
}
