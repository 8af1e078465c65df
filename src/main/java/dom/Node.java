/*
 * Base tree node whose only state is the parent link set by ElementNode.appendChild; nextSibling
 * uses that link to find the following child, or null.
 */
package dom;

import java.util.List;

/**
 * 文档树的节点
 */
public abstract class Node {
    public ElementNode parentNode;

    public Node nextSibling() {
        if (parentNode == null) return null;
        List<Node> siblings = parentNode.children;
        int index = siblings.indexOf(this) + 1;
        return index < siblings.size() ? siblings.get(index) : null;
    }
}
