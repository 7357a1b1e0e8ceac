/*
 * concat joins two strings, a null showing as "null"; appendAll appends both to the builder and
 * returns its whole content.
 */
package text;

public final class Strings {

  public static String concat(final String first, final String second) {
    return first + second;
  }

  public static String appendAll(final StringBuilder sb, final String first, final String second) {
    return sb.append(first).append(second).toString();
  }
}
