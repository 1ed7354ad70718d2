package oracle.adfinternal.model.dvt.util.transform;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A row filter: a list of column conditions, each joined to the ones before it by a boolean
 * operator.
 */
public class Filter
{
  public static enum Operator
  {
    EQUALS,
    NOT_EQUALS
  }

  public static enum BooleanOperator
  {
    AND,
    OR
  }

  /**
   * One condition: a column, its operator and the values it is compared with.
   */
  public static class OperVal
  {
    private String m_column = null;
    private Operator m_operator = null;
    private BooleanOperator m_booleanOperator = null;
    /**
     * A LinkedHashSet drops duplicate values and keeps the order they were added.
     */
    private Set<String> m_values = new LinkedHashSet<String>();

    public OperVal(String column, Operator operator, BooleanOperator booleanOperator)
    {
      m_column = column;
      m_operator = operator;
      m_booleanOperator = booleanOperator;
    }

    public String getColumn()
    {
      return m_column;
    }

    public Operator getOperator()
    {
      return m_operator;
    }

    public BooleanOperator getBooleanOperator()
    {
      return m_booleanOperator;
    }

    /**
     * Returns the live value set, so adding to it widens the condition.
     */
    public Set<String> getAttributes()
    {
      return m_values;
    }
  }

  /**
   * The first condition's boolean operator has no condition before it to join.
   */
  private List<OperVal> m_operVals = new ArrayList<OperVal>();

  /**
   * A filter on one column holds one condition, joined by AND.
   */
  public Filter(String column, Operator operator, Object value)
  {
    OperVal operVal = new OperVal(column, operator, BooleanOperator.AND);
    // Values are held as strings: String.valueOf turns a null into "null".
    operVal.getAttributes().add(String.valueOf(value));
    m_operVals.add(operVal);
  }

  public List<OperVal> getAllFilters()
  {
    // The live list: appending an OperVal adds a condition joined by its own operator.
    return m_operVals;
  }
}
