/*
 * Tracks the keys that are down, keyed by scan code as a long.
 */
package keyboard;

import android.view.KeyEvent;

import java.util.HashMap;

/** Keeps the keys held down, scan code to key code, and answers down and up events as handled. */
public final class EmbedderResponder implements KeyResponder {

  public final HashMap pressedKeys = new HashMap();

  @Override
  public void handleEvent(final KeyEvent keyEvent, final checks.KeyEventCallback callback) {
    final int action = keyEvent.getAction();
    if (action == KeyEvent.ACTION_DOWN) {
      // A repeated down for the same scan code overwrites its entry, so the latest key code is the
      // one kept.
      pressedKeys.put((long) keyEvent.getScanCode(), (long) keyEvent.getKeyCode());
    } else if (action == KeyEvent.ACTION_UP) {
      pressedKeys.remove((long) keyEvent.getScanCode());
    }
    // Any other action, such as ACTION_MULTIPLE, leaves the map alone and reports false.
    callback.onHandled(action == KeyEvent.ACTION_DOWN || action == KeyEvent.ACTION_UP);
  }
}
