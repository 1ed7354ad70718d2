/*
 * Searches nested binding definitions depth-first for the accessor whose structure matches a view
 * name, using isCorrectStructure as the match test at each level. Also adds checks for
 * mixed-frequency graph edges and data-visualization bindings.
 */
package oracle.adfdt.model.dvt.util;

import java.util.Iterator;
import java.util.List;

import oracle.adfdt.model.dvt.objects.Edge;
import oracle.adfdt.model.dvt.objects.Item;
import oracle.adfdt.model.objects.BaseObject;
import oracle.adfdt.model.objects.BeanStructure;
import oracle.adfdt.model.util.JSR227Util;
import oracle.binding.meta.AccessorDefinition;
import oracle.binding.meta.Definition;
import oracle.binding.meta.DefinitionContainer;
import oracle.binding.meta.StructureDefinition;

@Deprecated
public class CtrlUtils {
  protected CtrlUtils() {
    super();
  }

  /**
   * Null arguments give null. When this structure matches, the result is its parent if that parent
   * has type 40, else null, and its children are not searched. Otherwise each accessor's structure
   * is searched recursively in iteration order, and the first non-null result is returned.
   */
  public static AccessorDefinition findAccessorDefinition(StructureDefinition findRootSd,
                                                          String strViewDefName) {
    if (null == findRootSd || null == strViewDefName) {
      return null;
    }
    if (isCorrectStructure(findRootSd, strViewDefName)) {
      Definition parentDef = findRootSd.getDefinitionParent();
      // 40 is the accessor definition type
      if (null != parentDef &&
          40 == parentDef.getDefinitionType()) {
        return (AccessorDefinition)parentDef;
      } else {
        return null;
      }
    } else {
      DefinitionContainer accDefs =
        findRootSd.getAccessorDefinitions();

      if (null != accDefs && !accDefs.isEmpty()) {
        Iterator iAccDefs = accDefs.iterator();
        while (iAccDefs.hasNext()) {
          AccessorDefinition curAccDef = (AccessorDefinition)iAccDefs.next();
          if (null == curAccDef) {
            continue;
          }
          StructureDefinition curAccSd = curAccDef.getStructure();
          AccessorDefinition childAccDef =
            findAccessorDefinition(curAccSd, strViewDefName);
          if (null != childAccDef) {
            return childAccDef;
          }
        }
      } else {
        return null;
      }
    }
    return null;
  }

  /**
   * Compares the name according to the kind of structure: for a view object, its full-name
   * property; for a bean-structure model object, its bean class; otherwise the definition's full
   * name. Null input gives false.
   */
  public static boolean isCorrectStructure(StructureDefinition sDef,
                                           String viewDefName) {
    if (null == sDef || null == viewDefName) {
      return false;
    }
    if (JSR227Util.isViewObject(sDef)) {
      String viewName = JSR227Util.getObjectFullNameProperty(sDef);
      return viewDefName.equals(viewName);
    } else {
      Object modelObject = JSR227Util.getModelObjectProperty(sDef);
      if (modelObject instanceof BeanStructure) {
        return viewDefName.equals(((BeanStructure)modelObject).getBeanClass());
      } else {
        return viewDefName.equals(sDef.getFullName());
      }
    }
  }

  /**
   * Returns true as soon as one item has a type attribute equal to mixed_frequency. A null item
   * list counts as empty, but the edge itself must not be null.
   */
  public static boolean isMixedFrequencyBindingTypeEdge(Edge edge) {
    List arItems = edge.getItems();
    for (int i = 0; i < (null == arItems ? 0 : arItems.size()); i++) {
      Item curItem = (Item)arItems.get(i);
      if (curItem.hasAttribute("type") &&
          "mixed_frequency".equals(curItem.getAttribute("type"))) {
        return true;
      }
    }
    return false;

  }


  /**
   * True only for a non-null object whose namespace URL equals the data-visualization namespace
   * exactly.
   */
  public static boolean isDvtBinding(BaseObject ctrlObject) {
    if (ctrlObject != null &&
        "http://xmlns.oracle.com/adfm/dvt".equals(ctrlObject.getNameSpaceUrl())) {
      return true;
    }
    return false;
  }
}
