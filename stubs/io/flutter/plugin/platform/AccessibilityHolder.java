// Stand-in for the accessibility delegate of a Flutter platform-view controller, which no registry here serves.
package io.flutter.plugin.platform;

public final class AccessibilityHolder {

  public io.flutter.view.h_2 a;
}
