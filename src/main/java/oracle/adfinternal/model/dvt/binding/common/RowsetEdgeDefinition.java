package oracle.adfinternal.model.dvt.binding.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.adf.model.dvt.binding.common.CubicBinding;
import oracle.adf.model.dvt.binding.common.LayerDefinition;
import oracle.adf.model.dvt.binding.common.RowsetDataLayerDefinition;
import oracle.adf.model.dvt.binding.common.TotalDefinition;
import oracle.adfdtinternal.model.dvt.objects.CtrlCubicHier;
import oracle.adfdtinternal.model.dvt.objects.DataMap;
import oracle.adfdtinternal.model.dvt.objects.Edge;
import oracle.adfinternal.model.dvt.binding.transform.RowsetDefinitionState;

/**
 * The layers of one edge of a rowset transform, in order.
 */
public class RowsetEdgeDefinition
  extends ArrayList<LayerDefinition>
{
  private static final long serialVersionUID = 1L;

  /**
   * Layer names, with the data layer giving its data attributes instead and the artificial layer
   * giving nothing.
   */
  public List<String> getAttributes()
  {
    // Example: layers Region, a data layer with Sales and Cost, and "__ArtificialLayer" give
    // [Region, Sales, Cost].
    List<String> attrs = new ArrayList<String>();
    for(LayerDefinition layer : this)
    {
      if(layer instanceof RowsetDataLayerDefinition)
        attrs.addAll(Arrays.asList(((RowsetDataLayerDefinition)layer).getDataAttributes()));
      else if(!"__ArtificialLayer".equals(layer.getLayerName()))
        attrs.add(layer.getLayerName());
    }
    return attrs;
  }

  /**
   * Writes an edge named edgeName with an item per layer, and an item under the "aggregatedItems"
   * edge, which the state appends first, for each layer that has an aggregated item.
   */
  public void persistState(CtrlCubicHier ctrl, CubicBinding binding,
                           RowsetDefinitionState state, String edgeName)
  {
    // The data map must already be attached to ctrl. Otherwise this is null and the next call
    // fails.
    DataMap dataMap = ctrl.getDataMap();
    Edge edge = dataMap.createDefaultEdge(edgeName);
    // The edge is attached before it is filled, so items appended later land in the data map.
    dataMap.appendChild(edge);
    for(LayerDefinition layer : this)
    {
      // Unlike getAttributes, this writes an item for the artificial layer too.
      Edge item = dataMap.createDefaultEdge("item");
      edge.appendChild(item);
      item.setAttribute("value", layer.getLayerName());
      if(layer instanceof RowsetDataLayerDefinition)
      {
        for(String attr : ((RowsetDataLayerDefinition)layer).getDataAttributes())
        {
          Edge dataItem = dataMap.createDefaultEdge("item");
          item.appendChild(dataItem);
          dataItem.setAttribute("value", attr);
        }
      }

      // Aggregated items are looked up by layer name, so two layers with the same name share one
      // total.
      TotalDefinition total = state.getAggregatedItems().get(layer.getLayerName());
      if(total != null)
      {
        Edge aggItem = dataMap.createDefaultEdge("item");
        dataMap.getEdge("aggregatedItems").appendChild(aggItem);
        aggItem.setAttribute("value", layer.getLayerName());
        aggItem.setAttribute("type", total.getType());
        aggItem.setAttribute("label", total.getLabel());
        aggItem.setAttribute("location", total.getLocation());
      }
    }
  }
}
