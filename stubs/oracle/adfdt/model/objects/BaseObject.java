package oracle.adfdt.model.objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the outside design-time model: one element of a binding file held in memory, with
 * its name, namespace URL, attributes, children and parent. Nothing is read from or written to a
 * file.
 */
public class BaseObject
{
  private String m_name = null;
  private String m_nameSpaceUrl = null;
  private HashMap<String, String> m_attributes = new HashMap<String, String>();
  private List<BaseObject> m_children = new ArrayList<BaseObject>();
  private BaseObject m_parent = null;

  public BaseObject(String name, String nameSpaceUrl)
  {
    m_name = name;
    m_nameSpaceUrl = nameSpaceUrl;
  }

  public String getName()
  {
    return m_name;
  }

  public String getNameSpaceUrl()
  {
    return m_nameSpaceUrl;
  }

  /**
   * The children with the given element name, in document order.
   */
  public List<BaseObject> getChildren(String name)
  {
    List<BaseObject> children = new ArrayList<BaseObject>();
    for(BaseObject child : m_children)
    {
      if(child.getName().equals(name))
        children.add(child);
    }
    return children;
  }

  public void appendChild(BaseObject child)
  {
    child.removeFromParent();
    child.m_parent = this;
    m_children.add(child);
  }

  public boolean hasChildNodes()
  {
    return !m_children.isEmpty();
  }

  public void removeFromParent()
  {
    if(m_parent != null)
      m_parent.m_children.remove(this);
    m_parent = null;
  }

  public void setAttribute(String name, String value)
  {
    m_attributes.put(name, value);
  }

  public boolean hasAttribute(String name)
  {
    return m_attributes.containsKey(name);
  }

  public String getAttribute(String name)
  {
    return m_attributes.get(name);
  }
}
