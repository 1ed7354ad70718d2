package oracle.adfdtinternal.model.dvt.objects;

import java.util.List;

import oracle.adfdt.model.objects.BaseObject;

/**
 * The data map of a cubic binding: the edges that describe its layout, sorts, drills and filters.
 */
public class DataMap
  extends BaseObject
{
  public DataMap()
  {
    super("dataMap", CtrlCubicHier.NAMESPACE);
  }

  public void setBooleanAttribute(String name, boolean value)
  {
    // Stored as the text "true" or "false".
    setAttribute(name, String.valueOf(value));
  }

  /**
   * The new edge is not attached; the caller appends it where it belongs.
   */
  public Edge createDefaultEdge(String name)
  {
    // The edge takes the data map's namespace whatever its name, including "item".
    return new Edge(name);
  }

  /**
   * The first child edge of that name, or null.
   */
  public Edge getEdge(String name)
  {
    // Further edges with the same name are never returned.
    List<BaseObject> edges = getChildren(name);
    return edges.isEmpty() ? null : (Edge)edges.get(0);
  }
}
