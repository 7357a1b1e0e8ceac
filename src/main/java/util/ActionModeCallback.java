package util;

import android.content.Context;
import android.view.ActionMode;

/** The user's action mode callback, told about support modes through platform wrappers. */
public final class ActionModeCallback {

  public final Object wrappedCallback;
  public final Object menus = new collection.SimpleMap();
  public final Object context;

  public ActionModeCallback(final Context context, final ActionMode.Callback wrappedCallback) {
    this.context = context;
    this.wrappedCallback = wrappedCallback;
  }

  public actionmode.ActionModeWrapper wrapMode(final actionmode.SupportActionMode mode) {
    return new actionmode.ActionModeWrapper(mode);
  }
}
