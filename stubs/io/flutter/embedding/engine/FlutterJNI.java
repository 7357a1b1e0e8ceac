// Stand-in for the Flutter engine's JNI bridge, which no registry here serves: only what this project calls.
package io.flutter.embedding.engine;

public class FlutterJNI {

  // No engine runs here, so surface control stays off unless a caller turns it on.
  public boolean surfaceControlEnabled;

  public boolean IsSurfaceControlEnabled() {
    return surfaceControlEnabled;
  }
}
