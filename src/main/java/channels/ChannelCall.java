package channels;

public final class ChannelCall {

  public final Object method;
  public final Object arguments;

  public ChannelCall(final Object method, final Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }
}
