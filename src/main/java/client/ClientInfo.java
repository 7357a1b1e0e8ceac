/*
 * An interface with no members, usable only as a type.
 */
package client;

public interface ClientInfo {
}
