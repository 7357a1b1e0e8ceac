/*
 * Hands out one ViewAnimator per view from a shared static map, so repeated calls for the same
 * view return the same animator.
 */
package animation;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {

  public static final WeakHashMap animators = new WeakHashMap();

  /** Each view keeps one animator, made on its first use. */
  public static ViewAnimator animate(final View view) {
    ViewAnimator animator = (ViewAnimator) animators.get(view);
    if (animator == null) {
      animator = new ViewAnimator(view);
      animators.put(view, animator);
    }
    return animator;
  }
}
