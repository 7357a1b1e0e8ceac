/*
 * Holds one immutable int, set by the constructor and returned unchanged by f().
 */
package com.google.android.gms.common.internal;

public final class a_2 {

  private final int minVersion;

  public a_2(final int minVersion) {
    this.minVersion = minVersion;
  }

  /** The minimum Play services version that the client needs. */
  public int f() {
    return minVersion;
  }
}
