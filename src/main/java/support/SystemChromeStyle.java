/*
 * An immutable snapshot of status bar and navigation bar styling. The colors and contrast flags
 * are boxed, so each of them can be null, while the two icon brightness values are plain ints.
 */
package support;

public final class SystemChromeStyle {

  public final Integer statusBarColor;
  /**
   * Icon brightness as an int, such as the 1 or 2 that c_2.decodeBrightness returns for the light
   * and dark names.
   */
  public final int statusBarIconBrightness;
  /**
   * A null Boolean here differs from false; a reader must check for null before unboxing.
   */
  public final Boolean statusBarContrastEnforced;
  public final Integer navigationBarColor;
  public final int navigationBarIconBrightness;
  public final Integer navigationBarDividerColor;
  public final Boolean navigationBarContrastEnforced;

  public SystemChromeStyle(final Integer statusBarColor, final int statusBarIconBrightness,
          final Boolean statusBarContrastEnforced, final Integer navigationBarColor, final int navigationBarIconBrightness,
          final Integer navigationBarDividerColor, final Boolean navigationBarContrastEnforced) {
    this.statusBarColor = statusBarColor;
    this.statusBarIconBrightness = statusBarIconBrightness;
    this.statusBarContrastEnforced = statusBarContrastEnforced;
    this.navigationBarColor = navigationBarColor;
    this.navigationBarIconBrightness = navigationBarIconBrightness;
    this.navigationBarDividerColor = navigationBarDividerColor;
    this.navigationBarContrastEnforced = navigationBarContrastEnforced;
  }
}
