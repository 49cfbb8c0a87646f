/*
 * Hashes strings to lower-case hex and AES-encrypts or decrypts them as Base64 text. aesDecrypt
 * takes a raw-character IV and key and uses no padding. encrypt and decrypt form a pair that take
 * the key as hex and carry a 32-hex-digit IV in front of URL-safe Base64 ciphertext. Errors in the
 * cipher paths are printed, not thrown.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PasswordCrypto {

    /**
     * The salt goes in front of the password: salt s and password p hash the text sp.
     */
    public static String sha1Salted(String password, String salt) {
        return sha1Hex(String.format("%s%s", salt, password));
    }

    private static String sha1Hex(String clearString) {
        String sha1 = "";
        try {
            MessageDigest crypt = MessageDigest.getInstance("SHA-1");
            // ISO-8859-1 gives one byte per char, so clearString.length() equals the byte count;
            // chars outside that set become ?.
            crypt.update(clearString.getBytes(StandardCharsets.ISO_8859_1), 0, clearString.length());
            sha1 = toHex(crypt.digest());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return sha1;
    }

    public static String sha256Hex(String clearString) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(clearString.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexString = new StringBuilder();
            for (byte aDigest : digest) {
                // Masking with 0xff keeps the byte unsigned, and a lone digit is padded, so 0x0a
                // gives 0a.
                String hex = Integer.toHexString(0xff & aDigest);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            result = hexString.toString();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return result;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (byte aByte : bytes) {
            // The high nibble is written first, then the low, so 0x3c gives 3 then c. Masking
            // after >>> keeps negative bytes right, so -1 gives ff.
            int j = (aByte >>> 4) & 0x0f;
            for (int k = 0; k <= 1; k++) {
                int l = j <= 9 ? j + '0' : j + 'a' - 10;
                result.append((char) l);
                j = (aByte & 0x0f);
            }
        }
        return result.toString();
    }

    static String aesDecrypt(String text, String iv, String key) {
        byte[] decrypted;
        // Key and IV are the strings' bytes in the default charset. AES needs a 16, 24 or 32 byte
        // key and a 16 byte IV; otherwise init throws and null is returned.
        byte[] keyBytes = key.getBytes();
        byte[] ivBytes = iv.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);

        try {
            // With NoPadding the input must be a whole number of 16-byte blocks, and any fill
            // bytes in the last block stay in the returned text.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
            decrypted = cipher.doFinal(Base64.decode(text.getBytes(), Base64.DEFAULT));
        } catch (Exception ex) {
            ex.printStackTrace();
            decrypted = null;
        }
        // A failed decryption gives null, not a text.
        return decrypted == null ? null : new String(decrypted);
    }

    public static String decryptWithFixedKey(String ciphertext) {
        String key = "YOUR_32_CHARACTER_AES_KEY_HERE!!";
        // The first 16 characters are the IV and the rest is Base64 ciphertext; a shorter input
        // throws from substring.
        String iv = ciphertext.substring(0, 16);
        String cipherMessage = ciphertext.substring(16);

        return aesDecrypt(cipherMessage, iv, key);
    }

    public static String encrypt(String stringToEncrypt, String secret) {
        String ivString = randomHex();
        // The IV is 16 bytes made from 32 hex chars. secret must be hex, e.g. 64 hex digits give a
        // 32-byte key.
        byte[] iv = hexToBytes(ivString);
        byte[] key = hexToBytes(secret);
        byte[] ciphertext = null;

        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            ciphertext = cipher.doFinal(stringToEncrypt.getBytes(Charset.forName("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        // A failed encryption, such as with a key of the wrong length, gives null, not the IV alone.
        if (ciphertext == null) {
            return null;
        }
        // The output is the 32 hex IV chars followed by URL-safe Base64 without padding, the form
        // decrypt splits apart.
        String stringText = ivString.concat(Base64.encodeToString(ciphertext, Base64.NO_PADDING | Base64.URL_SAFE));
        return stringText;
    }

    public static String decrypt(String stringToDecrypt, String key) {
        String content = stringToDecrypt.substring(32);
        String ivString = stringToDecrypt.substring(0, 32);
        byte[] iv = hexToBytes(ivString);
        byte[] bKey = hexToBytes(key);
        byte[] decryptedByte = "".getBytes();

        SecretKeySpec secretKeySpec = new SecretKeySpec(bKey, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            decryptedByte = cipher.doFinal(Base64.decode(content.getBytes(Charset.forName("UTF-8")), Base64.NO_PADDING | Base64.URL_SAFE));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        // After a caught exception, decryptedByte is still the empty initial array, so the result
        // is empty, not null as in aesDecrypt.
        String decryptedString = new String(decryptedByte);
        return decryptedString;
    }

    private static String randomHex() {
        // A UUID string has hyphens at indexes 8, 13, 18 and 23, all within the first 32 chars.
        // Turning them into 0 leaves 32 hex digits.
        String str = UUID.randomUUID().toString().substring(0, 32);
        String finalStr = str.replace("-", "0");

        return finalStr;
    }

    private static byte[] hexToBytes(String str) {
        // Two hex digits make one byte, e.g. 3c becomes 60. An odd-length string throws at
        // charAt(i + 1), and a non-hex char counts as digit -1 with no error.
        byte[] retVal = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i += 2) {
            retVal[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4)
                    + Character.digit(str.charAt(i + 1), 16));
        }
        return retVal;
    }
}
