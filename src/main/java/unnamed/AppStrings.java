/*
 * secretKey is a protected instance field, readable from subclasses and the package.
 * buildSecondaryName is static and returns the same literal on every call.
 */
package unnamed;

/**
 * The app's AES keys (32 hex digits each) for PasswordCrypto: secretKey encrypts what the app
 * keeps on the device, buildSecondaryName() the passwords sent to the backend.
 */
public class AppStrings {

    protected String secretKey = "b6f37d20ff9d49d9e204d7d6a71eac5b";

    public static String buildSecondaryName() {
        return "b39b0ab16f3c437baf069c2f26b44080";
    }
}
