/*
 * Holds short text pieces as public constants for another class to join in a fixed order into
 * longer strings; nothing here joins or reads them. The private constructor keeps the class from
 * being created, so the constants are its only use.
 */
package unnamed;

/**
 * The pieces UserStore joins into its built-in fallback token and fallback user id. The pieces
 * that make up the user id are digits.
 */
public final class StringParts {

    /**
     * Each value is a compile-time constant, so a class that reads it keeps its own copy after
     * compiling; changing a piece takes effect there only once that class is rebuilt as well.
     */
    public static final String PART_0 = "wY";
    public static final String PART_1 = "Pj";
    public static final String PART_2 = "HN";
    public static final String PART_3 = "Ub";
    public static final String PART_4 = "76";
    public static final String PART_5 = "Fn";
    public static final String PART_6 = "DW";
    public static final String PART_7 = "oO";
    public static final String PART_8 = "vM";
    public static final String PART_9 = "2Q";
    public static final String PART_10 = "5N";
    public static final String PART_11 = "TP";
    public static final String PART_12 = "ZH";
    public static final String PART_13 = "TA";
    public static final String PART_14 = "rg";
    public static final String PART_15 = "ll";
    public static final String PART_16 = "e5";
    public static final String PART_18 = "Bq";
    public static final String PART_19 = "w3";
    public static final String PART_20 = "BG";
    public static final String PART_21 = "So";
    public static final String PART_22 = "J5";
    public static final String PART_23 = "RE";
    public static final String PART_24 = "2I";
    public static final String PART_25 = "s2";
    public static final String PART_26 = "8P";
    public static final String PART_27 = "HH";
    public static final String PART_28 = "UE";
    public static final String PART_29 = "xN";
    public static final String PART_30 = "m7";
    public static final String PART_31 = "qk";
    public static final String PART_32 = "26";
    public static final String PART_33 = "qe";
    public static final String PART_34 = "9x";
    public static final String PART_35 = "4G";
    public static final String PART_36 = "QZ";
    public static final String PART_37 = "X4";
    public static final String PART_38 = "GX";
    public static final String PART_39 = "An";
    public static final String PART_40 = "SL";
    public static final String PART_41 = "XV";
    public static final String PART_42 = "jn";
    public static final String PART_43 = "E3";
    public static final String PART_44 = "EV";
    public static final String PART_45 = "ch";
    public static final String PART_46 = "E5";
    public static final String PART_47 = "A1";
    public static final String PART_48 = "vT";
    public static final String PART_49 = "AY";
    public static final String PART_50 = "8v";
    public static final String PART_51 = "KO";
    public static final String PART_52 = "nN";
    public static final String PART_53 = "cH";
    /**
     * PART_54, PART_55, PART_56 and PART_60 are one character long, unlike the two-character
     * pieces, so a joined string's length is two per piece plus one for each of these.
     */
    public static final String PART_54 = "4";
    public static final String PART_55 = "6";
    public static final String PART_56 = "2";
    public static final String PART_57 = "xH";
    public static final String PART_59 = "Br";
    public static final String PART_60 = "3";
    /**
     * Holds the same text as PART_6, so a join gives the same result with either name.
     */
    public static final String PART_61 = "DW";
    public static final String PART_73 = "P1";
    public static final String PART_81 = "7D";
    public static final String PART_84 = "93";
    public static final String PART_94 = "Ga";

    private StringParts() {
    }
}
