package oracle.adfdtinternal.model.dvt.objects;

import java.util.List;

import oracle.adfdt.model.objects.BaseObject;

/**
 * A cubic (graph, pivot table, gauge, map) binding element of a binding file.
 */
public class CtrlCubicHier
  extends BaseObject
{
  public static final String NAMESPACE = "http://xmlns.oracle.com/adfm/dvt";

  /**
   * Every element of a cubic binding uses the same NAMESPACE.
   */
  public CtrlCubicHier(String name)
  {
    super(name, NAMESPACE);
  }

  /**
   * The new data map is not attached; the caller appends it.
   */
  public DataMap createDefaultDatamap()
  {
    return new DataMap();
  }

  /**
   * Only the first "dataMap" child counts. Null until one is appended, and callers that persist
   * into it do not check for null.
   */
  public DataMap getDataMap()
  {
    List<BaseObject> maps = getChildren("dataMap");
    return maps.isEmpty() ? null : (DataMap)maps.get(0);
  }
}
