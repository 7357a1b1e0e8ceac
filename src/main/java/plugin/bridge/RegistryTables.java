/*
 * Two public HashMaps, empty at first, which callers fill directly.
 */
package plugin.bridge;

import java.util.HashMap;

public final class RegistryTables {

  public final HashMap constructors = new HashMap();
  public final HashMap extras = new HashMap();
}
