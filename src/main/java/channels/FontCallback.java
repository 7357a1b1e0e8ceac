/*
 * Receives either the retrieved typeface or an int failure reason.
 */
package channels;

import android.graphics.Typeface;

public interface FontCallback {

  void onTypefaceRetrieved(Typeface typeface);

  void onTypefaceRequestFailed(int reason);
}
