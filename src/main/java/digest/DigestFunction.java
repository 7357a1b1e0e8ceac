/*
 * Maps input bytes to an output of the requested length.
 */
package digest;

public interface DigestFunction {

  byte[] compute(byte[] input, int outputLength);
}
