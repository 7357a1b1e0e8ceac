/*
 * Turns off automatic handwriting input on a single view.
 */
package setup;

import android.view.View;

public final class ViewSetup {

  /** API 33 and above: the view takes no automatic handwriting. */
  public static void apply(final View view) {
    view.setAutoHandwritingEnabled(false);
  }
}
