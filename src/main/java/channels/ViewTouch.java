/*
 * Holds one mutable view id, which is 0 until assigned.
 */
package channels;

public final class ViewTouch {

  public int viewId;
}
