// Stand-in for the Flutter embedding's platform-view channel handler, which no registry here serves.
package io.flutter.plugin.platform;

public interface h_2 {

  void b(boolean enabled);

  long e(messaging.ViewRequest request);

  void f(int viewId, double first, double second);

  void g(int viewId, int value);

  void i(channels.ViewTouch touch, plugin.bridge.TouchReply reply);

  void l(int viewId);

  void m(messaging.ViewRequest request);

  void s(int viewId);

  void t(channels.ViewResize resize);

  boolean v();
}
