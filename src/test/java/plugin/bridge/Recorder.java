/*
 * Test helper that turns any interface into a reflection proxy, which appends each call's method
 * name and arguments to a shared list.
 */
package plugin.bridge;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

/** What the caller hands in: an interface whose calls are written down, name then arguments. */
final class Recorder {

  static <T> T record(final Class<T> type, final List<Object> seen) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      // Identity equals and hashCode keep collection lookups out of the list.
      switch (method.getName()) {
        case "hashCode": return System.identityHashCode(proxy);
        case "equals": return proxy == args[0];
        default: break;
      }
      seen.add(method.getName());
      if (args != null) {
        seen.addAll(Arrays.asList(args));
      }
      // A method returning any other primitive would fail when this null is unboxed.
      return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
    }));
  }
}
