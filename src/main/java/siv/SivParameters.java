/*
 * An immutable key size and variant pair; the key size is boxed, so it may be null.
 */
package siv;

public final class SivParameters {

  public final Integer keySize;
  public final SivVariant variant;

  public SivParameters(final Integer keySize, final SivVariant variant) {
    this.keySize = keySize;
    this.variant = variant;
  }
}
