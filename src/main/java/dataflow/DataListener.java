/*
 * Callback contract that takes a dom Node and an int depth through appendText.
 */
package dataflow;

import dom.Node;

public interface DataListener {
    void appendText(Node node, int depth);
}
