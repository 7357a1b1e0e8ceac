/*
 * A plain mutable bundle of a window's action mode pieces, shared by reference; AnimationListener
 * clears fadeAnimation through it.
 */
package delegate;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

public final class WindowDelegate {

  public Window window;
  public View subDecor;
  public View actionModeView;
  public PopupWindow actionModePopup;
  public Runnable showActionModePopup;
  public animation.ViewAnimator fadeAnimation;
  public Object actionMode;
}
