/*
 * Each task finishes before execute returns, and any exception it throws reaches the caller.
 */
package messaging;

import java.util.concurrent.Executor;

/** Runs each task on the calling thread. */
public enum DirectExecutor implements Executor {
  INSTANCE;

  @Override
  public void execute(final Runnable task) {
    task.run();
  }
}
