/*
 * Decodes brightness names to ints and answers FIPS compatibility from the static fipsOnly switch.
 */
package androidx.datastore.preferences.protobuf;

public final class c_2 {

  /** FIPS-only mode. This build has no BoringCrypto module, so algorithms that need it are refused when on. */
  public static boolean fipsOnly;

  /**
   * Throws any throwable, checked ones included, without a throws clause, because the cast to T is
   * erased; the RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable e) throws T { throw (T) e; }

  public static int decodeBrightness(final String encodedBrightness) {
    if ("Brightness.light".equals(encodedBrightness)) {
      return 1;
    }
    if ("Brightness.dark".equals(encodedBrightness)) {
      return 2;
    }
    // Any other input ends here, null included.
    throw sneakyThrow(new NoSuchFieldException(text.Strings.concat("No such Brightness: ", encodedBrightness)));
  }

  /** Whether an algorithm of the given FIPS compatibility may be used. */
  public static boolean isCompatible(final int compatibility) {
    return !fipsOnly;
  }
}
