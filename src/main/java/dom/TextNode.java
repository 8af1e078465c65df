/*
 * Leaf node holding fixed text, plus a static check of whether a StringBuilder ends in a space.
 */
package dom;

public class TextNode extends Node {
    private final String text;

    public TextNode(String text) {
        this.text = text;
    }

    public String getWholeText() {
        return text;
    }

    public static boolean lastCharIsWhitespace(StringBuilder sb) {
        // Only the ASCII space counts. An empty builder gives false, and so does a trailing tab or
        // newline.
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }
}
