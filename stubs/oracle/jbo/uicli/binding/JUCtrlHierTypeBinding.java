package oracle.jbo.uicli.binding;

import java.util.HashMap;

/**
 * Stand-in for the outside hierarchy type binding: keeps the map it is initialized with and
 * answers its "AttrNames". A plain one is set to no view object type, so it matches none.
 */
public class JUCtrlHierTypeBinding
{
  private HashMap m_mappings = null;

  public JUCtrlHierTypeBinding()
  {
  }

  public boolean matchViewObjectType(String viewObjectType)
  {
    return false;
  }

  public void init(HashMap mappings)
  {
    m_mappings = mappings;
  }

  public String[] getAttrNames()
  {
    return (String[])m_mappings.get("AttrNames");
  }
}
