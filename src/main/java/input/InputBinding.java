/*
 * Pairs a target object with a fixed int kind, both immutable.
 */
package input;

public final class InputBinding {

  public final Object target;
  public final int kind;

  public InputBinding(final Object target, final int kind) {
    this.target = target;
    this.kind = kind;
  }
}
