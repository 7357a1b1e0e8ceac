// Stand-in for the Flutter embedding's callback information, which no registry here serves.
package io.flutter.view;

public final class FlutterCallbackInformation {

  public String callbackName;
  public String callbackLibraryPath;
}
