/*
 * Robolectric tests that drive ChannelHandler through its many constructors and judge each role by
 * what can be seen from outside: the arguments a BusChannel delivers, the wrappers stored on the
 * MessageBus, the calls recorded by the view controllers, and Task results. Callbacks and results
 * are Recorder proxies that write into `seen`, so one list comparison checks order and values
 * together. JUnit makes a new instance for each test, so `bus`, `channel` and `seen` start fresh
 * every time. Tests whose replies are posted to the main looper idle it before asserting.
 */
package plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.lifecycle.BusChannel;
import channels.ChannelCall;
import channels.ChannelResult;
import checks.KeyEventCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import io.flutter.plugin.platform.j_2;
import io.flutter.plugin.platform.k_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import messenger.MessageBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

  private final MessageBus bus = new MessageBus();
  private final BusChannel channel = new BusChannel(bus, "flutter/keyevent", codec.PlatformCodec.INSTANCE, 19);
  private final List<Object> seen = new ArrayList<>();

  /**
   * Sends one KEYCODE_A event with scan code 30 and returns what the channel's handler received; a
   * null answer registers no handler, so nobody replies.
   */
  private List<Object> sendKey(final int action, final Object answer) {
    final List<Object> received = new ArrayList<>();
    if (answer != null) {
      channel.setHandler((codec.CallHandler) (call, result) -> {
        received.add(call.arguments);
        result.success(answer);
      });
    }
    final ChannelHandler handler = new ChannelHandler(new host.ChannelHolder(channel, 0));
    handler.handleEvent(new KeyEvent(0, 0, action, KeyEvent.KEYCODE_A, 0, 0, 0, 30), Recorder.record(KeyEventCallback.class, seen));
    return received;
  }

  @Test
  public void keyEventIsSentAndReceiverAnswers() {
    // Key-down is encoded as type keydown, with keyCode and scanCode copied from the KeyEvent.
    final Map sent = (Map) sendKey(KeyEvent.ACTION_DOWN, Collections.singletonMap("handled", true)).get(0);
    assertEquals("keydown", sent.get("type"));
    assertEquals(KeyEvent.KEYCODE_A, sent.get("keyCode"));
    assertEquals(30, sent.get("scanCode"));
    assertEquals(Arrays.asList("onHandled", true), seen);
  }

  @Test
  public void keyEventNotHandled() {
    // This unanswered key-up must still end in onHandled(false), the first pair below.
    sendKey(KeyEvent.ACTION_UP, null);
    // Neither down nor up: answered at once, nothing sent.
    assertTrue(sendKey(KeyEvent.ACTION_MULTIPLE, Collections.emptyMap()).isEmpty());
    assertEquals(Arrays.asList("onHandled", false, "onHandled", false), seen);
  }

  @Test
  public void keyboardState() {
    final keyboard.EmbedderResponder responder = new keyboard.EmbedderResponder();
    responder.handleEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0, 0, 0, 30),
            Recorder.record(KeyEventCallback.class, seen));
    // The handler reads pressed keys from channel.state; this responder saw key A go down, so the
    // state must map scan code 30 to KEYCODE_A, both as longs.
    channel.state = new keyboard.KeyResponder[] {responder};
    final ChannelResult result = Recorder.record(ChannelResult.class, seen);
    new ChannelHandler(new input.InputBinding(channel, 0)).onCall(new ChannelCall("getKeyboardState", null), result);
    new ChannelHandler(new input.InputBinding(channel, 0)).onCall(new ChannelCall("setKeyboardState", null), result);
    // Without a channel the getter must still succeed, with an empty map.
    new ChannelHandler(new input.InputBinding(null, 0)).onCall(new ChannelCall("getKeyboardState", null), result);
    assertEquals(Arrays.asList("onHandled", true, "success", Collections.singletonMap(30L, (long) KeyEvent.KEYCODE_A),
            "notImplemented", "success", Collections.emptyMap()), seen);
  }

  @Test
  public void settingsReplyRemovesTheAnsweredEntry() {
    final channels.ConfigEntry first = new channels.ConfigEntry();
    final channels.ConfigEntry second = new channels.ConfigEntry();
    channel.state = new ConcurrentLinkedQueue(Arrays.asList(first, second));
    // The handler for `first` is the reply callback and must remove only its own entry, leaving
    // `second`; the check runs with no looper idle.
    channel.send(Collections.emptyMap(), new ChannelHandler(0, channel, first));
    assertEquals(Collections.singletonList(second), new ArrayList((ConcurrentLinkedQueue) channel.state));
  }

  @Test
  public void channelsRegisterOnTheBus() {
    // Each constructor must register itself on the bus under its channel name, and the assertions
    // find it through the wrapper stored in bus.handlers.
    final ChannelHandler platform = new ChannelHandler(bus, 27);
    final ChannelHandler localization = new ChannelHandler(bus, 0);
    final ChannelHandler processText = new ChannelHandler(bus, RuntimeEnvironment.getApplication().getPackageManager());
    assertSame(platform, ((host.ChannelHolder) bus.handlers.get("flutter/platform")).delegate);
    assertSame(localization, ((host.ChannelHolder) bus.handlers.get("flutter/localization")).delegate);
    assertSame(processText, ((input.InputBinding) bus.handlers.get("flutter/processtext")).target);
  }

  @Test
  public void textInputViewTakesNoHandwriting() {
    final View view = new View(RuntimeEnvironment.getApplication());
    final host.ChannelHolder holder = new host.ChannelHolder(null, 0);
    // Construction must make the handler the holder's delegate and switch off automatic
    // handwriting on the view.
    final ChannelHandler handler = new ChannelHandler(view,
            RuntimeEnvironment.getApplication().getSystemService(InputMethodManager.class), holder);
    assertSame(handler, holder.delegate);
    assertFalse(view.isAutoHandwritingEnabled());
  }

  @Test
  public void platformViewCallsReachTheirControllers() {
    final k_2 virtualDisplay = new k_2();
    final j_2 hybrid = new j_2();
    final ChannelHandler views = new ChannelHandler(0, hybrid, virtualDisplay);
    // b(true) sets virtualDisplay.v, and c(bridge) reaches both accessibility holders; d, j and k
    // go to the virtual-display controller, while f, g, i, l, s and t go to its ViewChannel.
    views.b(true);
    final io.flutter.view.h_2 bridge = new io.flutter.view.h_2() { };
    views.c(bridge);
    views.d(1);
    views.f(2, 1.0, 2.0);
    views.g(3, 1);
    final channels.ViewTouch touch = new channels.ViewTouch();
    views.i(touch, null);
    views.j(4);
    views.k();
    views.l(5);
    views.s(6);
    final channels.ViewResize resize = new channels.ViewResize();
    views.t(resize);
    assertTrue(virtualDisplay.v);
    assertSame(bridge, virtualDisplay.m.a);
    assertSame(bridge, hybrid.f.a);
    assertEquals(Arrays.asList(Arrays.asList("d", 1), Arrays.asList("j", 4), Arrays.asList("k")), virtualDisplay.calls);
    assertEquals(Arrays.asList(Arrays.asList("f", 2, 1.0, 2.0), Arrays.asList("g", 3, 1), Arrays.asList("i", touch, null),
            Arrays.asList("l", 5), Arrays.asList("s", 6), Arrays.asList("t", resize)), virtualDisplay.z.calls);
    // Every call also reaches the hybrid controller as j with its view id, or as j(0) for i and t,
    // which carry none; k passes on as k.
    assertEquals(Arrays.asList(Arrays.asList("j", 1), Arrays.asList("j", 2), Arrays.asList("j", 3), Arrays.asList("j", 0),
            Arrays.asList("j", 4), Arrays.asList("k"), Arrays.asList("j", 5), Arrays.asList("j", 6), Arrays.asList("j", 0)),
            hybrid.calls);
    // v() must stay false until the hybrid controller holds a FlutterJNI with surface control
    // enabled.
    assertFalse(views.v());
    hybrid.d = new io.flutter.embedding.engine.FlutterJNI();
    hybrid.d.surfaceControlEnabled = true;
    assertTrue(views.v());
  }

  @Test
  public void platformViewCreation() {
    final j_2 hybrid = new j_2();
    final ChannelHandler views = new ChannelHandler(0, hybrid, new k_2());
    final messaging.ViewRequest request = new messaging.ViewRequest();
    request.viewType = "map";
    // u refuses a type with no registered factory and casts any registered one, so a plain Object
    // fails with ClassCastException; e must refuse outright.
    assertThrows(IllegalStateException.class, () -> views.u(request));
    hybrid.a.factories.put("map", new Object());
    assertThrows(ClassCastException.class, () -> views.u(request));
    assertThrows(IllegalStateException.class, () -> views.e(request));
  }

  @Test
  public void messengerByDescriptor() throws Exception {
    // The binder's descriptor picks the wrapper: a Messenger binder goes to `payload`, the
    // IMessengerCompat descriptor goes to `extra`, and any other descriptor must throw
    // RemoteException.
    final ChannelHandler platform = new ChannelHandler(new Messenger(new Handler(Looper.getMainLooper())).getBinder());
    assertTrue(platform.payload instanceof Messenger);
    final ChannelHandler compat = new ChannelHandler(new Binder("com.google.android.gms.iid.IMessengerCompat"));
    assertTrue(compat.extra instanceof messaging.MessengerCompat);
    assertThrows(RemoteException.class, () -> new ChannelHandler(new Binder("other")));
  }

  @Test
  public void rpcContinuationResendsWhenAskedTo() throws Exception {
    final Messenger service = new Messenger(new Handler(Looper.getMainLooper(), message -> {
      final Message reply = Message.obtain();
      // Echoing the request's data lets the test see that the original request was the one resent.
      reply.setData(new Bundle(message.getData()));
      reply.getData().putString("answer", "yes");
      try {
        message.replyTo.send(reply);
      } catch (RemoteException e) {
        throw new AssertionError(e);
      }
      return true;
    }));
    final Bundle request = new Bundle();
    request.putString("request", "token");
    final ChannelHandler continuation = new ChannelHandler(0, request, new messaging.RpcClient(service));
    final Bundle redirect = new Bundle();
    // A result holding this key makes the continuation resend `request` through the RpcClient; a
    // result without it, like `plain`, comes back as the same task.
    redirect.putString("google.messenger", "");
    final Task resent = (Task) continuation.then(Tasks.forResult(redirect));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("token", ((Bundle) resent.getResult()).getString("request"));
    assertEquals("yes", ((Bundle) resent.getResult()).getString("answer"));
    final Task plain = Tasks.forResult(new Bundle());
    assertSame(plain, continuation.then(plain));
  }

  @Test
  public void completedTaskLeavesItsOwner() {
    final com.google.android.gms.common.api.internal.j_2 owner = new com.google.android.gms.common.api.internal.j_2();
    final TaskCompletionSource source = new TaskCompletionSource();
    owner.b.add(source);
    // The listener must take its source out of owner.b on completion; listeners added without an
    // executor run on the main thread, hence the idle.
    source.getTask().addOnCompleteListener(new ChannelHandler(owner, source));
    source.setResult("done");
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(owner.b.isEmpty());
  }
}
