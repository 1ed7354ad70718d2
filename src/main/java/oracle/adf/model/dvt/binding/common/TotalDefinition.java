package oracle.adf.model.dvt.binding.common;

/**
 * An aggregated item: the aggregation type, its label and the location of the aggregated item.
 */
public class TotalDefinition
{
  /**
   * These three values are written as the "type", "label" and "location" attributes of an
   * aggregated item.
   */
  private String m_type = null;
  private String m_label = null;
  private String m_location = null;

  public TotalDefinition(String type, String label, String location)
  {
    m_type = type;
    m_label = label;
    m_location = location;
  }

  public String getType()
  {
    return m_type;
  }

  public String getLabel()
  {
    return m_label;
  }

  public String getLocation()
  {
    return m_location;
  }
}
