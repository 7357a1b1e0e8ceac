/*
 * One class with two roles chosen by kind, chained so that a raw reply map ends as a plain boolean
 * on a key event callback.
 */
package support;

import java.util.Map;

/**
 * Kind 2 reads the receiver's answer and hands whether it was handled to the kind-1 adapter it
 * wraps. Kind 1 tells its key event callback.
 */
public final class ReplyAdapter implements codec.MessageReply {

  public final Object target;
  public final int kind;

  public ReplyAdapter(final Object target, final int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public void reply(final Object message) {
    // Any kind other than 2 acts as kind 1. Kind 2 always passes a non-null Boolean on, so
    // chaining through it never unboxes null.
    if (kind == 2) {
      // Only a map whose "handled" is true counts as handled. No answer at all does not.
      final boolean handled = message instanceof Map && Boolean.TRUE.equals(((Map) message).get("handled"));
      ((codec.MessageReply) target).reply(handled);
      return;
    }
    ((checks.KeyEventCallback) target).onHandled((Boolean) message);
  }
}
