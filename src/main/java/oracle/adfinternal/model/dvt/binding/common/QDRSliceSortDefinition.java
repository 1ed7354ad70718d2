package oracle.adfinternal.model.dvt.binding.common;

/**
 * A sort by the slice a QDR names; a category sort is kept when the other sorts are cleared.
 */
public class QDRSliceSortDefinition
  extends SortDefinition
{
  /**
   * SortDefinition.persistState writes only the attribute and the direction, so this flag is not
   * persisted.
   */
  private boolean m_categorySort = false;

  public QDRSliceSortDefinition(String attribute, String direction, boolean categorySort)
  {
    super(attribute, direction);
    m_categorySort = categorySort;
  }

  public boolean isCategorySort()
  {
    return m_categorySort;
  }
}
