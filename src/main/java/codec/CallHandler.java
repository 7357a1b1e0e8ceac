/*
 * Handles one call and answers through the result; MessageBus invokes it synchronously.
 */
package codec;

public interface CallHandler {

  void onCall(channels.ChannelCall call, channels.ChannelResult result);
}
