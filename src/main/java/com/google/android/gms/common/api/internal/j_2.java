/*
 * Holds one public HashSet in field b, empty when the object is made.
 */
package com.google.android.gms.common.api.internal;

import java.util.HashSet;

public final class j_2 {

  // The pending task sources.
  public final HashSet b = new HashSet();
}
