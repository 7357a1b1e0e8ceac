/*
 * Thin wrapper over a private HashMap: get gives null for absent keys, and put replaces any
 * earlier value.
 */
package collection;

import java.util.HashMap;

public final class SimpleMap {

  private final HashMap map = new HashMap();

  public Object get(final Object key) {
    return map.get(key);
  }

  public void put(final Object key, final Object value) {
    map.put(key, value);
  }
}
