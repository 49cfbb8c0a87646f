package unnamed;

/**
 * Gender values with their numeric codes.
 */
public enum Gender {

    /**
     * Codes are explicit and start at 1, independent of the ordinal.
     */
    MALE(1),
    FEMALE(2);

    private final int code;

    Gender(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }



}
