/*
 * Passes its three strings unchanged to PasswordCrypto.aesDecrypt and returns that result, adding
 * no handling of its own.
 */
package unnamed;

/**
 * Decrypts a token kept by older versions: base64 AES/CBC text with its IV and key given as
 * plain strings, as PasswordCrypto.aesDecrypt does.
 */
public class TokenDecryptor {

    public static String decrypt(String text, String iv, String key) {
        return PasswordCrypto.aesDecrypt(text, iv, key);
    }
}
