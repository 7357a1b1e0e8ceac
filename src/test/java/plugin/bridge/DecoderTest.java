/*
 * Tests the static decoders on ChannelHandler that turn wire strings into platform values:
 * orientation lists, system UI overlays and modes, and a system chrome style object. Every decoder
 * is given null as its first argument and must throw NoSuchFieldException for a name it doesn't
 * know.
 */
package plugin.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import channels.SystemUiOverlay;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import support.SystemChromeStyle;

public class DecoderTest {

  /**
   * Adds the DeviceOrientation. prefix that the wire form uses, so tests can list bare names.
   */
  private static int orientations(final String... names) {
    final String[] encoded = new String[names.length];
    for (int i = 0; i < names.length; i++) {
      encoded[i] = "DeviceOrientation." + names[i];
    }
    return ChannelHandler.decodeOrientations(null, new JSONArray(Arrays.asList(encoded)));
  }

  @Test
  public void orientationsMapToAndroidConstants() {
    assertEquals(0, orientations("landscapeLeft"));
    assertEquals(9, orientations("portraitDown"));
    assertEquals(8, orientations("landscapeRight"));
    // Combined sets get their own values: both portraits give 12, and all four orientations give
    // 13.
    assertEquals(12, orientations("portraitUp", "portraitDown"));
    assertEquals(13, orientations("portraitUp", "portraitDown", "landscapeLeft", "landscapeRight"));
  }

  @Test
  public void orientationRules() {
    assertEquals(-1, orientations());
    // A mixed set falls back on the first listed orientation.
    assertEquals(9, orientations("portraitDown", "landscapeLeft"));
    // portraitUp is listed first here, so the result is 1 whatever follows.
    assertEquals(1, orientations("portraitUp", "landscapeRight"));
    assertThrows(NoSuchFieldException.class, () -> orientations("sideways"));
  }

  @Test
  public void overlaysAndModes() throws Exception {
    // Overlays come back as a list in the order they were sent.
    assertEquals(Arrays.asList(SystemUiOverlay.BOTTOM_OVERLAYS, SystemUiOverlay.TOP_OVERLAYS),
            ChannelHandler.decodeSystemUiOverlays(null,
                    new JSONArray(Arrays.asList("SystemUiOverlay.bottom", "SystemUiOverlay.top"))));
    assertThrows(NoSuchFieldException.class,
            () -> ChannelHandler.decodeSystemUiOverlays(null, new JSONArray(Arrays.asList("SystemUiOverlay.left"))));
    assertEquals(2, ChannelHandler.decodeSystemUiMode(null, "SystemUiMode.immersive"));
    assertEquals(4, ChannelHandler.decodeSystemUiMode(null, "SystemUiMode.edgeToEdge"));
    assertThrows(NoSuchFieldException.class, () -> ChannelHandler.decodeSystemUiMode(null, "SystemUiMode.none"));
  }

  @Test
  public void chromeStyle() throws Exception {
    // Absent keys decode to null for colours and to 0 for icon brightness, an explicit JSON null
    // also stays null, and Brightness.dark becomes 2.
    final SystemChromeStyle style = ChannelHandler.decodeSystemChromeStyle(null, new JSONObject(
            "{\"statusBarColor\": 5, \"statusBarIconBrightness\": \"Brightness.dark\","
            + " \"systemNavigationBarColor\": null, \"systemNavigationBarContrastEnforced\": true}"));
    assertEquals(Integer.valueOf(5), style.statusBarColor);
    assertEquals(2, style.statusBarIconBrightness);
    assertNull(style.navigationBarColor);
    assertNull(style.navigationBarDividerColor);
    assertEquals(0, style.navigationBarIconBrightness);
    assertEquals(Boolean.TRUE, style.navigationBarContrastEnforced);
    assertThrows(NoSuchFieldException.class, () -> ChannelHandler.decodeSystemChromeStyle(null,
            new JSONObject("{\"statusBarIconBrightness\": \"Brightness.dim\"}")));
  }
}
