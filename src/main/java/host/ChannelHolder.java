/*
 * Pairs a replaceable delegate object with a fixed int kind.
 */
package host;

public final class ChannelHolder {

  public Object delegate;
  public final int kind;

  public ChannelHolder(final Object delegate, final int kind) {
    this.delegate = delegate;
    this.kind = kind;
  }
}
