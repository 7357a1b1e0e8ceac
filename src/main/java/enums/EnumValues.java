/*
 * Numbers values from 1 up: values(3) gives {1, 2, 3}, values(0) an empty array, and ordinal(1)
 * gives 0.
 */
package enums;

/** Enum values numbered from 1. */
public final class EnumValues {

  public static int[] values(final int count) {
    final int[] values = new int[count];
    for (int i = 0; i < count; i++) {
      values[i] = i + 1;
    }
    return values;
  }

  public static int ordinal(final int value) {
    return value - 1;
  }
}
