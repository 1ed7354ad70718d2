package oracle.adfinternal.model.dvt.util.transform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import oracle.adf.model.dvt.util.transform.TransformException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * A cube over result rows. The members of an edge are the distinct tuples of its layers' values,
 * in row order; a layer that is no attribute of the rows has one null member.
 */
public class RowBasedCubicDataAccess
{
  protected String[][] m_layout = null;
  protected List<List<List<Object>>> m_members = null;

  /**
   * With delayInit set, the subclass calls init itself once it is ready.
   */
  public RowBasedCubicDataAccess(ResultTable rt, boolean qdrCaching, boolean delayInit)
    throws TransformException
  {
    // Until init runs, the layout and members are null, so no other method may be called.
    if(!delayInit)
      init(rt);
  }

  protected void init(ResultTable rt)
    throws TransformException
  {
    m_layout = rt.getLayout();
    m_members = new ArrayList<List<List<Object>>>();
    for(String[] layers : m_layout)
    {
      // LinkedHashSet removes repeated tuples and keeps first-seen order. Rows (East, Tea), (West,
      // Tea), (East, Tea) give two members.
      LinkedHashSet<List<Object>> tuples = new LinkedHashSet<List<Object>>();
      for(Map<String, Object> row : rt.getRows())
      {
        Object[] tuple = new Object[layers.length];
        for(int i=0; i<layers.length; i++)
          tuple[i] = row.get(layers[i]);
        tuples.add(Arrays.asList(tuple));
      }
      m_members.add(new ArrayList<List<Object>>(tuples));
    }
  }

  public int getLayerCount(int edge)
    throws EdgeOutOfRangeException
  {
    if(edge < 0 || edge >= m_layout.length)
      throw new EdgeOutOfRangeException("Edge " + edge + " of " + m_layout.length);
    return m_layout[edge].length;
  }

  public int getEdgeExtent(int edge)
    throws EdgeOutOfRangeException
  {
    // Called only for its range check.
    getLayerCount(edge);
    return m_members.get(edge).size();
  }

  public Object getLayerMetadata(int edge, int layer, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    checkLayer(edge, layer);
    // Only "layerName" is answered. Any other type gives null.
    return "layerName".equals(type) ? m_layout[edge][layer] : null;
  }

  /**
   * The slice is the member's index on the edge.
   */
  public Object getMemberMetadata(int edge, int layer, long slice, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    checkLayer(edge, layer);
    List<List<Object>> members = m_members.get(edge);
    // The long slice is checked before the int cast, so a large value throws instead of wrapping.
    if(slice < 0 || slice >= members.size())
      throw new SliceOutOfRangeException("Slice " + slice + " of " + members.size());
    return getMetadata(members.get((int)slice).get(layer), type);
  }

  /**
   * hPos[0..memberLayer-1] is the path of the member's parent, each an index among the members
   * under the one before; hIndex is the member's index among its parent's children.
   */
  public Object getMemberMetadata(int edge, int[] hPos, int memberLayer, int hIndex, String type)
    throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    checkLayer(edge, memberLayer);
    List<List<Object>> members = m_members.get(edge);
    // Groups the current members by their value at each layer, in first-seen order, and descends
    // into one group.
    for(int layer=0; layer<=memberLayer; layer++)
    {
      // Rebuilt on every call, so each lookup costs about members times layers.
      LinkedHashMap<Object, List<List<Object>>> children =
        new LinkedHashMap<Object, List<List<Object>>>();
      for(List<Object> member : members)
      {
        if(!children.containsKey(member.get(layer)))
          children.put(member.get(layer), new ArrayList<List<Object>>());
        children.get(member.get(layer)).add(member);
      }
      // Example: members (East,A), (East,B), (West,A) with hPos[0]=1 pick the West group, and
      // hIndex 0 gives A.
      int index = (layer < memberLayer) ? hPos[layer] : hIndex;
      if(index < 0 || index >= children.size())
        throw new SliceOutOfRangeException("Index " + index + " of " + children.size());
      members = new ArrayList<List<List<Object>>>(children.values()).get(index);
    }
    // All members of the final group share the value at memberLayer, so the first one stands for
    // them.
    return getMetadata(members.get(0).get(memberLayer), type);
  }

  private void checkLayer(int edge, int layer)
    throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    // getLayerCount checks the edge first, so a bad edge throws EdgeOutOfRangeException before the
    // layer is checked.
    if(layer < 0 || layer >= getLayerCount(edge))
      throw new LayerOutOfRangeException("Layer " + layer + " of " + getLayerCount(edge));
  }

  private Object getMetadata(Object value, String type)
  {
    if("value".equals(type))
      return value;
    // The three name types all give the value's text, and a null value stays null.
    if("longName".equals(type) || "mediumName".equals(type) || "shortName".equals(type))
      return (value == null) ? null : value.toString();
    return null;
  }
}
