/*
 * fail always throws IllegalArgumentException with the message and never returns.
 */
package support;

public final class Checks {

  public static void fail(final String message) {
    throw new IllegalArgumentException(message);
  }
}
