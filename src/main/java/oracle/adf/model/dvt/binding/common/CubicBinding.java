package oracle.adf.model.dvt.binding.common;

/**
 * A cubic binding as the transform sees it: the names of its edges, by index.
 */
public class CubicBinding
{
  /**
   * The array is kept as passed, so later changes to it show through getEdgeName.
   */
  private String[] m_edgeNames = null;

  public CubicBinding(String[] edgeNames)
  {
    m_edgeNames = edgeNames;
  }

  /**
   * An index outside the array throws ArrayIndexOutOfBoundsException.
   */
  public String getEdgeName(int edge)
  {
    return m_edgeNames[edge];
  }
}
