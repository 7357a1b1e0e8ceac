/*
 * Takes one reply message, which is null when no handler answered.
 */
package codec;

public interface MessageReply {

  void reply(Object message);
}
