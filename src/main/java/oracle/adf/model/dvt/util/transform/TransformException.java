package oracle.adf.model.dvt.util.transform;

/**
 * Raised when result rows cannot be turned into a cube.
 */
public class TransformException
  extends Exception
{
  /**
   * A fixed value keeps the serialized form the same across builds.
   */
  private static final long serialVersionUID = 1L;
}
