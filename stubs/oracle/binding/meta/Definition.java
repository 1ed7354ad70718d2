package oracle.binding.meta;

/**
 * Stand-in for the outside binding metadata: a named definition in a tree. The library's caller
 * hands in the implementations.
 */
public interface Definition
{
  int getDefinitionType();

  Definition getDefinitionParent();

  String getFullName();

  Object getProperty(String name);
}
