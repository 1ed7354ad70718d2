/*
 * Keeps the ordered list of drills for a rowset transform and the operations on it. A drill can be
 * added or made visible again, and drills matching a column and target can be removed or hidden.
 * It also supports exact-location lookups, turns drills into equality filters and writes them into
 * the control's data map. Hidden drills stay in the list, so add can revive them and getFilters
 * still emits a filter for each of them.
 */
package oracle.adfinternal.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adfdtinternal.model.dvt.objects.CtrlCubicHier;
import oracle.adfdtinternal.model.dvt.objects.DataMap;
import oracle.adfdtinternal.model.dvt.objects.Edge;
import oracle.adfinternal.model.dvt.util.transform.Filter;

public class DrillTable
  extends ArrayList<Drill>
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Returns false when an identical visible drill already exists. An identical hidden drill is
   * made visible again, keeping its id and child column, instead of being added a second time.
   * Only a drill with no exact match is appended.
   */
  public boolean add(String id, String[] qdrColumns, Object[] qdrTargets, String column,
          Object target, String childCol)
  {
    Drill drill = getDrill(qdrColumns, qdrTargets, column, target);
    if(drill != null && !drill.isHidden())
      return false;

    if(drill == null)
    {
      drill = new Drill(id, qdrColumns, qdrTargets, column, target, childCol, false);
      super.add(drill);
    }
    else
      drill.setHidden(false);
    return true;
  }
  
  public Drill[] getHidden()
  {
    List<Drill> hidden = new ArrayList<Drill>();
    for(Drill drill : this)
    {
      if(drill.isHidden())
        hidden.add(drill);
    }
    return hidden.toArray(new Drill[0]);
  }

  public Drill[] remove(String column, Object target, boolean removeRegardless, boolean hide)
  {
    int len = super.size();
    Drill drill = null;
    List<Drill> removedList = new ArrayList<Drill>();
    // Walks from the end so that super.remove(i) does not shift the indexes still to be visited.
    for(int i=len-1; i>=0; i--)
    {
      drill = super.get(i);
      if(drill != null && drill.isContained(column, target, removeRegardless))
      {
        // With hide set, only drills that were visible are reported, so hiding the same drills
        // again reports nothing. Without hide, every match is reported and removed.
        if((hide && !drill.isHidden())
           || !hide)
          removedList.add(drill);
        if(hide)
          drill.setHidden(true);
        else
          super.remove(i);
      }
    }
    // Returns null, not an empty array, when nothing matched or nothing newly hidden.
    return removedList.size() == 0 ? null : removedList.toArray(new Drill[0]);
  }
  
  public boolean drilled(String[] qdrColumns, Object[] qdrTargets,
                         String column, Object target)
  {
    return getDrill(qdrColumns, qdrTargets, column, target) != null;
  }
  
  private Drill getDrill(String[] qdrColumns, Object[] qdrTargets,
                         String column, Object target)
  {
    Iterator<Drill> iter = super.iterator();
    Drill drill = null;
    while(iter.hasNext())
    {
      drill = iter.next();
      if(drill.isColumnAndTarget(qdrColumns, qdrTargets, column, target))
        return drill;
    }
    return null;
  }
  
  public Filter[] getFilters()
  {
    List<Filter> filters = new ArrayList<Filter>();
    Iterator<Drill> iter = super.iterator();
    Drill drill = null;
    while(iter.hasNext())
    {
      drill = iter.next();
      filters.add(new Filter(drill.getColumn(), Filter.Operator.EQUALS, drill.getTarget()));
    }
    return filters.toArray(new Filter[0]);
  }
  
  public Object getDrillParentLabel(String column)
  {
    Iterator<Drill> iter = super.iterator();
    Drill drill = null;
    while(iter.hasNext())
    {
      drill = iter.next();
      // Returns the target of the first drill whose child column equals column. getChildColumn is
      // dereferenced, so it must be non-null for every drill scanned before a match.
      if(drill.getChildColumn().equals(column))
        return drill.getTarget();
    }
    return null;
  }
  
  public void persistState(CtrlCubicHier ctrl, CubicBinding binding)
  {
    DataMap dataMap = ctrl.getDataMap();
    // RowsetDefinitionState.persistState appends the drills edge to the data map before calling
    // this, and each drill becomes an item child under it.
    Edge drills = dataMap.getEdge("drills");
    for(Drill drill : this)
    {
      Edge item = dataMap.createDefaultEdge("item");
      drills.appendChild(item);
      item.setAttribute("id", drill.getID());
      item.setAttribute("column", drill.getColumn());
      Object target = drill.getTarget();
      // Attributes hold strings, so a null target is written as the marker __NULL__. Location
      // values use the same marker.
      if(target==null)
        target = "__NULL__";
      item.setAttribute("target", target.toString());
      String[] cols = drill.getQDRCols();
      Object[] vals = drill.getQDRTargets();
      if(cols != null)
      {
        // vals is read with the same index as cols, giving one location child per column and value
        // pair.
        for(int i=0; i<cols.length; i++)
        {
          Edge location = dataMap.createDefaultEdge("location");
          item.appendChild(location);
          location.setAttribute("column", cols[i]);          
          Object value = vals[i];
          if(value == null)
            value = "__NULL__";
          location.setAttribute("value", value.toString());
        }
      }
    }
  }

}
