/*
 * Appends text to a caller's builder while folding whitespace runs.
 */
package textutil;

public class WhitespaceUtil {
    // 连续空白合并为一个空格；stripLeading 时去掉开头的空白
    public static void appendNormalised(StringBuilder accum, String string, boolean stripLeading) {
        // Starts false whatever accum already ends with, so a space can follow an existing one.
        boolean lastWasWhite = false;
        boolean reachedNonWhite = false;
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            if (Character.isWhitespace(c)) {
                // For "  a \t b " this gives "a b " when stripping leading whitespace and " a b "
                // otherwise.
                if ((stripLeading && !reachedNonWhite) || lastWasWhite) continue;
                accum.append(' ');
                lastWasWhite = true;
            } else {
                accum.append(c);
                lastWasWhite = false;
                reachedNonWhite = true;
            }
        }
    }
}
