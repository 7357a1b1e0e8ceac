/*
 * Adapts a SupportActionMode to the platform ActionMode type. Every setter, getter, invalidate and
 * finish call passes its arguments straight to the wrapped mode, so the wrapper keeps no state
 * beyond that one reference. Values such as the title or menu are read back from the wrapped mode
 * on every call and are never cached here.
 */
package actionmode;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** A platform action mode forwarding each call to the support mode it wraps. */
public final class ActionModeWrapper extends ActionMode {

  /**
   * Public, so code that holds only the platform type can get back the support mode underneath.
   */
  public final SupportActionMode mode;

  public ActionModeWrapper(final SupportActionMode mode) {
    this.mode = mode;
  }

  @Override
  public void setTitle(final CharSequence title) {
    mode.setTitle(title);
  }

  @Override
  public void setTitle(final int resId) {
    mode.setTitle(resId);
  }

  @Override
  public void setSubtitle(final CharSequence subtitle) {
    mode.setSubtitle(subtitle);
  }

  @Override
  public void setSubtitle(final int resId) {
    mode.setSubtitle(resId);
  }

  @Override
  public void setCustomView(final View view) {
    mode.setCustomView(view);
  }

  @Override
  public void invalidate() {
    mode.invalidate();
  }

  @Override
  public void finish() {
    mode.finish();
  }

  @Override
  public Menu getMenu() {
    return mode.getMenu();
  }

  @Override
  public CharSequence getTitle() {
    return mode.getTitle();
  }

  @Override
  public CharSequence getSubtitle() {
    return mode.getSubtitle();
  }

  @Override
  public View getCustomView() {
    return mode.getCustomView();
  }

  @Override
  public MenuInflater getMenuInflater() {
    return mode.getMenuInflater();
  }
}
