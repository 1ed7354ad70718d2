package oracle.binding.meta;

/**
 * Stand-in for the outside binding metadata: a structure and its accessors.
 */
public interface StructureDefinition
  extends Definition
{
  DefinitionContainer getAccessorDefinitions();
}
