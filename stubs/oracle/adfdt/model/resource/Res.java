package oracle.adfdt.model.resource;

import java.util.MissingResourceException;

/**
 * Stand-in for the outside design-time resource table: the short descriptions read by index.
 * An index it does not hold throws MissingResourceException.
 */
public class Res
{
  public static String getString(int index)
  {
    switch(index)
    {
    case 0:
      return "Binding class";
    case 1:
      return "Definition class";
    case 2:
      return "Control class";
    case 3:
      return "Identifier";
    case 64:
      return "Initial value";
    case 65:
      return "Apply validation";
    case 66:
      return "Change event policy";
    case 67:
      return "Attribute value control class";
    case 68:
      return "Null value identifier";
    case 69:
      return "Iterator binding";
    case 115:
      return "Is dynamic";
    default:
      throw new MissingResourceException("No resource at index " + index,
                                         Res.class.getName(), String.valueOf(index));
    }
  }
}
