/*
 * An empty final class with no fields, constructors or methods declared.
 */
package com.google.android.gms.common.api;

public final class c_2 {
}
