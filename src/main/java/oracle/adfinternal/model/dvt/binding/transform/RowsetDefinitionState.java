/*
 * Serializable state for a rowset-backed cubic definition. It holds the layers on each edge,
 * hierarchies, filters, drills with their drill type, sorts, aggregated items, an optional
 * explicit attribute set and the replace-drill layers. It collects the attribute names for a
 * single type binding that matches any view object type, and guards layer insertion against
 * duplicate names and against displacing an artificial first layer. It creates a
 * TransformDefinition from itself and writes itself into a data map under a cubic control. Edges
 * are created on demand whenever an index past the current count is requested.
 */
package oracle.adfinternal.model.dvt.binding.transform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adf.model.dvt.binding.common.RowsetDataLayerDefinition;
import oracle.adf.model.dvt.binding.common.TotalDefinition;
import oracle.adfdtinternal.model.dvt.objects.CtrlCubicHier;
import oracle.adfdtinternal.model.dvt.objects.DataMap;
import oracle.adfdtinternal.model.dvt.objects.Edge;
import oracle.adfinternal.model.dvt.binding.common.CubicDefinition;
import oracle.adfinternal.model.dvt.binding.common.CubicDefinitionState;
import oracle.adfinternal.model.dvt.binding.common.QDRSliceSortDefinition;
import oracle.adfinternal.model.dvt.binding.common.RowsetEdgeDefinition;
import oracle.adfinternal.model.dvt.binding.common.SortDefinition;
import oracle.adfinternal.model.dvt.util.transform.Filter;
import oracle.jbo.uicli.binding.JUCtrlHierTypeBinding;

public class RowsetDefinitionState
  extends CubicDefinitionState        
{
  private static final long serialVersionUID = 1L;
  
  protected ArrayList<RowsetEdgeDefinition> m_edges =
    new ArrayList<RowsetEdgeDefinition>();
  protected HierarchyTable m_hiers;
  protected Filter[] m_filters;
  protected DrillTable m_drills;
  /**
   * Defaults to NONE. persistState writes a drills section only for a non-null type other than
   * NONE.
   */
  protected Drill.DrillType m_drillType = Drill.DrillType.NONE;
  protected ArrayList<SortDefinition> m_sorts =
    new ArrayList<SortDefinition>();
  protected RowsetDataLayerDefinition m_dataLayer;
  protected HashMap<String, TotalDefinition> m_aggregatedItems =
    new HashMap<String, TotalDefinition>();
  protected String[][] m_originalLayout;
  /**
   * When set, this takes the place of the computed union in getAttributes and is written out as
   * the node definition.
   */
  protected Set<String> m_attributes;
  protected HashMap<String, LayerDefinition> m_replaceDrillLayers =
      new HashMap<String, LayerDefinition>();
  protected boolean m_convertEnabled;
  
  protected void setFilters(Filter[] filters)
  {
    m_filters = filters;
  }
  
  protected Filter[] getFilters()
  {
    return m_filters;
  }
  
  @Override
  protected JUCtrlHierTypeBinding[] generateTypeBindings(
    DCIteratorBinding iterBinding) 
  {
    JUCtrlHierTypeBinding[] typeBindings = new JUCtrlHierTypeBinding[1];
    
    Set<String> attributes = getAttributes();
    // The anonymous binding accepts every view object type, so this single binding covers the
    // iterator's rows regardless of their type.
    JUCtrlHierTypeBinding type = new JUCtrlHierTypeBinding()
    {
      public boolean matchViewObjectType(String viewObjectType)
      {
        return true;
      }
    };

    HashMap mappings = new HashMap();
    mappings.put("AttrNames", attributes.toArray(new String[attributes.size()]));
    type.init(mappings);
    typeBindings[0] = type;
    return typeBindings;
  }
  
  protected Set<String> getAttributes()
  {
    // An explicit set is returned as is. Otherwise the union of aggregated item keys, edge, sort
    // and hierarchy attributes and drill columns is rebuilt on each call and is not stored.
    if(m_attributes != null)
      return m_attributes;

    Set<String> attrs = new HashSet<String>();
    attrs.addAll(m_aggregatedItems.keySet());
    for(RowsetEdgeDefinition edgeDef : m_edges)
    {
      attrs.addAll(edgeDef.getAttributes());
    }
    for(SortDefinition sortDef : m_sorts)
    {
      attrs.addAll(sortDef.getAttributes());
    }
    if(m_hiers != null)
      attrs.addAll(m_hiers.getAttributes());
    if(m_drills != null)
    {
      for(Drill drill : m_drills)
      {
        attrs.add(drill.getColumn());
      }
    }
    
    return attrs;
  }
  
  public void setAttributes(Set<String> attributes)
  {
    m_attributes = attributes;
  }
  
  public RowsetEdgeDefinition getEdge(int edge)
  {
    // A request past the end appends empty edge definitions up to that index. Example: with 1
    // edge, getEdge(2) adds edges 1 and 2.
    if(edge>=m_edges.size())
    {
      for(int i=m_edges.size(); i<=edge; i++)
      {
        m_edges.add(new RowsetEdgeDefinition());
      }
    }
    return m_edges.get(edge);
  }

  public boolean addLayer(int edge, LayerDefinition layer)
  {
    // A position of -1 means append at the end of the edge.
    return addLayer(edge, -1, layer);
  }

  public boolean addLayer(int edge, int pos, LayerDefinition layer)
  {
    if (canAddLayer(edge, pos, layer))
    {
      RowsetEdgeDefinition edgeDef = getEdge(edge);
      if (pos == -1)
        edgeDef.add(layer);
      else
        edgeDef.add(pos, layer);

      // The last data layer added is remembered. removeLayer leaves it in place; only clearEdges
      // resets it.
      if (layer instanceof RowsetDataLayerDefinition)
        m_dataLayer = (RowsetDataLayerDefinition) layer;

      return true;
    }
    else
      return false;
  }

  public boolean removeLayer(int edge, int pos)
  {
    RowsetEdgeDefinition edgeDef = getEdge(edge);
    // The edge is created first if missing; false is returned when pos is not below its size.
    if (pos < edgeDef.size())
    {
      edgeDef.remove(pos);
      return true;
    }
    else
      return false;
  }
  
  private boolean canAddLayer(int edge, int pos, LayerDefinition layer)
  {
    RowsetEdgeDefinition edgeDef = getEdge(edge);
    // getEdge does not return null here, so the size check decides. pos equal to the size appends,
    // and -1 also passes this check.
    if(null == edgeDef
      || pos > edgeDef.size())
    {
      return false;
    }

    // Layer names must be unique within one edge; names on other edges are not checked.
    for(LayerDefinition def : edgeDef)
    {
      if(layer.getLayerName().equals(def.getLayerName()))
        return false;
    }

    // Inserting at slot 0 is refused when an artificial layer already sits there, so that layer
    // stays first.
    if(pos == 0
       && edgeDef.size() > 0
       && edgeDef.get(0).getLayerName().equals("__ArtificialLayer"))
      return false;
    
    return true;
  }

  public HierarchyTable getHierarchies()
  {
    return m_hiers;
  }
  
  public void setHierarchies(HierarchyTable hiers)
  {
    m_hiers = hiers;
  }

  public Drill.DrillType getDrillType()
  {
    return m_drillType;
  }
  
  public void setDrillType(Drill.DrillType drillType)
  {
    m_drillType = drillType;
  }

  public DrillTable getDrills()
  {
    return m_drills;
  }
  
  public void setDrills(DrillTable drills)
  {
    m_drills = drills;
  }

  public ArrayList<SortDefinition> getSorts()
  {
    return m_sorts;
  }
  
  public void setSorts(ArrayList<SortDefinition> sorts)
  {
    m_sorts = sorts;
  }

  public LayerDefinition getLayerDefinitionByLayerName(String layerName)
  {
    for(RowsetEdgeDefinition edgeDef : m_edges)
    {
      for(LayerDefinition layerDef : edgeDef)
      {
        // A null name returns the first layer of the first non-empty edge.
        if(layerName == null)
          return layerDef;

        if(layerName.equals(layerDef.getLayerName()))
        {
          return layerDef;
        }

      }
    }
    return null;
  }
  
  @Override
  public CubicDefinition createCubicDefinition()
  {
    // The new definition is built from this state and copies its caching flag.
    CubicDefinition def = new TransformDefinition(this);
    def.setCaching(isCaching());
    return def;
  }

  ArrayList<RowsetEdgeDefinition> getEdges()
  {
    return m_edges;
  }

  void setEdges(ArrayList<RowsetEdgeDefinition> edges)
  {
    m_edges = edges;
  }

  public void clearEdges()
  {
    m_edges.clear();
    m_dataLayer = null;
  }
  
  public RowsetDataLayerDefinition getDataLayer()
  {
    return m_dataLayer;
  }

  public void clearSorts()
  {
    clearSorts(true);
  }

  public void clearSorts(boolean clearCategorySorts)
  {
    // With false, only QDR slice sorts marked as category sorts are kept. The loop runs backwards
    // so that removals do not skip entries.
    if (clearCategorySorts)
      m_sorts.clear();
    else
    {
      for (int i = m_sorts.size() - 1; i >= 0; i--)
      {
        SortDefinition sortDef = m_sorts.get(i);
        if (!(sortDef instanceof QDRSliceSortDefinition) || !((QDRSliceSortDefinition) sortDef).isCategorySort())
          m_sorts.remove(i);
      }
    }
  }

  //returns: [edge, layer] if layerDef exists in edge, layer. [-1, -1] otherwise
  public int[] getEdgeAndLayer(LayerDefinition layerDef)
  {
    for(int i=0; i<m_edges.size(); i++)
    {
      RowsetEdgeDefinition edgeDef = m_edges.get(i);
      // The first edge containing the definition wins, as found by indexOf.
      int index = edgeDef.indexOf(layerDef);
      if(index!=-1) return new int[]{i, index};
    }
    return new int[]{-1, -1}; //did not find layerDef in any edge
  }
  
  public void addAggregatedItem(String layer, TotalDefinition def)
  {
    m_aggregatedItems.put(layer, def);
  }
  
  public HashMap<String, TotalDefinition> getAggregatedItems()
  {
    return m_aggregatedItems;
  }
  
  public String[][] getLayout()
  {
    // Builds a snapshot of layer names with one row per edge, in layer order.
    String[][] layout = new String[m_edges.size()][];
    for(int i=0; i<m_edges.size(); i++)
    {
      RowsetEdgeDefinition edgeDef = m_edges.get(i);
      layout[i] = new String[edgeDef.size()];
      for(int j=0; j<edgeDef.size(); j++)
      {
        layout[i][j] = edgeDef.get(j).getLayerName();
      }
    }
    return layout;
  }

  public void setOriginalLayout(String[][] layout)
  {
    m_originalLayout = layout;
  }
  
  //may be null if no original layout was set.
  public String[][] getOriginalLayout()
  {
    return m_originalLayout;
  }

  public HashMap<String, LayerDefinition> getReplaceDrillLayers()
  {
    return m_replaceDrillLayers;
  }

  public boolean isConvertEnabled()
  {
    return m_convertEnabled;
  }

  public void setConvertEnabled(boolean convertEnabled)
  {
    m_convertEnabled = convertEnabled;
  }
  
  void persistState(CtrlCubicHier ctrl, CubicBinding binding)
  {
    // A new data map is appended to the control, and the sections below hang off it.
    DataMap dataMap = ctrl.createDefaultDatamap();
    ctrl.appendChild(dataMap);
    dataMap.setBooleanAttribute("caching", isCaching());
    dataMap.setBooleanAttribute("convert", m_convertEnabled);
    // The aggregatedItems edge is appended before the edge loop and removed again when nothing was
    // added under it.
    Edge aggItems = dataMap.createDefaultEdge("aggregatedItems");
    dataMap.appendChild(aggItems);
    for(int i=0; i<m_edges.size(); i++)
    {
      // Edge names are taken from the binding by index, so the order of m_edges lines up with the
      // binding's edge numbering.
      String edgeName = binding.getEdgeName(i);
      m_edges.get(i).persistState(ctrl, binding, this, edgeName);
    }
    if(!aggItems.hasChildNodes())
      aggItems.removeFromParent();

    // Sorts persist themselves through the control; the empty sorts edge is dropped afterwards.
    Edge sorts = dataMap.createDefaultEdge("sorts");
    dataMap.appendChild(sorts);
    for(SortDefinition sort : m_sorts)
    {
      sort.persistState(ctrl, binding);
    }
    if(!sorts.hasChildNodes())
      sorts.removeFromParent();
    
    if(m_attributes != null)
    {
      Edge nodeDef = dataMap.createDefaultEdge("nodeDefinition");
      // The node definition is appended to the control itself rather than to the data map.
      ctrl.appendChild(nodeDef);
      Edge attrNames = dataMap.createDefaultEdge("AttrNames");
      nodeDef.appendChild(attrNames);
      for(String attribute : m_attributes)
      {
        Edge attr = dataMap.createDefaultEdge("Item");
        attr.setAttribute("Value", attribute);
        attrNames.appendChild(attr);
      }
    }

    if(m_hiers != null)
      m_hiers.persistState(ctrl, binding);
    
    if(m_drillType != null && !m_drillType.equals(Drill.DrillType.NONE))
    {
      // The drills edge and its type attribute are created here. DrillTable.persistState then
      // looks this edge up by name and adds the items.
      Edge drills = dataMap.createDefaultEdge("drills");
      dataMap.appendChild(drills);
      drills.setAttribute("type", m_drillType.toString());
      if(m_drills != null)
        m_drills.persistState(ctrl, binding);
    }

    if(m_filters != null)
    {
      Edge filters = dataMap.createDefaultEdge("filters");
      dataMap.appendChild(filters);
      for(Filter filter : m_filters)
      {
        // Null entries in the filter array are skipped.
        if(filter == null)
          continue;

        List<Filter.OperVal> operVals = filter.getAllFilters();
        if(operVals != null)
        {
          Edge f = dataMap.createDefaultEdge("filter");
          filters.appendChild(f);
          // All conditions of one filter write to the same filter edge. A later condition's column
          // and operator attributes replace earlier ones, while value children from every
          // condition accumulate.
          for(Filter.OperVal ov : operVals)
          {
            f.setAttribute("column", ov.getColumn());
            String boolOpVal = getBooleanOperatorStr(ov.getBooleanOperator());
            if(boolOpVal != null)
              f.setAttribute("booleanOperator", boolOpVal);
            f.setAttribute("operator", getOperatorStr(ov.getOperator()));
            Set<String> vals = ov.getAttributes();
            if(vals != null)
            {
              for(String val : vals)
              {
                Edge v = dataMap.createDefaultEdge("values");
                v.setAttribute("value", val);
                f.appendChild(v);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Any operator other than NOT_EQUALS is written as EQUALS.
   */
  private String getOperatorStr(Filter.Operator oper)
  {
    if(oper == Filter.Operator.NOT_EQUALS)
      return "NOT_EQUALS";
    return "EQUALS";
  }
  
  private String getBooleanOperatorStr(Filter.BooleanOperator oper)
  {
    // Values other than AND and OR give null, and the caller then leaves the booleanOperator
    // attribute off.
    switch(oper)
    {
    case AND:
      return "AND";
    case OR:
      return "OR";
    default:
      return null;
    }
  }
  
} // end class RowsetDefinitionState
