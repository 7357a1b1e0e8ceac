// Stand-in for the Flutter embedding's virtual-display platform-view controller, which no registry
// here serves. It records each call with its arguments.
package io.flutter.plugin.platform;

import java.util.ArrayList;
import java.util.Arrays;

public final class k_2 {

  public final ViewChannel z = new ViewChannel();
  public final AccessibilityHolder m = new AccessibilityHolder();
  public boolean v;
  public final ArrayList calls = new ArrayList();

  public k_2() {
    z.b = this;
  }

  public boolean d(final int viewId) {
    calls.add(Arrays.asList("d", viewId));
    // No view exists without the engine.
    return false;
  }

  public void j(final int viewId) {
    calls.add(Arrays.asList("j", viewId));
  }

  public void k() {
    calls.add(Arrays.asList("k"));
  }
}
