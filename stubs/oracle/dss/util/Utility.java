package oracle.dss.util;

import java.util.Arrays;

/**
 * Stand-in for the outside utility class: element-wise array comparison, two nulls being equal.
 */
public class Utility
{
  public static boolean compareArrays(Object[] first, Object[] second)
  {
    return Arrays.equals(first, second);
  }
}
