// Stand-in for the Flutter embedding's hybrid-composition platform-view controller, which no
// registry here serves. It records each call with its arguments.
package io.flutter.plugin.platform;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.ArrayList;
import java.util.Arrays;

public final class j_2 {

  public final host.ViewFactoryRegistry a = new host.ViewFactoryRegistry();
  public FlutterJNI d;
  public final AccessibilityHolder f = new AccessibilityHolder();
  public final ViewChannel s = new ViewChannel();
  public final ArrayList calls = new ArrayList();

  public j_2() {
    s.b = this;
  }

  public void j(final int viewId) {
    calls.add(Arrays.asList("j", viewId));
  }

  public void k() {
    calls.add(Arrays.asList("k"));
  }
}
