package oracle.binding.meta;

/**
 * Stand-in for the outside binding metadata: an accessor leading to a structure.
 */
public interface AccessorDefinition
  extends Definition
{
  StructureDefinition getStructure();
}
