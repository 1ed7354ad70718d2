package oracle.adf.model.binding;

/**
 * Stand-in for the outside iterator binding that a binding container hands to a definition
 * state. It carries nothing that this library reads.
 */
public class DCIteratorBinding
{
}
