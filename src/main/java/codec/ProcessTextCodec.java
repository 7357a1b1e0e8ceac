/*
 * A one-constant enum, so exactly one instance exists.
 */
package codec;

public enum ProcessTextCodec {
  INSTANCE
}
