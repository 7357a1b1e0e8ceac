/*
 * One public HashMap, empty at first, which callers fill and read directly.
 */
package host;

import java.util.HashMap;

/** Platform-view factories by view type. */
public final class ViewFactoryRegistry {

  public final HashMap factories = new HashMap();
}
