package oracle.adfdt.model.dvt.objects;

/**
 * An item of a data map edge, read through its attributes.
 */
public interface Item
{
  /**
   * Implemented by the same class as an edge, so an item can hold items of its own.
   */
  boolean hasAttribute(String name);

  String getAttribute(String name);
}
