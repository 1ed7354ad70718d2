/*
 * Holds one drill record: the column and target value drilled on, an optional child column, an
 * optional location given as parallel column and value arrays, and a hidden flag. The matching
 * methods compare these fields against a requested column and target. isContained widens the match
 * to any location pair, or to the child column when no target is given.
 */
package oracle.adfinternal.model.dvt.binding.transform;

import java.io.Serializable;
import java.util.Objects;

import oracle.dss.util.Utility;

public class Drill
  implements Serializable
{
  
  public static enum DrillType
  {
    NONE,
    FILTER,
    REPLACE,
    INSERT
  }
  
  private static final long serialVersionUID = 1L;
  private String m_id = null;
  
  private String m_col = null;
  private Object m_target = null;
  private String m_childCol = null;
  
  /**
   * These are parallel arrays. Entry i of m_qdrTargets is the value for column i of m_qdrCols, and
   * isContained reads both with the same index.
   */
  private String[] m_qdrCols = null;
  private Object[] m_qdrTargets = null;
  
  private boolean m_hidden = false;
  
  public Drill(String id, String[] qdrCols, Object[] qdrTargets, String column, Object target, String childCol, boolean hidden)
  {
    m_id = id;
    m_col = column;
    m_target = target;
    m_qdrCols = qdrCols;
    m_qdrTargets = qdrTargets;
    m_childCol = childCol;
    m_hidden = hidden;
  }

  public Drill(String id, String column, Object target, String childCol)
  {
    this(id, null, null, column, target, childCol, false);
  }
  
  public void setHidden(boolean hidden)
  {
    m_hidden = hidden;
  }
  
  public boolean isHidden()
  {
    return m_hidden;
  }
  
  public String getID()
  {
    return m_id;
  }
  
  public String getColumn()
  {
    return m_col;
  }

  public String getChildColumn()
  {
    return m_childCol;
  }
  
  public Object getTarget()
  {
    return m_target;
  }
  
  protected String[] getQDRCols()
  {
    return m_qdrCols;
  }
 
  protected Object[] getQDRTargets()
  {
    return m_qdrTargets;
  }

  private boolean colsEqual(String column)
  {
    if(column==null && getColumn()==null)
      return true;
    else if(column==null)
      return false;
    
    return column.equals(getColumn());
  }
  
  /**
   * removeRegardless lets a null requested target match any stored target; otherwise null matches
   * only null. Example: stored target East with requested null gives true when removeRegardless is
   * true and false when it is false.
   */
  private boolean targetsEqual(Object target, boolean removeRegardless)
  {
    if(getTarget() == null && target == null)
        return true;
    else if(removeRegardless && target==null)
      return true;
    else if(getTarget() == null)
        return false;
    else if(target == null)
      return false;
    
    return target.equals(getTarget());
  }
  
  public boolean isColumnAndTarget(String column, Object target, boolean removeRegardless)
  {
    return colsEqual(column) && targetsEqual(target, removeRegardless);
  }

  /**
   * This is the exact match used for lookups. Both location arrays must also compare equal through
   * Utility.compareArrays, and the removeRegardless widening never applies.
   */
  public boolean isColumnAndTarget(String[] qdrCols, Object[] qdrTargets,
                                   String column, Object target)
  {
    return colsEqual(column) && targetsEqual(target, false)
            && Utility.compareArrays(qdrCols, m_qdrCols)
            && Utility.compareArrays(qdrTargets, m_qdrTargets);
  }
  
  public boolean isContained(String column, Object target, boolean removeRegardless)
  {
    if(isColumnAndTarget(column, target, removeRegardless))
      return true;

    // A drill also counts as contained when the requested column and target equal one of its
    // location pairs, so a remove on that pair catches drills recorded under that location.
    if(m_qdrCols != null)
    {
      for(int i=0; i<m_qdrCols.length; i++)
      {
        if(m_qdrCols[i].equals(column)
           && Objects.equals(m_qdrTargets[i], target))
          return true;
      }
    }
    // With no target, a request on this drill's child column matches. column is dereferenced here,
    // so it must not be null when this line is reached.
    if(target == null && column.equals(m_childCol))
      return true;
    return false;
  }
}
