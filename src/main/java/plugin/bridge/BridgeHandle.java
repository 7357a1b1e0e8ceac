/*
 * An interface with no members, usable only as a type.
 */
package plugin.bridge;

public interface BridgeHandle {
}
