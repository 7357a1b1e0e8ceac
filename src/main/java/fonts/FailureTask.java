/*
 * A Runnable that reports its failure reason to a font callback when run, so an executor can
 * deliver it.
 */
package fonts;

public final class FailureTask implements Runnable {

  public final channels.FontCallback callback;
  public final int reason;

  public FailureTask(final channels.FontCallback callback, final int reason) {
    this.callback = callback;
    this.reason = reason;
  }

  @Override
  public void run() {
    callback.onTypefaceRequestFailed(reason);
  }
}
