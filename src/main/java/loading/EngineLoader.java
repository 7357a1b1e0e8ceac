/*
 * Mutable engine-loading state: two flags that stay false until set, a JNI handle and an executor.
 */
package loading;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;

public final class EngineLoader {

  public boolean initialized;
  public boolean started;
  public FlutterJNI flutterJNI;
  public ExecutorService executorService;
}
