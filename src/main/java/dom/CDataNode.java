/*
 * A TextNode subtype for CDATA text, built from the same string.
 */
package dom;

public class CDataNode extends TextNode {
    public CDataNode(String text) {
        super(text);
    }
}
