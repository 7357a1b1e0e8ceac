/*
 * Runs tasks by posting them to a Handler, so each runs later on that handler's looper thread and
 * never inline.
 */
package fonts;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs each task on the handler's thread. */
public final class CallbackExecutor implements Executor {

  public final Handler handler;

  public CallbackExecutor(final Handler handler) {
    this.handler = handler;
  }

  @Override
  public void execute(final Runnable task) {
    handler.post(task);
  }
}
