/*
 * Adds no methods to DigestFunction and gives only a separate type name.
 */
package crypto;

public interface KeyedFunction extends digest.DigestFunction {
}
