/*
 * Five abstract callbacks, taking a bridge, a view id, nothing, or a view request.
 */
package channels;

/** The platform-view calls that {@code io.flutter.plugin.platform.h_2} does not declare. */
public interface ViewsHandler {

  void c(io.flutter.view.h_2 bridge);

  boolean d(int viewId);

  void j(int viewId);

  void k();

  void u(messaging.ViewRequest request);
}
