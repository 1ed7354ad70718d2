package oracle.adfinternal.model.dvt.util.transform;

import java.util.List;
import java.util.Map;

/**
 * Result rows, each an attribute name to value map, with the layout of layer names per edge.
 */
public class ResultTable
{
  private List<Map<String, Object>> m_rows = null;
  /**
   * layout[edge][layer] is the attribute name read from each row for that layer.
   */
  private String[][] m_layout = null;

  public ResultTable(List<Map<String, Object>> rows, String[][] layout)
  {
    // Both are kept as passed and are not copied.
    m_rows = rows;
    m_layout = layout;
  }

  public List<Map<String, Object>> getRows()
  {
    return m_rows;
  }

  public String[][] getLayout()
  {
    return m_layout;
  }
}
