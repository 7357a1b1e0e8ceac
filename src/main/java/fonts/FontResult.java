/*
 * A mutable result code and typeface; result starts at 0 and typeface at null.
 */
package fonts;

import android.graphics.Typeface;

public final class FontResult {

  public int result;
  public Typeface typeface;
}
