package oracle.adf.model.dvt.binding.common;

/**
 * A layer of a cubic edge, named after the attribute whose values are its members.
 */
public class LayerDefinition
{
  /**
   * The name "__ArtificialLayer" marks a layer with no attribute of its own.
   */
  private String m_layerName = null;

  public LayerDefinition(String layerName)
  {
    m_layerName = layerName;
  }

  public String getLayerName()
  {
    return m_layerName;
  }
}
