/*
 * A value key over a key class and primitive class pair, usable in hash maps.
 */
package plugin.bridge;

import java.util.Objects;

public final class PrimitiveKey {

  public final Class keyClass;
  public final Class primitiveClass;

  public PrimitiveKey(final Class keyClass, final Class primitiveClass) {
    this.keyClass = keyClass;
    this.primitiveClass = primitiveClass;
  }

  @Override
  public boolean equals(final Object other) {
    if (!(other instanceof PrimitiveKey)) {
      return false;
    }
    final PrimitiveKey key = (PrimitiveKey) other;
    // Both classes must be non-null, or equals throws NullPointerException; toString needs them
    // non-null as well.
    return key.keyClass.equals(keyClass) && key.primitiveClass.equals(primitiveClass);
  }

  @Override
  public int hashCode() {
    return Objects.hash(keyClass, primitiveClass);
  }

  @Override
  public String toString() {
    // Example: String and Integer give "String with primitive type: Integer".
    return keyClass.getSimpleName() + " with primitive type: " + primitiveClass.getSimpleName();
  }
}
