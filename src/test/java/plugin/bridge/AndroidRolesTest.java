/*
 * Tests each role of ChannelHandler under Robolectric, where the role is picked by the constructor
 * or factory that builds it. Each role is checked against real framework pieces: the shared engine
 * loader, config entries, string lookup, action mode prepare and finish, font callbacks, the Play
 * services version cache, descriptions and preference editors. Several tests record callback
 * traffic in seen and assert on the position of each entry, so any change in call order shows up
 * as an index mismatch.
 */
package plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import com.google.android.gms.common.internal.a_2;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidRolesTest {

  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * Filled by recorded proxies. The assertions read it as each method name followed by its
   * arguments, in call order.
   */
  private final List<Object> seen = new ArrayList<>();

  /**
   * An empty class whose simple name, Target, starts the description checked below.
   */
  static class Target {
  }

  @Test
  public void engineLoaderIsSharedAndNotStarted() throws Exception {
    final ChannelHandler handler = ChannelHandler.getInstance();
    // getInstance returns the same handler on every call.
    assertSame(handler, ChannelHandler.getInstance());
    assertEquals(1, handler.kind);
    final loading.EngineLoader loader = (loading.EngineLoader) handler.payload;
    assertFalse(loader.initialized || loader.started);
    assertTrue(loader.flutterJNI != null && handler.extra instanceof tasks.SharedCallback);
    // The first task runs on a thread numbered 0, which shows the loader's executor had made no
    // thread before.
    assertEquals("engine-thread-0", loader.executorService.submit(() -> Thread.currentThread().getName()).get());
  }

  @Test
  public void engineHandlerKeepsTheConfigEntries() {
    final engine.EngineConfig config = new engine.EngineConfig(Arrays.asList("--trace", "--verbose"));
    final ChannelHandler handler = ChannelHandler.forEngine(config);
    assertEquals(0, handler.kind);
    assertSame(config, handler.extra);
    // Compared by value: the handler's entries equal the config's.
    assertEquals(config.entries(), ((EntryList) handler.payload).entries);
  }

  @Test
  public void stringResourceByName() {
    final ChannelHandler strings = new ChannelHandler(context);
    assertEquals(context.getString(io.anonime.app.R.string.common_google_play_services_unknown_issue),
            strings.getStringResource("common_google_play_services_unknown_issue"));
    // An unknown name gives null instead of throwing.
    assertNull(strings.getStringResource("no_such_string"));
  }

  @Test
  public void actionModeIsPreparedAndFinished() {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final View modeView = new View(activity);
    activity.setContentView(modeView);
    final delegate.WindowDelegate window = new delegate.WindowDelegate();
    window.window = activity.getWindow();
    window.subDecor = modeView;
    window.actionModeView = modeView;
    // Set non-null so the assertion after finish can show it was cleared.
    window.actionMode = new Object();
    final util.ActionModeCallback callback = new util.ActionModeCallback(activity,
            Recorder.record(ActionMode.Callback.class, seen));
    final ChannelHandler handler = new ChannelHandler(0, window, callback);
    final actionmode.SupportActionMode mode = new actionmode.SupportActionMode() {
      @Override public void setTitle(final CharSequence title) { }
      @Override public void setTitle(final int resId) { }
      @Override public void setSubtitle(final CharSequence subtitle) { }
      @Override public void setSubtitle(final int resId) { }
      @Override public void setCustomView(final View view) { }
      @Override public void invalidate() { }
      @Override public void finish() { }
      @Override public Menu getMenu() { return null; }
      @Override public CharSequence getTitle() { return "Selection"; }
      @Override public CharSequence getSubtitle() { return null; }
      @Override public View getCustomView() { return null; }
      @Override public MenuInflater getMenuInflater() { return null; }
    };
    final menus.MenuImpl menu = Recorder.record(menus.MenuImpl.class, new ArrayList<>());

    // Each prepare returns true and records three entries: the method name, the platform mode and
    // the menu. The second prepare therefore fills indices 3 to 5.
    assertTrue(handler.prepareActionMode(mode, menu));
    assertTrue(handler.prepareActionMode(mode, menu));
    assertEquals("onPrepareActionMode", seen.get(0));
    // The recorded mode reads its title from the support mode, which returns "Selection".
    assertEquals("Selection", ((ActionMode) seen.get(1)).getTitle());
    assertSame(menu, ((menus.WrappedMenu) seen.get(2)).menu);
    // The second prepare reuses the wrapped menu of the first.
    assertSame(seen.get(2), seen.get(5));

    // Finishing records onDestroyActionMode right after the two prepares, clears the delegate's
    // action mode, and starts a fade that runs on the main looper.
    handler.finishActionMode(mode);
    assertEquals("onDestroyActionMode", seen.get(6));
    assertNull(window.actionMode);
    // Advancing the looper by one second lets the fade end, so AnimationListener hides the view
    // and drops the animator.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(View.GONE, modeView.getVisibility());
    assertNull(window.fadeAnimation);
  }

  @Test
  public void fontResultReachesTheCallback() {
    final ChannelHandler fonts = new ChannelHandler(0, new fonts.CallbackExecutor(new Handler(Looper.getMainLooper())),
            Recorder.record(channels.FontCallback.class, seen));
    final fonts.FontResult found = new fonts.FontResult();
    found.typeface = Typeface.DEFAULT;
    // A result code left at 0 with a typeface counts as found.
    fonts.applyFontChange(found);
    final fonts.FontResult failed = new fonts.FontResult();
    // A nonzero code is handed to the callback as the failure reason itself.
    failed.result = -3;
    fonts.applyFontChange(failed);
    // Nothing arrives yet, because the executor posts to the main looper, which runs only when
    // idled below.
    assertTrue(seen.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("onTypefaceRetrieved", Typeface.DEFAULT, "onTypefaceRequestFailed", -3), seen);
  }

  /**
   * Registers a Play services package with the given long version code in the shadow package
   * manager.
   */
  private void installPlayServices(final long version) {
    final PackageInfo info = new PackageInfo();
    info.packageName = "com.google.android.gms";
    info.setLongVersionCode(version);
    shadowOf(context.getPackageManager()).installPackage(info);
  }

  @Test
  public void playServicesVersionIsCached() {
    final ChannelHandler versions = new ChannelHandler(15);
    installPlayServices(100);
    // 100 meets 50, which gives SUCCESS (0), while 100 is below 200, which gives
    // SERVICE_VERSION_UPDATE_REQUIRED (2).
    assertEquals(0, versions.getServiceVersion(context, new a_2(50)));
    assertEquals(2, versions.getServiceVersion(context, new a_2(200)));
    shadowOf(context.getPackageManager()).deletePackage("com.google.android.gms");
    // Answered from the cache, and a cached 0 for a larger version answers a smaller one.
    assertEquals(0, versions.getServiceVersion(context, new a_2(50)));
    assertEquals(0, versions.getServiceVersion(context, new a_2(10)));
    // No cached 0 exists at or above 60, since only 50 had one, so 60 is checked afresh and the
    // removed package gives SERVICE_MISSING (1).
    assertEquals(1, versions.getServiceVersion(context, new a_2(60)));
  }

  @Test
  public void descriptions() {
    final ChannelHandler description = new ChannelHandler(new Target());
    description.add(1, "a");
    description.add(null, "b");
    // Pairs appear in insertion order as name=value, and a null value prints as null.
    assertEquals("Target{a=1, b=null}", description.toString());
    final io.flutter.view.FlutterCallbackInformation info = new io.flutter.view.FlutterCallbackInformation();
    info.callbackLibraryPath = "package:app/main.dart";
    info.callbackName = "onAlarm";
    // The description lists the bundle path, library path and function name in this fixed format.
    assertEquals("DartCallback( bundle path: flutter_assets, library path: package:app/main.dart, function: onAlarm )",
            new ChannelHandler(context.getAssets(), "flutter_assets", info).toString());
  }

  @Test
  public void keysetPreferences() {
    ((android.content.SharedPreferences.Editor) new ChannelHandler(context, "keyset", "keys").payload)
            .putString("keyset", "named").commit();
    ((android.content.SharedPreferences.Editor) new ChannelHandler(context, "keyset", null).payload)
            .putString("keyset", "default").commit();
    // A named file gets its own preferences, while a null file name falls back to the default
    // preferences.
    assertEquals("named", context.getSharedPreferences("keys", 0).getString("keyset", null));
    assertEquals("default", PreferenceManager.getDefaultSharedPreferences(context).getString("keyset", null));
    // A null keyset name is refused with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> new ChannelHandler(context, null, "keys"));
  }
}
