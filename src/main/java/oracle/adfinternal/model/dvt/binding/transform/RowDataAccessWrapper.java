/*
 * Wraps a row-based cubic data access over a result table and sends drill-related metadata
 * requests to the TransformDefinition. Layer metadata dimIsHierarchical and member metadata
 * drillState are answered by the definition when a drill type other than NONE is set. The
 * drillParent name types go to the definition only for REPLACE drills. Everything else falls
 * through to the superclass. In the slice-based member lookup, requests on the layer named
 * __ArtificialLayer for the listed drill types are answered from the following layer when one
 * exists.
 */
package oracle.adfinternal.model.dvt.binding.transform;

import oracle.adf.model.dvt.util.transform.TransformException;
import oracle.adfinternal.model.dvt.util.transform.ResultTable;
import oracle.adfinternal.model.dvt.util.transform.RowBasedCubicDataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public class RowDataAccessWrapper
  extends RowBasedCubicDataAccess
{

  public RowDataAccessWrapper(TransformDefinition def, ResultTable rt,
                       boolean qdrCaching)
    throws TransformException
  {
    super(rt, qdrCaching, true);
    m_def = def;
    init(rt);
  }

  protected TransformDefinition m_def = null;

  /**
   * Identifies the artificial layer by its layerName metadata. This goes through the overridden
   * getLayerMetadata, which passes every type except dimIsHierarchical to the superclass.
   */
  private boolean isArtificialLayer(int edge, int layer)
        throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    return "__ArtificialLayer".equals(
              getLayerMetadata(edge, layer, "layerName"));
 }
  
  /**
   * These are the metadata types that, on an artificial layer, are read from the layer after it. A
   * null type never qualifies.
   */
  private boolean isMetadataInNextLayer(String type)
  {
    if(type==null)
      return false;
    
    return type.equals("drillState")
      || type.equals("drillParentDate")
      || type.equals("drillParentDateSpan")
      || type.equals("drillParentLongName")
      || type.equals("drillParentMediumName")
      || type.equals("drillParentShortName");
  }
  
  @Override
  public synchronized Object getLayerMetadata(int edge, int layer, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    // The hierarchical flag is computed only for an active drill type; otherwise Boolean false is
    // returned for every layer.
    if("dimIsHierarchical".equals(type))
    {
      Drill.DrillType drillType = m_def.getDrillType();
      if(drillType != null && drillType != Drill.DrillType.NONE)
      {
        try 
        {
          return m_def.getHierarchical(this, edge, layer);
        }
        catch (SliceOutOfRangeException e)
        {
          // getLayerMetadata does not declare SliceOutOfRangeException, so it is rethrown
          // unchecked with the cause kept.
          throw new RuntimeException(e.getMessage(), e);
        }
      }
      return false;
    }
    
    return super.getLayerMetadata(edge, layer, type);
  }
  
  @Override
  public synchronized Object getMemberMetadata(int edge, int[] hPos, int memberLayer,
                                   int hIndex, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // Drill state is answered for any drill type except NONE, and parent labels only for REPLACE.
    // This hierarchical-position variant does no artificial-layer redirect.
    Drill.DrillType drillType = m_def.getDrillType();
    if(drillType != null 
       && drillType != Drill.DrillType.NONE 
       && "drillState".equals(type))
    {
      return m_def.getDrillState(this, edge, hPos, memberLayer, hIndex);
    }
    else if(drillType != null 
            && drillType == Drill.DrillType.REPLACE
            && ("drillParentLongName".equals(type)
                || "drillParentMediumName".equals(type)
                || "drillParentShortName".equals(type)))
    {
      return m_def.getDrillParentLabel(this, edge, hPos, memberLayer, hIndex);
    }

    return super.getMemberMetadata(edge, hPos, memberLayer, hIndex, type);
  }
  
  @Override
  public synchronized Object getMemberMetadata(int edge, int layer, long slice, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    Drill.DrillType drillType = m_def.getDrillType();
    if(drillType != null 
       && drillType != Drill.DrillType.NONE
       && "drillState".equals(type))
    {
      // type is already drillState here, so only the layer check decides. Example: on an edge with
      // 3 layers where layer 0 is artificial, drill state comes from layer 1. When the artificial
      // layer is last, the lookup falls back to that same layer.
      if(isArtificialLayer(edge, layer) && isMetadataInNextLayer(type))
      {
        int layerCount = super.getLayerCount(edge);
        if(layer+1 < layerCount)
          return m_def.getDrillState(this, edge, layer+1, (int)slice);
      }

      return m_def.getDrillState(this, edge, layer, (int)slice);
    }
    else if(drillType != null 
            && drillType == Drill.DrillType.REPLACE
            && ("drillParentLongName".equals(type)
                || "drillParentMediumName".equals(type)
                || "drillParentShortName".equals(type)))
    {
      // This is the same next-layer redirect as for drill state, applied to the REPLACE parent
      // labels.
      if(isArtificialLayer(edge, layer) && isMetadataInNextLayer(type))
      {
        int layerCount = super.getLayerCount(edge);
        if(layer+1 < layerCount)
          return m_def.getDrillParentLabel(this, edge, layer+1, (int)slice);
      }
        
      return m_def.getDrillParentLabel(this, edge, layer, (int)slice);
    }
    //if artificial layer, and metadata is for fetching members in next
    //layer (below drill layer), need to return member values from the
    //next layer.
    else if(isArtificialLayer(edge, layer) && isMetadataInNextLayer(type))
    {
      int layerCount = super.getLayerCount(edge);
      if(layer+1 < layerCount)
        return super.getMemberMetadata(edge, layer+1, slice, type);
    }

    // Reached for ordinary types, and for an artificial last layer with no following layer to
    // redirect to.
    return super.getMemberMetadata(edge, layer, slice, type);
  }
  
}
