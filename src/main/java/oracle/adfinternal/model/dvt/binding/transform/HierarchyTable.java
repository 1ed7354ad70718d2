/*
 * Maps each parent attribute to the attribute its members drill to, in insertion order, and writes
 * the pairs as items under a new hierarchies edge appended to the binding's data map.
 */
package oracle.adfinternal.model.dvt.binding.transform;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adfdtinternal.model.dvt.objects.CtrlCubicHier;
import oracle.adfdtinternal.model.dvt.objects.DataMap;
import oracle.adfdtinternal.model.dvt.objects.Edge;

/**
 * Parent attribute to child attribute: a member of the parent attribute drills to the child.
 */
public class HierarchyTable
  extends LinkedHashMap<String, String>
{
  private static final long serialVersionUID = 1L;

  public Set<String> getAttributes()
  {
    // This is the union of parents and children. With Year to Quarter and Quarter to Month, the
    // keys are Year and Quarter and the values are Quarter and Month, giving three attributes.
    // Insertion order is not kept.
    Set<String> attrs = new HashSet<String>(keySet());
    attrs.addAll(values());
    return attrs;
  }

  public void persistState(CtrlCubicHier ctrl, CubicBinding binding)
  {
    // Each call appends another hierarchies edge, and DataMap.getEdge only ever finds the first
    // one.
    DataMap dataMap = ctrl.getDataMap();
    Edge hiers = dataMap.createDefaultEdge("hierarchies");
    dataMap.appendChild(hiers);
    // Items are written in the order put was called, and a parent has at most one child because
    // put replaces the earlier value.
    for(Map.Entry<String, String> hier : entrySet())
    {
      Edge item = dataMap.createDefaultEdge("item");
      hiers.appendChild(item);
      item.setAttribute("parent", hier.getKey());
      item.setAttribute("child", hier.getValue());
    }
  }
}
