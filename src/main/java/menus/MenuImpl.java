package menus;

import android.view.Menu;

/** The caller's menu. */
public interface MenuImpl extends Menu {
}
