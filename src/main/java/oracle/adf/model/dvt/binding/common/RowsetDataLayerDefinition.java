package oracle.adf.model.dvt.binding.common;

/**
 * The data layer of a rowset: its members are the data attributes.
 */
public class RowsetDataLayerDefinition
  extends LayerDefinition
{
  /**
   * Must not be null: listing or persisting the edge walks this array.
   */
  private String[] m_dataAttributes = null;

  public RowsetDataLayerDefinition(String layerName, String[] dataAttributes)
  {
    super(layerName);
    m_dataAttributes = dataAttributes;
  }

  public String[] getDataAttributes()
  {
    return m_dataAttributes;
  }
}
