/*
 * A mutable holder of a view type string, which is null until set.
 */
package messaging;

public final class ViewRequest {

  public String viewType;
}
