/*
 * An immutable pair of a method name and its arguments, either of which may be null.
 */
package channels;

public final class ChannelCall {

  public final String method;
  public final Object arguments;

  public ChannelCall(final String method, final Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }
}
