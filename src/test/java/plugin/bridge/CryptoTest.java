/*
 * Tests ChannelHandler in its crypto roles: AES-CMAC over the Bouncy Castle provider, a handler
 * that splits inputs by length between two CMAC handlers, a registry of primitive factories keyed
 * by input and output class, and a builder of SIV parameters. Expected tags are fixed vectors
 * compared byte for byte. MESSAGE is 64 bytes, four AES blocks.
 */
package plugin.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;
import java.util.HexFormat;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import siv.SivParameters;
import siv.SivVariant;

public class CryptoTest {

  private static final byte[] KEY = hex("2b7e151628aed2a6abf7158809cf4f3c");
  private static final byte[] MESSAGE = hex("6bc1bee22e409f96e93d7e117393172aae2d8a571e03ac9c9eb76fac45af8e51"
          + "30c81c46a35ce411e5fbc1191a0a52eff69f2445df4f9b17ad2b417be66c3710");

  private static byte[] hex(final String text) {
    return HexFormat.of().parseHex(text);
  }

  private static ChannelHandler cmac(final byte[] key) {
    return new ChannelHandler(key, new BouncyCastleProvider());
  }

  @Test
  public void aesCmacMatchesRfc4493() {
    final ChannelHandler cmac = cmac(KEY);
    // Empty input covers CMAC's padded final block, while the 16-byte and 64-byte inputs end on a
    // full block.
    assertArrayEquals(hex("bb1d6929e95937287fa37d129b756746"), cmac.compute(new byte[0], 16));
    assertArrayEquals(hex("070a16b46b4d4144f79bdd9dd04a287c"), cmac.compute(Arrays.copyOf(MESSAGE, 16), 16));
    assertArrayEquals(hex("51f0bebf7e3b9d92fc49741779363cfe"), cmac.compute(MESSAGE, 16));
    // A shorter length cuts the tag; a longer one than the tag is refused.
    assertArrayEquals(hex("51f0bebf7e3b9d92fc49"), cmac.compute(MESSAGE, 10));
    assertThrows(InvalidAlgorithmParameterException.class, () -> cmac.compute(MESSAGE, 17));
  }

  @Test
  public void aesCmacRefusedInFipsOnlyMode() {
    // The FIPS-only switch is a static flag, so the finally block clears it to leave later tests
    // in the same JVM unaffected.
    androidx.datastore.preferences.protobuf.c_2.fipsOnly = true;
    try {
      assertThrows(IllegalStateException.class, () -> cmac(KEY));
    } finally {
      androidx.datastore.preferences.protobuf.c_2.fipsOnly = false;
    }
  }

  @Test
  public void splitHandlerSendsLongInputsToExtra() {
    final ChannelHandler shortInputs = cmac(KEY);
    final ChannelHandler longInputs = cmac(new byte[16]);
    // The two parts use different keys, so the tag shows which one ran: the 64-byte MESSAGE goes
    // to the first, and 65 bytes go to the second.
    final ChannelHandler split = new ChannelHandler(shortInputs, longInputs, 0, false);
    assertArrayEquals(shortInputs.compute(MESSAGE, 16), split.compute(MESSAGE, 16));
    final byte[] longer = Arrays.copyOf(MESSAGE, 65);
    assertArrayEquals(longInputs.compute(longer, 16), split.compute(longer, 16));
  }

  @Test
  public void primitiveRegistry() throws Exception {
    final ChannelHandler registry = new ChannelHandler(new RegistryTables());
    final PrimitiveFactory factory = new PrimitiveFactory(String.class, Integer.class);
    registry.registerPrimitive(factory);
    // Registering the same factory object twice is accepted; only a different factory for the same
    // String-to-Integer key is refused.
    registry.registerPrimitive(factory);
    assertSame(factory, ((java.util.HashMap) registry.payload).get(new PrimitiveKey(String.class, Integer.class)));
    assertThrows(GeneralSecurityException.class,
            () -> registry.registerPrimitive(new PrimitiveFactory(String.class, Integer.class)));
    assertThrows(NullPointerException.class, () -> registry.registerPrimitive(null));
  }

  @Test
  public void sivParameters() throws Exception {
    final ChannelHandler builder = new ChannelHandler(0, false);
    // Building needs both a key size and a variant. A key size of 16 is refused and 48 is
    // accepted, and the variant is set by assigning the public field `extra`.
    assertThrows(IllegalStateException.class, builder::buildParameters);
    assertThrows(InvalidAlgorithmParameterException.class, () -> builder.setKeySize(16));
    builder.setKeySize(48);
    assertThrows(IllegalStateException.class, builder::buildParameters);
    builder.extra = SivVariant.TINK;
    final SivParameters parameters = builder.buildParameters();
    assertEquals(Integer.valueOf(48), parameters.keySize);
    assertSame(SivVariant.TINK, parameters.variant);
  }
}
