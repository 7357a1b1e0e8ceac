/*
 * A single-value enum, giving one shared instance with no state.
 */
package codec;

public enum PlatformCodec {
  INSTANCE
}
