/*
 * A mutable holder for a single int generation counter, which starts at 0.
 */
package channels;

public final class ConfigEntry {

  public int generation;
}
