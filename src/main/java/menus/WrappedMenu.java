/*
 * Adapts the caller's MenuImpl to the platform Menu interface. Each method passes its arguments
 * unchanged to the wrapped menu and returns its result, so items, groups and shortcut state live
 * only in the wrapped menu. MenuImpl already extends Menu, so the wrapper adds no behavior of its
 * own. It is a distinct object, though, and the action mode test relies on identity: a second
 * prepare hands the callback the very same wrapper.
 */
package menus;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

/** A platform menu forwarding each call to the caller's menu. */
public final class WrappedMenu implements Menu {

  public final Context context;
  /**
   * Public, so holders of the wrapper can reach the real menu, as the test does when it reads the
   * recorded wrapper.
   */
  public final MenuImpl menu;

  public WrappedMenu(final Context context, final MenuImpl menu) {
    this.context = context;
    this.menu = menu;
  }

  @Override
  public MenuItem add(final CharSequence title) {
    // The item comes back exactly as the wrapped menu made it and is not wrapped again.
    return menu.add(title);
  }

  @Override
  public MenuItem add(final int titleRes) {
    return menu.add(titleRes);
  }

  @Override
  public MenuItem add(final int groupId, final int itemId, final int order, final CharSequence title) {
    return menu.add(groupId, itemId, order, title);
  }

  @Override
  public MenuItem add(final int groupId, final int itemId, final int order, final int titleRes) {
    return menu.add(groupId, itemId, order, titleRes);
  }

  @Override
  public SubMenu addSubMenu(final CharSequence title) {
    return menu.addSubMenu(title);
  }

  @Override
  public SubMenu addSubMenu(final int titleRes) {
    return menu.addSubMenu(titleRes);
  }

  @Override
  public SubMenu addSubMenu(final int groupId, final int itemId, final int order, final CharSequence title) {
    return menu.addSubMenu(groupId, itemId, order, title);
  }

  @Override
  public SubMenu addSubMenu(final int groupId, final int itemId, final int order, final int titleRes) {
    return menu.addSubMenu(groupId, itemId, order, titleRes);
  }

  @Override
  public int addIntentOptions(final int groupId, final int itemId, final int order, final ComponentName caller,
          final Intent[] specifics, final Intent intent, final int flags, final MenuItem[] outSpecificItems) {
    // The same outSpecificItems array is passed through, so the wrapped menu fills the caller's
    // array directly.
    return menu.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, outSpecificItems);
  }

  @Override
  public void removeItem(final int id) {
    menu.removeItem(id);
  }

  @Override
  public void removeGroup(final int groupId) {
    menu.removeGroup(groupId);
  }

  @Override
  public void clear() {
    // Clearing empties the wrapped menu itself, and every other holder of that menu sees the
    // change.
    menu.clear();
  }

  @Override
  public void setGroupCheckable(final int group, final boolean checkable, final boolean exclusive) {
    menu.setGroupCheckable(group, checkable, exclusive);
  }

  @Override
  public void setGroupVisible(final int group, final boolean visible) {
    menu.setGroupVisible(group, visible);
  }

  @Override
  public void setGroupEnabled(final int group, final boolean enabled) {
    menu.setGroupEnabled(group, enabled);
  }

  @Override
  public boolean hasVisibleItems() {
    return menu.hasVisibleItems();
  }

  @Override
  public MenuItem findItem(final int id) {
    return menu.findItem(id);
  }

  @Override
  public int size() {
    return menu.size();
  }

  @Override
  public MenuItem getItem(final int index) {
    // Index rules, including what an out-of-range index does, are those of the wrapped menu.
    return menu.getItem(index);
  }

  @Override
  public void close() {
    menu.close();
  }

  @Override
  public boolean performShortcut(final int keyCode, final KeyEvent event, final int flags) {
    // The shortcut result, and any item it triggers, come only from the wrapped menu's items.
    return menu.performShortcut(keyCode, event, flags);
  }

  @Override
  public boolean isShortcutKey(final int keyCode, final KeyEvent event) {
    return menu.isShortcutKey(keyCode, event);
  }

  @Override
  public boolean performIdentifierAction(final int id, final int flags) {
    return menu.performIdentifierAction(id, flags);
  }

  @Override
  public void setQwertyMode(final boolean isQwerty) {
    menu.setQwertyMode(isQwerty);
  }
}
