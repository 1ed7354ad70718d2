package oracle.binding.meta;

import java.util.Iterator;

/**
 * Stand-in for the outside binding metadata: a collection of definitions.
 */
public interface DefinitionContainer
{
  boolean isEmpty();

  Iterator iterator();
}
