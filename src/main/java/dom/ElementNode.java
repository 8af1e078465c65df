/*
 * Element node of the document tree. It keeps a name, an ordered child list and a Tag whose block
 * flags depend on whether the lowercased name is in a fixed tag list. Children added through
 * appendChild get their parentNode set, and nextSibling and preserveWhitespace rely on that link.
 * Adding straight to the public children list skips it.
 */
package dom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ElementNode extends Node {
    /**
     * Matched against the lowercased name, so the case of the source name does not matter.
     */
    private static final List<String> BLOCK_TAGS = Arrays.asList("html", "body", "div", "p", "pre", "ul", "ol", "li",
            "table", "tr", "td", "th", "h1", "h2", "h3", "h4", "h5", "h6", "blockquote", "section", "article");
    private final String name;
    public final Tag tag;
    public final List<Node> children = new ArrayList<>();

    public static class Tag {
        public final boolean block;
        public final boolean formatAsBlock;

        /**
         * formatAsBlock always takes the same value as block here.
         */
        Tag(boolean block) {
            this.block = block;
            this.formatAsBlock = block;
        }
    }

    public ElementNode(String name) {
        this.name = name;
        // Computed once at construction. For example, "DIV" lowercases to "div", which is in
        // BLOCK_TAGS, so both flags are true; "span" gives both false.
        this.tag = new Tag(BLOCK_TAGS.contains(normalName()));
    }

    public ElementNode appendChild(Node child) {
        // Sets the back link before adding. The child is not removed from any earlier parent.
        child.parentNode = this;
        children.add(child);
        return this;
    }

    public String normalName() {
        return name.toLowerCase();
    }

    // pre 及其下层（最多 6 层）保留空白
    public static boolean preserveWhitespace(Node node) {
        // Checks the node, then its parent, then the grandparent, and so on, stopping after six
        // elements or at a null parent. A TextNode passed in fails the instanceof test at once, so
        // the result is false.
        for (int i = 0; i < 6 && node instanceof ElementNode; i++, node = node.parentNode) {
            if (((ElementNode) node).normalName().equals("pre")) return true;
        }
        return false;
    }
}
