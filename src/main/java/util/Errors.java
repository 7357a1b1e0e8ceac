/*
 * Each helper always throws and never returns. failFor throws a checked GeneralSecurityException
 * with the subject appended after the message.
 */
package util;

import java.security.GeneralSecurityException;

public final class Errors {

  public static void failState(final String message) {
    throw new IllegalStateException(message);
  }

  public static void failNull(final String message) {
    throw new NullPointerException(message);
  }

  public static void failFor(final Object subject, final String message) throws GeneralSecurityException {
    throw new GeneralSecurityException(message + subject);
  }
}
