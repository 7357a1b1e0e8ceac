/*
 * An interface with no members, usable only as a type.
 */
package store;

public interface StoreListener {
}
