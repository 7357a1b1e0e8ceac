/*
 * Receives whether a key event was handled, as a plain boolean.
 */
package checks;

public interface KeyEventCallback {

  void onHandled(boolean handled);
}
