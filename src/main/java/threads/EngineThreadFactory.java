/*
 * Names threads engine-thread-0, engine-thread-1 and so on; synchronized, so two threads never get
 * the same number.
 */
package threads;

import java.util.concurrent.ThreadFactory;

public final class EngineThreadFactory implements ThreadFactory {

  public int threadCount;

  @Override
  public synchronized Thread newThread(final Runnable runnable) {
    final Thread thread = new Thread(runnable);
    thread.setName("engine-thread-" + threadCount++);
    return thread;
  }
}
