/*
 * Tests two groups of CtrlUtils helpers. One is the lookup of an accessor by name through a tree
 * of structure definitions. The other is the checks that recognize a mixed frequency edge and a
 * cubic binding element. A small fake definition serves as both structure and accessor, so
 * addAccessor can build a tree in which each accessor points down to its structure and the
 * structure points back up to it.
 */
package oracle.adfdt.model.dvt.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.BeanStructure;
import oracle.adfdt.model.util.JSR227Util;
import oracle.adfdtinternal.model.dvt.objects.CtrlCubicHier;
import oracle.adfdtinternal.model.dvt.objects.DataMap;
import oracle.adfdtinternal.model.dvt.objects.Edge;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.StructureDefinition;

import org.junit.Test;

public class CtrlUtilsTest
{
  /** A structure, or, with type 40, an accessor leading to the structure in m_structure. */
  private static class Def
    implements BeanStructure, AccessorDefinition, DefinitionContainer
  {
    int m_type = 0;
    String m_fullName = null;
    /**
     * Set by addAccessor on the structure, so getDefinitionParent of a structure gives the
     * accessor that leads to it.
     */
    Def m_parent = null;
    Def m_structure = null;
    /**
     * Iterated as the accessor definitions, since getAccessorDefinitions returns this def itself.
     */
    List<Def> m_accessors = new ArrayList<Def>();
    /**
     * Read by getProperty; the tests put the object full name and model object properties here.
     */
    HashMap<String, Object> m_properties = new HashMap<String, Object>();

    Def(String fullName)
    {
      m_fullName = fullName;
    }

    Def addAccessor(Def structure)
    {
      // Each call makes a new accessor, so a structure added twice gets two accessors, and its
      // parent link points at the later one.
      Def accessor = new Def("accessor");
      accessor.m_type = 40;
      accessor.m_structure = structure;
      structure.m_parent = accessor;
      m_accessors.add(accessor);
      return accessor;
    }

    public int getDefinitionType() { return m_type; }
    public Definition getDefinitionParent() { return m_parent; }
    public String getFullName() { return m_fullName; }
    public Object getProperty(String name) { return m_properties.get(name); }
    public DefinitionContainer getAccessorDefinitions() { return this; }
    public StructureDefinition getStructure() { return m_structure; }
    /**
     * The full name with Bean appended; the model.Loc case expects a match on model.LocBean
     * through this.
     */
    public String getBeanClass() { return m_fullName + "Bean"; }
    public boolean isEmpty() { return m_accessors.isEmpty(); }
    public Iterator iterator() { return m_accessors.iterator(); }
  }

  @Test
  public void findsTheAccessorOfViewBeanAndPlainStructures()
  {
    // The tree is Root, then Dept under it, then Emp, Loc and Job under Dept.
    Def root = new Def("Root");
    Def dept = new Def("model.Dept");
    Def emp = new Def("model.Emp");
    emp.m_properties.put(JSR227Util.OBJECT_FULL_NAME_PROPERTY, "model.EmpView");
    Def bean = new Def("model.Loc");
    bean.m_properties.put(JSR227Util.MODEL_OBJECT_PROPERTY, bean);
    AccessorDefinition deptAccessor = root.addAccessor(dept);
    AccessorDefinition empAccessor = dept.addAccessor(emp);
    AccessorDefinition beanAccessor = dept.addAccessor(bean);

    // A plain structure is found by its full name one level down.
    assertSame(deptAccessor, CtrlUtils.findAccessorDefinition(root, "model.Dept"));
    // Emp carries an object full name property, and the lookup matches that name two levels down,
    // while Emp's own name finds nothing.
    assertSame(empAccessor, CtrlUtils.findAccessorDefinition(root, "model.EmpView"));
    assertNull(CtrlUtils.findAccessorDefinition(root, "model.Emp"));
    // Loc's model object property is Loc itself, and the lookup matches the bean class name
    // model.LocBean, not model.Loc.
    assertSame(beanAccessor, CtrlUtils.findAccessorDefinition(root, "model.LocBean"));
    assertNull(CtrlUtils.findAccessorDefinition(root, "model.Loc"));
    Def job = new Def("model.Job");
    // Job's model object is a separate structure definition with another full name, yet the lookup
    // still matches model.Job, the def's own name.
    job.m_properties.put(JSR227Util.MODEL_OBJECT_PROPERTY, new StructureDefinition()
    {
      public int getDefinitionType() { return 0; }
      public Definition getDefinitionParent() { return null; }
      public String getFullName() { return "model.JobRow"; }
      public Object getProperty(String name) { return null; }
      public DefinitionContainer getAccessorDefinitions() { return null; }
    });
    AccessorDefinition jobAccessor = dept.addAccessor(job);
    assertSame(jobAccessor, CtrlUtils.findAccessorDefinition(root, "model.Job"));
    // The root has no accessor leading to it, so its own name finds nothing; a null name or a null
    // root gives null rather than throwing.
    assertNull(CtrlUtils.findAccessorDefinition(root, "Root"));
    assertNull(CtrlUtils.findAccessorDefinition(root, null));
    assertNull(CtrlUtils.findAccessorDefinition(null, "model.Dept"));
  }

  @Test
  public void tellsMixedFrequencyEdgesAndDvtBindings()
  {
    // The data map and edges are built detached; only the items are appended, since the check
    // reads the edge's children.
    DataMap dataMap = new CtrlCubicHier("graph").createDefaultDatamap();
    Edge edge = dataMap.createDefaultEdge("series");
    // An edge with no items, or whose only item has type normal, is not mixed frequency; adding
    // one item of type mixed_frequency makes it so.
    assertFalse(CtrlUtils.isMixedFrequencyBindingTypeEdge(edge));
    Edge item = dataMap.createDefaultEdge("item");
    edge.appendChild(item);
    item.setAttribute("type", "normal");
    assertFalse(CtrlUtils.isMixedFrequencyBindingTypeEdge(edge));
    Edge mixed = dataMap.createDefaultEdge("item");
    edge.appendChild(mixed);
    mixed.setAttribute("type", "mixed_frequency");
    assertTrue(CtrlUtils.isMixedFrequencyBindingTypeEdge(edge));

    // A cubic binding element counts as a DVT binding; an element in another namespace, and null,
    // do not.
    assertTrue(CtrlUtils.isDvtBinding(new CtrlCubicHier("graph")));
    assertFalse(CtrlUtils.isDvtBinding(new BaseObject("table", "http://xmlns.oracle.com/adfm/uimodel")));
    assertFalse(CtrlUtils.isDvtBinding(null));
  }
}
