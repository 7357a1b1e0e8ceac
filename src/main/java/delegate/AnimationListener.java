/*
 * When the fade ends, hides the owner window's action mode view, dismisses its popup if one
 * exists, then detaches and drops the fade animator.
 */
package delegate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import plugin.bridge.ChannelHandler;

/** Kind 2: when the action mode view has faded out, it is hidden and its popup dismissed. */
public final class AnimationListener extends AnimatorListenerAdapter {

  public final ChannelHandler owner;
  public final int kind;

  public AnimationListener(final ChannelHandler owner, final int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public void onAnimationEnd(final Animator animation) {
    // owner.extra must hold a WindowDelegate, or this cast throws ClassCastException.
    final WindowDelegate window = (WindowDelegate) owner.extra;
    window.actionModeView.setVisibility(View.GONE);
    if (window.actionModePopup != null) {
      window.actionModePopup.dismiss();
    }
    // Clearing the listener stops this callback from running on later animations of that view. The
    // null then lets fadeAnimation show that no fade is running.
    window.fadeAnimation.setListener(null);
    window.fadeAnimation = null;
  }
}
