/*
 * An interface that declares no methods, usable only as a type.
 */
package plugin.bridge;

public interface TouchReply {
}
