/*
 * Declares no methods and serves only as a type.
 */
package store;

public interface StoreBackend {
}
