package oracle.adfdt.model.dvt.objects;

import java.util.List;

/**
 * An edge of a binding's data map; its items are the Item elements under it.
 */
public interface Edge
{
  /**
   * Raw list. The implementation returns the children named "item".
   */
  List getItems();
}
