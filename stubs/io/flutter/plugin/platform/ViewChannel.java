// Stand-in for a Flutter platform-view controller's channel side, which no registry here serves.
// It records each call with its arguments; no view can be made without the engine.
package io.flutter.plugin.platform;

import java.util.ArrayList;
import java.util.Arrays;

public final class ViewChannel {

  // The controller this channel belongs to.
  public Object b;
  public final ArrayList calls = new ArrayList();

  public void e(final messaging.ViewRequest request) {
    throw new IllegalStateException("No platform view can be created without the Flutter engine");
  }

  public void f(final int viewId, final double first, final double second) {
    calls.add(Arrays.asList("f", viewId, first, second));
  }

  public void g(final int viewId, final int value) {
    calls.add(Arrays.asList("g", viewId, value));
  }

  public void i(final channels.ViewTouch touch, final plugin.bridge.TouchReply reply) {
    calls.add(Arrays.asList("i", touch, reply));
  }

  public void l(final int viewId) {
    calls.add(Arrays.asList("l", viewId));
  }

  public void m(final messaging.ViewRequest request) {
    throw new IllegalStateException("No platform view can be created without the Flutter engine");
  }

  public void s(final int viewId) {
    calls.add(Arrays.asList("s", viewId));
  }

  public void t(final channels.ViewResize resize) {
    calls.add(Arrays.asList("t", resize));
  }
}
