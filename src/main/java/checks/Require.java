/*
 * notNull throws NullPointerException with a fixed message on null and otherwise simply returns.
 */
package checks;

public final class Require {

  public static void notNull(final Object value) {
    if (value == null) {
      throw new NullPointerException("null reference");
    }
  }
}
