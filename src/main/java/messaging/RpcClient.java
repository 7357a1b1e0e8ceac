/*
 * Sends one bundle to a remote Messenger and exposes the reply as a Task.
 */
package messaging;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RpcClient {

  public final Messenger service;

  public RpcClient(final Messenger service) {
    this.service = service;
  }

  /** Sends the bundle to the service. The task completes with the bundle of the service's reply. */
  public Task send(final Bundle data) {
    final TaskCompletionSource source = new TaskCompletionSource();
    final Message message = Message.obtain();
    message.setData(data);
    // The reply handler runs on the main looper, so the task completes on the main thread;
    // trySetResult ignores any second reply.
    message.replyTo = new Messenger(new Handler(Looper.getMainLooper(), new Handler.Callback() {
      @Override
      public boolean handleMessage(final Message reply) {
        source.trySetResult(reply.getData());
        return true;
      }
    }));
    try {
      service.send(message);
    } catch (RemoteException e) {
      // A failing send completes the task with the RemoteException instead. Nothing here times
      // out, so a service that never replies leaves the task pending.
      source.trySetException(e);
    }
    return source.getTask();
  }
}
