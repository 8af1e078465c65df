/*
 * Single-method interface that takes a DOM node and its depth.
 */
package compare;

import dom.Node;

public interface ResultComparator {
    void appendSpace(Node node, int depth);
}
