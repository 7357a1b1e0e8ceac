/*
 * Holds the user's platform callback, the context and a map for callers to fill. wrapMode makes a
 * fresh wrapper on every call and caches nothing.
 */
package util;

import android.content.Context;
import android.view.ActionMode;

/** The user's action mode callback, told about support modes through platform wrappers. */
public final class ActionModeCallback {

  public final ActionMode.Callback wrappedCallback;
  public final collection.SimpleMap menus = new collection.SimpleMap();
  public final Context context;

  public ActionModeCallback(final Context context, final ActionMode.Callback wrappedCallback) {
    this.context = context;
    this.wrappedCallback = wrappedCallback;
  }

  public actionmode.ActionModeWrapper wrapMode(final actionmode.SupportActionMode mode) {
    return new actionmode.ActionModeWrapper(mode);
  }
}
