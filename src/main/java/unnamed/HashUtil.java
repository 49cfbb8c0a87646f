/*
 * Produces a lower-case hex SHA-256 digest over a number of chained rounds, with toHex turning the
 * digest bytes into text. Failures are logged and give an empty string.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.util.Formatter;

public class HashUtil {

    /**
     * Writes two hex digits per byte. %02x on a byte formats it as unsigned, so -1 becomes ff.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder buffer = new StringBuilder(bytes.length * 2);
        Formatter formatter = new Formatter(buffer);
        for(byte b : bytes) {
            formatter.format("%02x", b);
        }
        return buffer.toString();
    }

    /**
     * With iterations 2, H1 is the SHA-256 of salt+password+user+x_auth and H2 is the SHA-256 of
     * hex(H1)+password; the result is hex(H2). With iterations 0 or less no round runs, and the
     * digest of no input is returned.
     */
    public static String hashIterated(String salt, String password, String user, String x_auth, int iterations) {
        MessageDigest messageDigest;
        String digest = "";
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            ByteArrayInputStream is = null;
            byte[] buffer = new byte[1024];
            for (int i = 0; i < iterations; i++) {
                if (is == null) {
                    // Strings become bytes in the platform default charset.
                    String str = salt + password + user + x_auth;
                    is = new ByteArrayInputStream(str.getBytes());
                } else {
                    // Later rounds hash the previous hex digest followed by the password.
                    String str = new String(toHex(messageDigest.digest()));
                    byte[] first = messageDigest.digest();
                    byte[] second = password.getBytes();
                    byte[] output = new byte[first.length + second.length];
                    System.arraycopy(first, 0, output, 0, first.length);
                    System.arraycopy(second, 0, output, first.length-1, second.length);
                    is = new ByteArrayInputStream((str+password).getBytes());
                }
                // Each round starts a fresh digest, so the bytes read below begin a new hash; the
                // previous round's result was already taken by digest().
                messageDigest = MessageDigest.getInstance("SHA-256");
                int read = 0;
                while ((read = is.read(buffer)) > 0) {
                    messageDigest.update(buffer, 0, read);
                }
            }

            byte[] digestBytes = messageDigest.digest();
            digest = toHex(digestBytes);
        } catch (Exception e) {
            Log.e("LearnSHA256", "SHA256 excption: " + e.getMessage());
        }
        return digest;
    }

}
