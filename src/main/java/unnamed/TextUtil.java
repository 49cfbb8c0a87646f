/*
 * String helpers for whole-string regex matching, word capitalisation with chosen delimiters, and
 * turning HTML into plain text on old and new Android versions.
 */
package unnamed;

import android.os.Build;
import android.text.Html;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

    public static boolean matches(String content, String pattern){
        // The pattern is compiled on every call, and matches() needs the whole content to fit, so
        // "abc" does not match "a.".
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(content);
        return matcher.matches();
    }

    public static String capitalizeWords(String content, char[] delimiters){
        final int delimLen = delimiters == null ? -1 : delimiters.length;
        // A null delimiter array means whitespace only. An empty array means no delimiters, and
        // the content is returned unchanged.
        if (content == null || content.length() == 0 || delimLen == 0) {
            return content;
        }

        final int stringLength = content.length();
        final StringBuilder buf = new StringBuilder(stringLength);
        boolean capitalizeNext = true;
        for (int i =0; i < stringLength; i++) {
            final char ch = content.charAt(i);
            // For example, "hELLO wORLD" with null delimiters gives "Hello World": each char after
            // a delimiter is title-cased and the rest are lower-cased.
            if (isDelimiter(ch, delimiters)) {
                buf.append(ch);
                capitalizeNext = true;
            } else if (capitalizeNext) {
                buf.append(Character.toTitleCase(ch));
                capitalizeNext = false;
            } else {
                buf.append(Character.toLowerCase(ch));
            }
        }
        return buf.toString();
    }

    private static boolean isDelimiter(char ch, final char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(ch);
        }
        for (final char delimiter : delimiters) {
            // Whitespace counts as a delimiter whenever the array is non-empty, so {'-'} turns
            // "a-b c" into "A-B C".
            if (ch == delimiter || Character.isWhitespace(ch)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    public static String fromHtmlToText(String text){
        // FROM_HTML_MODE_LEGACY keeps the one-argument method's behaviour on N and later.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Html.fromHtml(text).toString()
                                                             : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }

}
