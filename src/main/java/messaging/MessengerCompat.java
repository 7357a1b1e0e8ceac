/*
 * Holds a binder reference fixed at construction.
 */
package messaging;

import android.os.IBinder;

public final class MessengerCompat {

  public final IBinder binder;

  public MessengerCompat(final IBinder binder) {
    this.binder = binder;
  }
}
