package oracle.adfdtinternal.model.dvt.objects;

import java.util.List;

import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.BaseObject;

/**
 * A named element of a data map. Edges named "item" under it are its items, so the same class
 * stands for an edge and for an item.
 */
public class Edge
  extends BaseObject
  implements oracle.adfdt.model.dvt.objects.Edge, Item
{
  /**
   * The name tells an edge from an item: "item" for items, the edge's own name otherwise.
   */
  public Edge(String name)
  {
    super(name, CtrlCubicHier.NAMESPACE);
  }

  /**
   * For a data layer, the data attribute items sit under its layer item, not directly under the
   * edge.
   */
  public List getItems()
  {
    return getChildren("item");
  }
}
