/*
 * Looks up the handler registered under a channel name and runs the call on it synchronously. The
 * handler gets a result object that turns each outcome into a reply to the sender.
 */
package messenger;

import java.util.HashMap;

/** Delivers messages to the handlers registered by channel name. */
public final class MessageBus {

  public final HashMap handlers = new HashMap();

  public void send(final String name, final Object message, final codec.MessageReply reply) {
    final Object handler = handlers.get(name);
    // A missing handler, or one that is not a CallHandler, gets an immediate null reply.
    if (!(handler instanceof codec.CallHandler)) {
      reply.reply(null);
      return;
    }
    // A message that is not already a ChannelCall becomes the arguments of a call whose method
    // name is null.
    final channels.ChannelCall call = message instanceof channels.ChannelCall
            ? (channels.ChannelCall) message : new channels.ChannelCall(null, message);
    // Only a success carries an answer back to the sender.
    ((codec.CallHandler) handler).onCall(call, new channels.ChannelResult() {
      @Override
      public void success(final Object result) {
        reply.reply(result);
      }

      @Override
      public void error(final String code, final String errorMessage, final Object details) {
        reply.reply(null);
      }

      @Override
      public void notImplemented() {
        reply.reply(null);
      }
    });
  }
}
