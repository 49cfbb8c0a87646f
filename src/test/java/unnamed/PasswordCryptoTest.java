/*
 * Round-trip and failure checks for PasswordCrypto's encrypt, decrypt and aesDecrypt.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PasswordCryptoTest {
    private static final String KEY = "00112233445566778899aabbccddeeff";

    @Test
    public void encryptThenDecryptGivesTheTextBack() {
        String sealed = PasswordCrypto.encrypt("s3cret pass", KEY);
        // Only the text after the first 32 characters is compared with the plain text.
        assertNotEquals("s3cret pass", sealed.substring(32));
        assertEquals("s3cret pass", PasswordCrypto.decrypt(sealed, KEY));
    }

    @Test
    public void aFailedEncryptionOrDecryptionGivesNull() {
        // With a four-character key encryption fails, and the call reports that as null instead of
        // throwing.
        assertNull(PasswordCrypto.encrypt("s3cret pass", "0011"));
        assertNull(PasswordCrypto.aesDecrypt("AAAA", "0123456789abcdef", KEY));
    }
}
