package oracle.adfdt.model.util;

import oracle.binding.meta.StructureDefinition;

/**
 * Stand-in for the outside design-time helper: reads two named properties of a structure. A
 * structure with a full-name property is a view object.
 */
public class JSR227Util
{
  public static final String OBJECT_FULL_NAME_PROPERTY = "ObjectFullName";
  public static final String MODEL_OBJECT_PROPERTY = "ModelObject";

  public static String getObjectFullNameProperty(StructureDefinition sd)
  {
    return (String)sd.getProperty(OBJECT_FULL_NAME_PROPERTY);
  }

  public static Object getModelObjectProperty(StructureDefinition sd)
  {
    return sd.getProperty(MODEL_OBJECT_PROPERTY);
  }

  public static boolean isViewObject(StructureDefinition sd)
  {
    return getObjectFullNameProperty(sd) != null;
  }
}
