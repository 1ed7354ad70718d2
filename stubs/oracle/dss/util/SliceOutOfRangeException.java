package oracle.dss.util;

/**
 * Stand-in for the outside exception thrown when a cube is asked for an slice it does not have.
 */
public class SliceOutOfRangeException
  extends Exception
{
  private static final long serialVersionUID = 1L;

  public SliceOutOfRangeException(String message)
  {
    super(message);
  }
}
