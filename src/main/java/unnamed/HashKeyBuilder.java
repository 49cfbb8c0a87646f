/*
 * Turns the three download identifiers into one password string: a salt derived from them is fed,
 * with the same identifiers, into an iterated hash.
 */
package unnamed;

/**
 * Builds the password of a downloaded document from its file version (the download key), media
 * id and edition id: the iterated SHA-256 of the three, salted with their salted SHA-1.
 */
public class HashKeyBuilder {

    private static final int ITERATIONS = 3;

    public String buildSignature(String fileVersion, String mediaId, String editionId) {
        // mediaId and editionId are joined with no separator, so media 12 with edition 3 and media
        // 1 with edition 23 both give "123" as the second argument.
        String salt = PasswordCrypto.sha1Salted(fileVersion, mediaId + editionId);
        return HashUtil.hashIterated(salt, fileVersion, mediaId, editionId, ITERATIONS);
    }
}
