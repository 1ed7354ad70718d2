/*
 * Answers drill metadata for a data access: whether a layer is hierarchical, a member's drill
 * state and its drill parent label. All are read from the held state's hierarchy and drill tables
 * at call time. Both getDrillState entry points collect the values of the member and of the
 * members above it on its edge, by flat slice or by hierarchical position. They share one private
 * routine that builds the member's QDR and checks the drills. persistState and getDrillType pass
 * straight through to the state.
 */
package oracle.adfinternal.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adfdtinternal.model.dvt.objects.CtrlCubicHier;
import oracle.adfinternal.model.dvt.binding.common.CubicDefinition;
import oracle.adfinternal.model.dvt.util.transform.RowBasedCubicDataAccess;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * The definition made from a RowsetDefinitionState. It answers drill metadata from the state's
 * hierarchies and drills, as they stand when asked.
 */
public class TransformDefinition
  extends CubicDefinition
{
  /**
   * A member is drilled when an unhidden drill matches it; otherwise it is drillable when its
   * attribute has a child in the hierarchy table, and otherwise not drillable.
   */
  public static final int DRILLSTATE_NOT_DRILLABLE = 0;
  public static final int DRILLSTATE_DRILLABLE = 1;
  public static final int DRILLSTATE_DRILLED = 2;

  protected RowsetDefinitionState m_state = null;

  public TransformDefinition(RowsetDefinitionState state)
  {
    m_state = state;
  }

  public Drill.DrillType getDrillType()
  {
    return m_state.getDrillType();
  }

  public void persistState(CtrlCubicHier ctrl, CubicBinding binding)
  {
    m_state.persistState(ctrl, binding);
  }

  /**
   * True when the layer's attribute has a child in the hierarchy table.
   */
  public boolean getHierarchical(RowBasedCubicDataAccess da, int edge, int layer)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return hasChild(getLayerName(da, edge, layer));
  }

  public Object getDrillState(RowBasedCubicDataAccess da, int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    // For layer 1 this collects the layer 0 and layer 1 values of the same slice, for example
    // [East, 2024].
    List<Object> values = new ArrayList<Object>();
    for(int i=0; i<=layer; i++)
      values.add(da.getMemberMetadata(edge, i, slice, "value"));
    return getDrillState(da, edge, values);
  }

  public Object getDrillState(RowBasedCubicDataAccess da, int edge, int[] hPos,
                              int memberLayer, int hIndex)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    List<Object> values = new ArrayList<Object>();
    // Layers above memberLayer take their index from hPos and the member itself takes hIndex; for
    // example, hPos {0} with memberLayer 1 and hIndex 1 reads the first Region's second Year.
    for(int i=0; i<=memberLayer; i++)
      values.add(da.getMemberMetadata(edge, hPos, i, (i < memberLayer) ? hPos[i] : hIndex, "value"));
    return getDrillState(da, edge, values);
  }

  /**
   * values holds the member's value and those of the members above it on its edge. Its QDR is the
   * layers above it, the artificial layer left out, or null when there are none.
   */
  private Object getDrillState(RowBasedCubicDataAccess da, int edge, List<Object> values)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    // The last value is the member's own; [East, 2024] gives layer 1, QDR columns [Region] with
    // targets [East], and column Year with value 2024.
    int layer = values.size() - 1;
    List<String> qdrCols = new ArrayList<String>();
    List<Object> qdrTargets = new ArrayList<Object>();
    // An artificial layer's name and value are both skipped, so columns and targets stay aligned
    // by index.
    for(int i=0; i<layer; i++)
    {
      String name = getLayerName(da, edge, i);
      if(!"__ArtificialLayer".equals(name))
      {
        qdrCols.add(name);
        qdrTargets.add(values.get(i));
      }
    }
    // A member on the first layer, or with only the artificial layer above it, gets null columns
    // and targets rather than empty arrays.
    String[] cols = qdrCols.isEmpty() ? null : qdrCols.toArray(new String[0]);
    Object[] targets = qdrCols.isEmpty() ? null : qdrTargets.toArray();

    String column = getLayerName(da, edge, layer);
    DrillTable drills = m_state.getDrills();
    // No drill table means nothing is drilled; hidden drills are passed over, and the first match
    // returns.
    if(drills != null)
    {
      for(Drill drill : drills)
      {
        if(!drill.isHidden() && drill.isColumnAndTarget(cols, targets, column, values.get(layer)))
          return DRILLSTATE_DRILLED;
      }
    }
    return hasChild(column) ? DRILLSTATE_DRILLABLE : DRILLSTATE_NOT_DRILLABLE;
  }

  public Object getDrillParentLabel(RowBasedCubicDataAccess da, int edge, int layer, int slice)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    DrillTable drills = m_state.getDrills();
    // The label is looked up in the drill table by the layer's attribute name; the result is null
    // when the state has no drill table.
    return (drills == null) ? null : drills.getDrillParentLabel(getLayerName(da, edge, layer));
  }

  public Object getDrillParentLabel(RowBasedCubicDataAccess da, int edge, int[] hPos,
                                    int memberLayer, int hIndex)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    // The hierarchical form maps onto the flat one, with memberLayer as the layer, so the result
    // depends only on that layer's attribute.
    return getDrillParentLabel(da, edge, memberLayer, hIndex);
  }

  private String getLayerName(RowBasedCubicDataAccess da, int edge, int layer)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    // Layer names are the attributes used as hierarchy keys and as drill columns.
    return (String)da.getLayerMetadata(edge, layer, "layerName");
  }

  private boolean hasChild(String attribute)
  {
    HierarchyTable hiers = m_state.getHierarchies();
    // A null hierarchy table makes no layer drillable; with Year mapped to Quarter, Year gives
    // true and Quarter false unless Quarter is itself a key.
    return hiers != null && hiers.containsKey(attribute);
  }
}
