/*
 * Made only through of(), which copies the given list, so later changes to the source list do not
 * show here.
 */
package plugin.bridge;

import java.util.ArrayList;
import java.util.List;

public final class EntryList {

  public final ArrayList entries;

  private EntryList(final ArrayList entries) {
    this.entries = entries;
  }

  public static EntryList of(final List entries) {
    return new EntryList(new ArrayList(entries));
  }
}
