/*
 * Turns key code points into characters and keeps a pending dead-key accent in the accent field
 * between calls.
 */
package keyboard;

import android.view.KeyCharacterMap;

/** Combines a dead-key accent with the character typed after it. */
public final class CharacterCombiner {

  // The pending accent, 0 when none.
  public int accent;

  public Character combine(final int codePoint) {
    if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
      // Stripping the accent flag leaves the plain accent character; a second accent in a row is
      // folded into the first through getDeadChar.
      final int plain = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
      accent = accent == 0 ? plain : KeyCharacterMap.getDeadChar(accent, plain);
      return (char) plain;
    }
    if (accent != 0) {
      final int combined = KeyCharacterMap.getDeadChar(accent, codePoint);
      accent = 0;
      // getDeadChar gives 0 when the pair has no combined form, and then the accent is dropped and
      // the typed character comes back unchanged.
      if (combined > 0) {
        return (char) combined;
      }
    }
    return (char) codePoint;
  }
}
