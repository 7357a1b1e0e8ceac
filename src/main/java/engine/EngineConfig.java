/*
 * Wraps a list of entries and returns that same list rather than a copy.
 */
package engine;

import java.util.List;

public final class EngineConfig {

  private final List entries;

  public EngineConfig(final List entries) {
    this.entries = entries;
  }

  public List entries() {
    return entries;
  }
}
