/*
 * Single-method callback given a clicked position and its item.
 */
package recycler;

public interface OnItemClickListener {
    void onItemClick(int position, Object item);
}
