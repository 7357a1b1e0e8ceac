/*
 * Binds one channel name to a MessageBus. setHandler stores a handler under that name in the bus
 * table, replacing any earlier one, and send routes a message through the bus under the same name.
 */
package androidx.lifecycle;

/** A named channel on a message bus. */
public final class BusChannel {

  public final messenger.MessageBus bus;
  public final String name;
  public final Object codec;
  public final int kind;
  // What the channel's owner keeps: the settings queue, or the keyboard responders.
  public Object state;

  public BusChannel(final messenger.MessageBus bus, final String name, final Object codec, final int kind) {
    this.bus = bus;
    this.name = name;
    this.codec = codec;
    this.kind = kind;
  }

  public void setHandler(final Object handler) {
    bus.handlers.put(name, handler);
  }

  public void send(final Object message, final codec.MessageReply reply) {
    bus.send(name, message, reply);
  }
}
