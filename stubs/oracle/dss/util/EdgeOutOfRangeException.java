package oracle.dss.util;

/**
 * Stand-in for the outside exception thrown when a cube is asked for an edge it does not have.
 */
public class EdgeOutOfRangeException
  extends Exception
{
  private static final long serialVersionUID = 1L;

  public EdgeOutOfRangeException(String message)
  {
    super(message);
  }
}
