package oracle.dss.util;

/**
 * Stand-in for the outside exception thrown when a cube is asked for an layer it does not have.
 */
public class LayerOutOfRangeException
  extends Exception
{
  private static final long serialVersionUID = 1L;

  public LayerOutOfRangeException(String message)
  {
    super(message);
  }
}
