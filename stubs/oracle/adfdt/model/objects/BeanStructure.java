package oracle.adfdt.model.objects;

import oracle.binding.meta.StructureDefinition;

/**
 * Stand-in for the outside design-time model: the structure of a bean class.
 */
public interface BeanStructure
  extends StructureDefinition
{
  String getBeanClass();
}
