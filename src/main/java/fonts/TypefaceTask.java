/*
 * A Runnable that hands its stored typeface to the callback's onTypefaceRetrieved when run, so the
 * delivery happens on whatever thread the executor that runs it chooses.
 */
package fonts;

import android.graphics.Typeface;

public final class TypefaceTask implements Runnable {

  public final int kind;
  public final channels.FontCallback callback;
  public final Typeface typeface;

  public TypefaceTask(final int kind, final channels.FontCallback callback, final Typeface typeface) {
    this.kind = kind;
    this.callback = callback;
    this.typeface = typeface;
  }

  @Override
  public void run() {
    callback.onTypefaceRetrieved(typeface);
  }
}
