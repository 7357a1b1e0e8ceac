/*
 * Forwards alpha, cancel and listener calls to the view's property animator, which is fetched
 * again from view.animate() on each call.
 */
package animation;

import android.animation.Animator;
import android.view.View;

/** Drives the property animator of one view. */
public final class ViewAnimator {

  public final View view;

  public ViewAnimator(final View view) {
    this.view = view;
  }

  public void alpha(final float value) {
    view.animate().alpha(value);
  }

  public void cancel() {
    view.animate().cancel();
  }

  public void setListener(final Animator.AnimatorListener listener) {
    view.animate().setListener(listener);
  }
}
