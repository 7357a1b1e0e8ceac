/*
 * Hosts many small, unrelated roles in one final class; the kind tag chosen by each constructor
 * decides what the untyped payload and extra slots hold. Each instance method casts those two
 * slots to the types its role expects, so it only works on an instance built for that role, and
 * compute and toString branch on kind directly. The static decode helpers turn platform-channel
 * JSON into Android orientation constants, overlay lists, UI-mode codes and a chrome style. Other
 * roles cover a lazily built shared engine handle, key-event and keyboard-state channels,
 * platform-view dispatch, AES-CMAC tags, a primitive registry, AES-SIV parameters, a cached
 * service-version check and a name=value toString builder.
 */
package plugin.bridge;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.anonime.app.R;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.FlutterCallbackInformation;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import engine.EngineConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose handler; {@code kind} selects the role an instance plays and how
 * {@code payload} and {@code extra} are interpreted.
 */
public final class ChannelHandler implements BridgeHandle, Continuation, keyboard.KeyResponder, OnCompleteListener,
        store.StoreListener, io.flutter.plugin.platform.h_2, channels.ViewsHandler, crypto.KeyedFunction,
        codec.CallHandler, codec.MessageReply {

  /**
   * Shared handler built on the first getInstance call and returned unchanged by later calls.
   */
  public static ChannelHandler instance;
  public static ChannelHandler fallbackInstance;

  /**
   * Role tag, fixed at construction; it decides how payload and extra are cast and which branch
   * compute and toString take.
   */
  public final int kind;
  /**
   * Main object of the current role, for example a Resources, a key size Integer, a primitive map
   * or a channel; its type depends on kind.
   */
  public Object payload;
  /**
   * Second object of the current role, for example a provider, a nested handler, a variant or a
   * window delegate; like payload, its type depends on kind.
   */
  public Object extra;

  /**
   * Fills the slots with fresh defaults for kind 7 (a lock and an insertion-ordered map), kind 15
   * (the version cache and checker read by getServiceVersion) and kind 18 (the two maps that
   * registerPrimitive uses). Any other kind gets a long-keyed sparse array and a priority queue.
   */
  public ChannelHandler(final int kind) {
    this.kind = kind;
    switch (kind) {
      case 7:
        this.payload = new ReentrantLock();
        this.extra = new LinkedHashMap();
        return;
      case 15:
        this.payload = new SparseIntArray();
        this.extra = availability.AvailabilityChecker.instance;
        return;
      case 18:
        this.payload = new HashMap();
        this.extra = new HashMap();
        return;
      default:
        this.payload = new LongSparseArray();
        this.extra = new PriorityQueue();
        return;
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable e) throws T { throw (T) e; }

  /**
   * Creates the shared kind-1 handler once. Its payload is an engine loader that holds a new
   * FlutterJNI and a cached thread pool, and its extra is a shared callback. The loader starts
   * with its initialized and started flags cleared.
   */
  public static ChannelHandler getInstance() {
    if (instance == null) {
      final tasks.SharedCallback callback = new tasks.SharedCallback(2);

      final threads.EngineThreadFactory threadFactory = new threads.EngineThreadFactory();
      threadFactory.threadCount = 0;
      final ExecutorService executor = Executors.newCachedThreadPool(threadFactory);

      final FlutterJNI flutterJNI = new FlutterJNI();

      loading.EngineLoader loader = new loading.EngineLoader();
      loader.initialized = false;
      loader.started = false;

      loader.flutterJNI = flutterJNI;
      loader.executorService = executor;
      // The two-argument constructor allocates no default slots, so only the loader and callback
      // set below end up in payload and extra.
      final ChannelHandler handler = new ChannelHandler(1, false);
      handler.payload = loader;
      handler.extra = callback;
      instance = handler;
    }
    return instance;
  }

  /**
   * Folds each entry into a bit mask, then maps the mask to an ActivityInfo orientation. Example:
   * ["DeviceOrientation.landscapeLeft", "DeviceOrientation.portraitUp"] gives requested 3 and
   * first 2, which returns SCREEN_ORIENTATION_LANDSCAPE. An empty array returns UNSPECIFIED.
   * Repeated entries only OR the same bit again.
   */
  public static int decodeOrientations(final ChannelHandler handler, final JSONArray array) {
    try {
      // Bit mask of requested orientations: 1 portraitUp, 2 landscapeLeft, 4 portraitDown, 8 landscapeRight.
      int requested = 0;
      // Holds the bit of the first recognized entry, because the first entry is set the moment the
      // mask is still zero; the mixed masks below use it to choose between conflicting
      // orientations.
      int first = 0;
      int index = 0;
      outer:
      while (index < array.length()) {
        final String string = array.getString(index);
        // Tries each of the four encoded names against the entry; a match moves on to the next
        // array element through the labeled continue.
        for (int value : enums.EnumValues.values(4)) {
          final String encoded;
          if (value == 1) {
            encoded = "DeviceOrientation.portraitUp";
          } else if (value == 2) {
            encoded = "DeviceOrientation.portraitDown";
          } else if (value == 3) {
            encoded = "DeviceOrientation.landscapeLeft";
          } else if (value == 4) {
            encoded = "DeviceOrientation.landscapeRight";
          } else {
            throw null;
          }
          if (encoded.equals(string)) {
            final int ordinal = enums.EnumValues.ordinal(value);
            if (ordinal == 0) {
              requested |= 1;
            } else if (ordinal == 1) {
              requested |= 4;
            } else if (ordinal == 2) {
              requested |= 2;
            } else if (ordinal == 3) {
              requested |= 8;
            }
            if (first == 0) {
              first = requested;
            }
            index++;
            continue outer;
          }
        }
        // Reached only when none of the four names matched; the catch below rethrows this checked
        // exception without declaring it.
        throw new NoSuchFieldException(text.Strings.concat("No such DeviceOrientation: ", string));
      }
      if (requested == 0) {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
      }
      // Masks that contain only compatible orientations map straight to a constant, for example 5
      // (both portraits) maps to USER_PORTRAIT and 15 maps to FULL_USER. Mask 1 takes the default
      // and ends at PORTRAIT.
      switch (requested) {
        case 2:
          return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        case 3:
        case 6:
        case 7:
        case 9:
        case 12:
        case 13:
        case 14:
          // Mixed masks follow the first entry. If the first entry was portraitUp (first is 1),
          // the switch breaks out and the method returns PORTRAIT.
          if (first == 2) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
          }
          if (first == 4) {
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
          }
          if (first == 8) {
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
          }
          break;
        case 4:
          return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        case 5:
          return ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
        case 8:
          return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        case 10:
          return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
        case 11:
          return ActivityInfo.SCREEN_ORIENTATION_USER;
        case 15:
          return ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
        default:
          break;
      }
      return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns the matched overlays in input order and keeps duplicates. An empty array yields an
   * empty list. An unknown name throws NoSuchFieldException, and a non-string element makes
   * getString throw JSONException.
   */
  public static ArrayList decodeSystemUiOverlays(final ChannelHandler handler, final JSONArray array)
          throws NoSuchFieldException, JSONException {
    final ArrayList list = new ArrayList();
    int index = 0;
    outer:
    while (index < array.length()) {
      final String string = array.getString(index);
      // Only ordinals 0 and 1 are added, so a matching overlay with any other ordinal is consumed
      // without being added to the list.
      for (channels.SystemUiOverlay overlay : channels.SystemUiOverlay.values()) {
        if (overlay.encodedName.equals(string)) {
          final int ordinal = overlay.ordinal();
          if (ordinal == 0) {
            list.add(channels.SystemUiOverlay.TOP_OVERLAYS);
          } else if (ordinal == 1) {
            list.add(channels.SystemUiOverlay.BOTTOM_OVERLAYS);
          }
          index++;
          continue outer;
        }
      }
      throw new NoSuchFieldException(text.Strings.concat("No such SystemUiOverlay: ", string));
    }
    return list;
  }

  /**
   * Returns the matched value's ordinal plus one for ordinals 0 to 2, and 4 for any other ordinal.
   * An unknown or null mode ends in NoSuchFieldException, which is rethrown unchecked.
   */
  public static int decodeSystemUiMode(final ChannelHandler handler, final String encodedMode) {
    try {
      for (int value : enums.EnumValues.values(4)) {
        final String encoded;
        if (value == 1) {
          encoded = "SystemUiMode.leanBack";
        } else if (value == 2) {
          encoded = "SystemUiMode.immersive";
        } else if (value == 3) {
          encoded = "SystemUiMode.immersiveSticky";
        } else if (value == 4) {
          encoded = "SystemUiMode.edgeToEdge";
        } else {
          throw null;
        }
        if (encoded.equals(encodedMode)) {
          final int ordinal = enums.EnumValues.ordinal(value);
          if (ordinal == 0) {
            return 1;
          }
          if (ordinal == 1) {
            return 2;
          }
          if (ordinal == 2) {
            return 3;
          }
          return 4;
        }
      }
      throw new NoSuchFieldException(text.Strings.concat("No such SystemUiMode: ", encodedMode));
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * A key that is missing or JSON null gives null for colors and contrast flags and 0 for icon
   * brightness. A present value of the wrong type makes getInt, getBoolean or getString throw
   * JSONException.
   */
  public static support.SystemChromeStyle decodeSystemChromeStyle(final ChannelHandler handler, final JSONObject object)
          throws JSONException {
    final Integer statusBarColor = !object.isNull("statusBarColor")
            ? Integer.valueOf(object.getInt("statusBarColor")) : null;
    final int statusBarIconBrightness = !object.isNull("statusBarIconBrightness")
            ? androidx.datastore.preferences.protobuf.c_2.decodeBrightness(object.getString("statusBarIconBrightness")) : 0;
    final Boolean statusBarContrastEnforced = !object.isNull("systemStatusBarContrastEnforced")
            ? Boolean.valueOf(object.getBoolean("systemStatusBarContrastEnforced")) : null;
    final Integer navigationBarColor = !object.isNull("systemNavigationBarColor")
            ? Integer.valueOf(object.getInt("systemNavigationBarColor")) : null;
    final int navigationBarIconBrightness = !object.isNull("systemNavigationBarIconBrightness")
            ? androidx.datastore.preferences.protobuf.c_2.decodeBrightness(object.getString("systemNavigationBarIconBrightness"))
            : 0;
    final Integer navigationBarDividerColor = !object.isNull("systemNavigationBarDividerColor")
            ? Integer.valueOf(object.getInt("systemNavigationBarDividerColor")) : null;
    final Boolean navigationBarContrastEnforced = !object.isNull("systemNavigationBarContrastEnforced")
            ? Boolean.valueOf(object.getBoolean("systemNavigationBarContrastEnforced")) : null;
    return new support.SystemChromeStyle(statusBarColor, statusBarIconBrightness, statusBarContrastEnforced,
            navigationBarColor, navigationBarIconBrightness, navigationBarDividerColor, navigationBarContrastEnforced);
  }

  public static ChannelHandler forEngine(final EngineConfig engine) {
    return new ChannelHandler(0, engine, EntryList.of(engine.entries()));
  }

  /**
   * Looks the name up as a string resource in the package stored by the Context constructor.
   * getIdentifier returns 0 when nothing matches, and the method then returns null instead of
   * throwing.
   */
  public String getStringResource(final String name) {
    final String mResourcePackageName = (String) this.extra;
    final Resources mResources = (Resources) this.payload;
    final int identifier = mResources.getIdentifier(name, "string", mResourcePackageName);
    if (identifier == 0) {
      return null;
    }
    return mResources.getString(identifier);
  }

  /**
   * Notifies the wrapped callback first, then stops any pending popup show. It cancels a running
   * fade before starting a new fade to alpha 0, so only one animator drives the view. Finally it
   * clears the action mode and asks the sub-decor to reapply insets.
   */
  public void finishActionMode(final actionmode.SupportActionMode actionMode) {
    final util.ActionModeCallback callback = (util.ActionModeCallback) payload;
    callback.wrappedCallback.onDestroyActionMode(callback.wrapMode(actionMode));
    final delegate.WindowDelegate windowDelegate = (delegate.WindowDelegate) extra;
    if (windowDelegate.actionModePopup != null) {
      windowDelegate.window.getDecorView().removeCallbacks(windowDelegate.showActionModePopup);
    }

    if (windowDelegate.actionModeView != null) {
      final animation.ViewAnimator running = windowDelegate.fadeAnimation;
      if (running != null) {
        running.cancel();
      }

      final animation.ViewAnimator fade = animation.ViewSupport.animate(windowDelegate.actionModeView);
      fade.alpha(0.0f);
      windowDelegate.fadeAnimation = fade;
      fade.setListener(new delegate.AnimationListener(this, 2));
    }
    windowDelegate.actionMode = null;
    windowDelegate.subDecor.requestApplyInsets();
  }

  /**
   * The menu cache maps each raw menu to one wrapper, so repeated prepare calls on the same menu
   * reuse the same WrappedMenu instead of building a new one.
   */
  public boolean prepareActionMode(actionmode.SupportActionMode mode, final Menu menu) {
    ((delegate.WindowDelegate) this.extra).subDecor.requestApplyInsets();

    final util.ActionModeCallback callback = (util.ActionModeCallback) this.payload;
    final actionmode.ActionModeWrapper wrappedMode = callback.wrapMode(mode);
    final collection.SimpleMap menuCache = callback.menus;
    Menu wrappedMenu = (Menu) menuCache.get(menu);
    if (wrappedMenu == null) {
      wrappedMenu = new menus.WrappedMenu(callback.context, (menus.MenuImpl) menu);
      menuCache.put(menu, wrappedMenu);
    }
    return callback.wrappedCallback.onPrepareActionMode(wrappedMode, wrappedMenu);
  }

  /**
   * A result code of 0 posts the typeface task; any other code posts a failure task that carries
   * that code, both through the stored executor.
   */
  public void applyFontChange(final fonts.FontResult fontResult) {
    final fonts.CallbackExecutor mHandler = (fonts.CallbackExecutor) this.extra;
    final channels.FontCallback fontChange = (channels.FontCallback) this.payload;
    final int status = fontResult.result;
    if (status == 0) {
      mHandler.execute(new fonts.TypefaceTask(0, fontChange, fontResult.typeface));
    } else {
      mHandler.execute(new fonts.FailureTask(fontChange, status));
    }
  }

  /**
   * Keys the factory by its key class and primitive class pair. Registering an equal factory again
   * returns quietly, and a non-equal factory for an existing pair fails through failFor. Equality
   * is checked in both directions. A null factory reaches failNull.
   */
  public void registerPrimitive(final PrimitiveFactory factory) throws GeneralSecurityException {
    final HashMap mPrimitiveConstructorMap = (HashMap) this.payload;
    if (factory != null) {
      final PrimitiveKey entry = new PrimitiveKey(factory.keyClass, factory.primitiveClass);
      if (mPrimitiveConstructorMap.containsKey(entry)) {
        final PrimitiveFactory mappedValue = (PrimitiveFactory) mPrimitiveConstructorMap.get(entry);
        if (mappedValue.equals(factory) && factory.equals(mappedValue)) {
          return;
        }
        util.Errors.failFor(entry, "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
      } else {
        mPrimitiveConstructorMap.put(entry, factory);
      }
      return;
    }
    util.Errors.failNull("primitive constructor must be non-null");
  }

  /**
   * Accepts only 32, 48 or 64 bytes and throws InvalidAlgorithmParameterException for anything
   * else. The boxed value is what buildParameters later reads from payload.
   */
  public void setKeySize(final int keySize) throws InvalidAlgorithmParameterException {
    if (keySize != 32 && keySize != 48 && keySize != 64) {
      throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", keySize));
    }
    this.payload = keySize;
  }

  /**
   * Caches one result per minimum version, and -1 means no entry yet. On a miss it scans the
   * cached keys: if a higher minimum version already returned 0, the result is 0 without a new
   * check. Example: cache {20:0}, request 15 gives 0 and stores 15→0. Otherwise the checker runs
   * while the lock is held and its answer is cached.
   */
  public int getServiceVersion(Context mContext, final com.google.android.gms.common.internal.a_2 gmsClient) {
    checks.Require.notNull(mContext);
    checks.Require.notNull(gmsClient);
    final int minVersion = gmsClient.f();
    final SparseIntArray cached = (SparseIntArray) this.payload;
    final int value;
    synchronized (cached) {
      value = cached.get(minVersion, -1);
    }
    if (value != -1) {
      return value;
    }

    synchronized (cached) {
      int result = 0;
      int i = 0;
      while (true) {
        if (i >= cached.size()) {
          result = -1;
          break;
        }
        final int key = cached.keyAt(i);
        if (key > minVersion && cached.get(key) == 0) {
          break;
        }
        i++;
      }

      if (result == -1) {
        result = ((availability.AvailabilityChecker) this.extra).checkVersion(mContext, minVersion);
      }

      cached.put(minVersion, result);
      return result;
    }
  }

  @Override
  public void handleEvent(final KeyEvent keyEvent, final checks.KeyEventCallback callback) {
    // Only key-down and key-up events are forwarded; any other action replies false right away.
    final int action = keyEvent.getAction();
    if (action == KeyEvent.ACTION_DOWN || action == KeyEvent.ACTION_UP) {
      // Each down or up code point goes through the combiner, so a dead key can combine with the
      // next key into the character that is sent.
      final Character character = ((keyboard.CharacterCombiner) this.extra).combine(keyEvent.getUnicodeChar());

      final host.ChannelHolder holder = (host.ChannelHolder) this.payload;
      final support.ReplyAdapter reply = new support.ReplyAdapter(callback, 1);
      final androidx.lifecycle.BusChannel channel = (androidx.lifecycle.BusChannel) holder.delegate;
      final HashMap hashMap = new HashMap();

      String typeName = "keydown";
      if (action != KeyEvent.ACTION_DOWN) {
        typeName = "keyup";
      }
      hashMap.put("type", typeName);
      hashMap.put("keymap", "android");
      hashMap.put("flags", keyEvent.getFlags());
      hashMap.put("plainCodePoint", keyEvent.getUnicodeChar(0));
      hashMap.put("codePoint", keyEvent.getUnicodeChar());
      hashMap.put("keyCode", keyEvent.getKeyCode());
      hashMap.put("scanCode", keyEvent.getScanCode());
      hashMap.put("metaState", keyEvent.getMetaState());
      hashMap.put("character", character.toString());
      hashMap.put("source", keyEvent.getSource());
      hashMap.put("deviceId", keyEvent.getDeviceId());
      hashMap.put("repeatCount", keyEvent.getRepeatCount());

      // The message map is sent on the key-event channel, and the reply goes back to the caller's
      // callback through two nested adapters.
      channel.send(hashMap, new support.ReplyAdapter(reply, 2));
      return;
    }
    callback.onHandled(false);
  }

  @Override
  public void b(final boolean enabled) {
    ((io.flutter.plugin.platform.k_2) ((io.flutter.plugin.platform.k_2) this.payload).z.b).v = enabled;
  }

  @Override
  public void c(final io.flutter.view.h_2 bridge) {
    ((io.flutter.plugin.platform.k_2) this.payload).m.a = bridge;
    ((io.flutter.plugin.platform.j_2) this.extra).f.a = bridge;
  }

  /**
   * Calls the extra's j with the view id before the payload handles it. The same order, extra
   * first and then the payload's z, repeats in f, g, i, l, s and t.
   */
  @Override
  public boolean d(final int viewId) {
    ((io.flutter.plugin.platform.j_2) this.extra).j(viewId);
    return ((io.flutter.plugin.platform.k_2) this.payload).d(viewId);
  }

  @Override
  public long e(final messaging.ViewRequest request) {
    ((io.flutter.plugin.platform.k_2) this.payload).z.e(request);
    throw null;
  }

  @Override
  public void f(final int viewId, final double first, final double second) {
    ((io.flutter.plugin.platform.j_2) this.extra).j(viewId);
    ((io.flutter.plugin.platform.k_2) this.payload).z.f(viewId, first, second);
  }

  @Override
  public void g(final int viewId, final int value) {
    ((io.flutter.plugin.platform.j_2) this.extra).j(viewId);
    ((io.flutter.plugin.platform.k_2) this.payload).z.g(viewId, value);
  }

  /**
   * With no keyboard handler bound yet, this replies with the last map it stored, which starts as
   * the empty map from the InputBinding constructor. Only getKeyboardState is served; any other
   * method gets notImplemented.
   */
  @Override
  public void onCall(channels.ChannelCall call, final channels.ChannelResult result) {
    final androidx.lifecycle.BusChannel mKeyboardHandler = (androidx.lifecycle.BusChannel) ((input.InputBinding) this.extra).target;
    if (mKeyboardHandler == null) {
      result.success((Map) this.payload);
      return;
    }

    if (!call.method.equals("getKeyboardState")) {
      result.notImplemented();
      return;
    }

    try {
      // Stores an unmodifiable view of the responder's pressed keys, so later key changes show up
      // in it; this map is also what the unbound branch replies with.
      this.payload = Collections.unmodifiableMap(
              ((keyboard.EmbedderResponder) ((keyboard.KeyResponder[]) mKeyboardHandler.state)[0]).pressedKeys);
    } catch (IllegalStateException ex) {
      result.error("error", ex.getMessage(), null);
    }
    result.success((Map) this.payload);
  }

  @Override
  public void i(final channels.ViewTouch touch, final TouchReply reply) {
    ((io.flutter.plugin.platform.j_2) this.extra).j(touch.viewId);
    ((io.flutter.plugin.platform.k_2) this.payload).z.i(touch, reply);
  }

  @Override
  public void j(final int viewId) {
    ((io.flutter.plugin.platform.j_2) this.extra).j(viewId);
    ((io.flutter.plugin.platform.k_2) this.payload).j(viewId);
  }

  @Override
  public void k() {
    ((io.flutter.plugin.platform.k_2) this.payload).k();
    ((io.flutter.plugin.platform.j_2) this.extra).k();
  }

  @Override
  public void l(final int viewId) {
    ((io.flutter.plugin.platform.j_2) this.extra).j(viewId);
    ((io.flutter.plugin.platform.k_2) this.payload).z.l(viewId);
  }

  @Override
  public void m(final messaging.ViewRequest request) {
    ((io.flutter.plugin.platform.k_2) this.payload).z.m(request);
    throw null;
  }

  /**
   * Kind 22 computes an AES-CMAC tag and truncates it to outputLength, so 8 returns the first 8 of
   * the 16 tag bytes. Other kinds send inputs of at most 64 bytes to the digest in payload and
   * longer inputs to the nested handler in extra.
   */
  @Override
  public byte[] compute(final byte[] input, final int outputLength) {
    try {
      if (this.kind != 22) {
        if (input.length <= 64) {
          return ((digest.DigestFunction) this.payload).compute(input, outputLength);
        }
        return ((ChannelHandler) this.extra).compute(input, outputLength);
      }
      // A CMAC tag is one AES block of 16 bytes, so a longer output cannot be produced.
      if (outputLength > 16) {
        throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
      }

      // A new Mac is created and keyed on every call, so calls on this handler share no Mac state.
      final Mac mac = Mac.getInstance("AESCMAC", (Provider) this.extra);
      mac.init((SecretKeySpec) this.payload);
      final byte[] tag = mac.doFinal(input);
      if (outputLength == tag.length) {
        return tag;
      }
      return Arrays.copyOf(tag, outputLength);
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Removes this handler's config entry from the settings channel queue, then logs an error if
   * other entries are still queued after the removal.
   */
  @Override
  public void reply(final Object message) {
    final androidx.lifecycle.BusChannel mChannel = (androidx.lifecycle.BusChannel) this.extra;
    final ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mChannel.state;
    final channels.ConfigEntry entry = (channels.ConfigEntry) this.payload;
    queue.remove(entry);
    if (!queue.isEmpty()) {
      Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + entry.generation);
    }
  }

  /**
   * Runs whatever the task's outcome and removes this handler's completion source from a
   * collection held by the owner.
   */
  @Override
  public void onComplete(final Task task) {
    ((com.google.android.gms.common.api.internal.j_2) this.extra).b.remove((TaskCompletionSource) this.payload);
  }

  @Override
  public void s(final int viewId) {
    ((io.flutter.plugin.platform.j_2) this.extra).j(viewId);
    ((io.flutter.plugin.platform.k_2) this.payload).z.s(viewId);
  }

  @Override
  public void t(final channels.ViewResize resize) {
    ((io.flutter.plugin.platform.j_2) this.extra).j(resize.viewId);
    ((io.flutter.plugin.platform.k_2) this.payload).z.t(resize);
  }

  /**
   * A failed task, or a successful result without a "google.messenger" entry, is passed through
   * unchanged. Otherwise the stored bundle in extra is sent through the client, and onSuccessTask
   * chains the shared default callback on the direct executor.
   */
  @Override
  public Object then(final Task task) {
    final boolean successful = task.isSuccessful();
    if (successful) {
      final messaging.RpcClient client = (messaging.RpcClient) this.payload;
      final Bundle bundle = (Bundle) task.getResult();
      if (bundle == null || !bundle.containsKey("google.messenger")) return task;
      return client.send((Bundle) this.extra).onSuccessTask(messaging.DirectExecutor.INSTANCE, tasks.SharedCallback.DEFAULT);
    }
    return task;
  }

  @Override
  public String toString() {
    // Kind 13 prints the target's simple class name followed by the parts collected by add, for
    // example Foo{a=1, b=2}. Kind 16 describes a Dart callback from the stored path and the
    // callback information. Any other kind uses Object.toString.
    StringBuilder sb;
    ArrayList mParts;
    int size;
    switch (this.kind) {
      case 13:
        sb = new StringBuilder(100);

        sb.append(this.extra.getClass().getSimpleName());

        sb.append('{');

        mParts = (ArrayList) this.payload;
        size = mParts.size();

        for (int index = 0; index < size; ++index) {
          sb.append(mParts.get(index));
          if (index < size - 1) {
            sb.append(", ");
          }
        }

        sb.append('}');
        return sb.toString();
      case 16:
        sb = new StringBuilder("DartCallback( bundle path: ");
        sb.append(this.payload);
        sb.append(", library path: ");
        final FlutterCallbackInformation callbackInformation = (FlutterCallbackInformation) this.extra;
        sb.append(callbackInformation.callbackLibraryPath);
        sb.append(", function: ");
        return text.Strings.appendAll(sb, callbackInformation.callbackName, " )");
      default:
        return super.toString();
    }
  }

  @Override
  public void u(final messaging.ViewRequest request) {
    final host.ViewFactoryRegistry registry =
            ((io.flutter.plugin.platform.j_2) ((io.flutter.plugin.platform.j_2) this.extra).s.b).a;
    final String viewType = request.viewType;
    if (registry.factories.get(viewType) == null) {
      throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewType);
    }
    throw new ClassCastException();
  }

  /**
   * Returns false when the extra holds no FlutterJNI; otherwise it asks the JNI whether surface
   * control is enabled.
   */
  @Override
  public boolean v() {
    final FlutterJNI flutterJNI = ((io.flutter.plugin.platform.j_2) this.extra).d;
    if (flutterJNI == null) {
      return false;
    }
    return flutterJNI.IsSurfaceControlEnabled();
  }

  /**
   * Appends one "name=value" part for the kind-13 toString, for example add(3, "x") appends "x=3".
   * String.valueOf turns a null value into "null", and the builder is sized exactly for the
   * result.
   */
  public void add(final Object value, final String name) {
    final int nameLength = name.length();
    final String string = String.valueOf(value);
    final int valueLength = string.length();
    final String part = new StringBuilder(nameLength + 1 + valueLength).append(name).append("=").append(string).toString();
    ((ArrayList) this.payload).add(part);
  }

  /**
   * Both setKeySize and the variant must have been set first; if either is missing, the method
   * reports the problem through failState and returns null.
   */
  public siv.SivParameters buildParameters() {
    final Integer mKeySize = (Integer) this.payload;
    if (mKeySize == null) {
      util.Errors.failState("Key size is not set");
      return null;
    }

    final siv.SivVariant mVariant = (siv.SivVariant) this.extra;
    if (mVariant == null) {
      util.Errors.failState("Variant is not set");
      return null;
    }

    return new siv.SivParameters(mKeySize, mVariant);
  }

  /**
   * Leaves payload and extra null, so the caller must fill whichever slots the role needs.
   */
  public ChannelHandler(final int kind, final boolean unused) {
    this.kind = kind;
  }

  public ChannelHandler(final Object payload, final Object extra, final int kind, final boolean unused) {
    this.kind = kind;
    this.payload = payload;
    this.extra = extra;
  }

  /**
   * Kind 14 stores the app resources and the package name that owns a known string resource;
   * getStringResource searches that package by name.
   */
  public ChannelHandler(final Context context) {
    this.kind = 14;
    checks.Require.notNull(context);
    final Resources resources = context.getResources();
    this.payload = resources;
    this.extra = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
  }

  /**
   * Kind 3 sets exactly one slot based on the binder's interface descriptor: a plain Messenger in
   * payload or a compat messenger in extra. Any other descriptor is logged and raises
   * RemoteException.
   */
  public ChannelHandler(final IBinder binder) throws RemoteException {
    this.kind = 3;
    final String interfaceDescriptor = binder.getInterfaceDescriptor();

    if ("android.os.IMessenger".equals(interfaceDescriptor)) {
      payload = new Messenger(binder);
      extra = null;
    } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
      extra = new messaging.MessengerCompat(binder);
      payload = null;
    } else {
      Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
      throw new RemoteException();
    }
  }

  /**
   * Kind 11 pairs a completion source with its owner so that onComplete can remove the source from
   * the owner.
   */
  public ChannelHandler(final com.google.android.gms.common.api.internal.j_2 owner, final TaskCompletionSource source) {
    this.kind = 11;
    payload = source;
    this.extra = Objects.requireNonNull(owner);
  }

  /**
   * Kind 13 starts with an empty parts list; add fills it and toString prints it under the
   * target's class name.
   */
  public ChannelHandler(final Object target) {
    this.kind = 13;
    this.extra = target;
    this.payload = new ArrayList();
  }

  /**
   * Kind 9 keeps only the name and the client info; the options argument is not stored.
   */
  public ChannelHandler(final String name, final client.ClientInfo info, final com.google.android.gms.common.api.c_2 options) {
    this.kind = 9;
    this.extra = name;
    this.payload = info;
  }

  /**
   * Kind 5 handles key events; the combiner is created per handler, so combining state is never
   * shared between handlers.
   */
  public ChannelHandler(final host.ChannelHolder payload) {
    this.kind = 5;
    this.extra = new keyboard.CharacterCombiner();
    this.payload = payload;
  }

  /**
   * Kind 25 starts with an empty map, so onCall has something to reply with before any keyboard
   * state has been read.
   */
  public ChannelHandler(final input.InputBinding binding) {
    this.kind = 25;
    this.extra = binding;
    this.payload = new HashMap();
  }

  /**
   * Kind 20 registers this handler as the settings channel delegate, and applies the extra view
   * setup only on API 33 and later.
   */
  public ChannelHandler(final View view, final InputMethodManager inputMethodManager, host.ChannelHolder mSettingsChannel) {
    this.kind = 20;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      setup.ViewSetup.apply(view);
    }

    this.extra = view;
    this.payload = inputMethodManager;
    mSettingsChannel.delegate = this;
  }

  /**
   * Kind 12 pairs the store backend with a kind-7 helper that holds a lock and an
   * insertion-ordered map.
   */
  public ChannelHandler(final store.StoreBackend backend) {
    this.kind = 12;
    this.payload = backend;
    this.extra = new ChannelHandler(7);
  }

  /**
   * Kind 18 copies both tables, so later changes to the tables object do not reach this registry,
   * and registering here does not change the tables.
   */
  public ChannelHandler(final RegistryTables tables) {
    this.kind = 18;
    this.payload = new HashMap(tables.constructors);
    this.extra = new HashMap(tables.extras);
  }

  public ChannelHandler(final int kind, final Object extra, final Object payload) {
    this.kind = kind;
    this.extra = extra;
    this.payload = payload;
  }

  /**
   * Kind 27 serves "flutter/platform" and any other kind serves "flutter/localization". Each gets
   * its own channel with the handler attached, and the channel is kept in payload.
   */
  public ChannelHandler(final messenger.MessageBus messageBus, final int kind) {
    this.kind = kind;
    switch (kind) {
      case 27: {
        final host.ChannelHolder handler = new host.ChannelHolder(this, 25);
        final androidx.lifecycle.BusChannel channel =
                new androidx.lifecycle.BusChannel(messageBus, "flutter/platform", codec.PlatformCodec.INSTANCE, 19);
        this.payload = channel;
        channel.setHandler(handler);
        return;
      }
      default: {
        final host.ChannelHolder handler = new host.ChannelHolder(this, 23);
        final androidx.lifecycle.BusChannel channel =
                new androidx.lifecycle.BusChannel(messageBus, "flutter/localization", codec.PlatformCodec.INSTANCE, 19);
        this.payload = channel;
        channel.setHandler(handler);
        return;
      }
    }
  }

  /**
   * Construction fails through failState when the compatibility check rejects CMAC. The key length
   * is only checked later, when compute initializes the Mac.
   */
  public ChannelHandler(final byte[] key, final Provider provider) {
    this.kind = 22;
    if (!androidx.datastore.preferences.protobuf.c_2.isCompatible(1)) {
      util.Errors.failState("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
      throw null;
    }
    this.payload = new SecretKeySpec(key, "AES");
    this.extra = provider;
  }

  /**
   * Kind 28 keeps only the package manager; the process-text channel is built only to attach its
   * handler and is not stored.
   */
  public ChannelHandler(final messenger.MessageBus messageBus, final PackageManager packageManager) {
    this.kind = 28;
    final input.InputBinding handler = new input.InputBinding(this, 23);
    this.payload = packageManager;
    new androidx.lifecycle.BusChannel(messageBus, "flutter/processtext", codec.ProcessTextCodec.INSTANCE, 19).setHandler(handler);
  }

  /**
   * A null keysetName fails before any preferences are opened. The editor comes from the default
   * preferences, or from a private named file when prefFileName is given, always through the
   * application context.
   */
  public ChannelHandler(final Context context, final String keysetName, final String prefFileName) {
    this.kind = 17;
    if (keysetName == null) {
      support.Checks.fail("keysetName cannot be null");
      throw null;
    }
    this.extra = keysetName;
    final Context applicationContext = context.getApplicationContext();
    if (prefFileName == null) {
      this.payload = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
    } else {
      this.payload = applicationContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit();
    }
  }

  /**
   * Kind 16 stores the bundle root path and the callback information that toString prints.
   */
  public ChannelHandler(final AssetManager assetManager, final String root, final FlutterCallbackInformation flutterCallbackInformation) {
    this.kind = 16;
    this.payload = root;
    this.extra = flutterCallbackInformation;
  }
}
