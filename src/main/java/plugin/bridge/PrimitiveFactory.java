/*
 * Stores two class references set at construction. It is not final, so subclasses may extend it.
 */
package plugin.bridge;

/** One factory per (key class, primitive class) pair. Equality is identity. */
public class PrimitiveFactory {

  public final Class keyClass;
  public final Class primitiveClass;

  public PrimitiveFactory(final Class keyClass, final Class primitiveClass) {
    this.keyClass = keyClass;
    this.primitiveClass = primitiveClass;
  }
}
