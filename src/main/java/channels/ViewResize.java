/*
 * A mutable holder of one view id, which stays 0 until set.
 */
package channels;

public final class ViewResize {

  public int viewId;
}
