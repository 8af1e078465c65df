package recycler;

/**
 * 子控件的点击按所在条目的点击处理
 */
public interface OnItemChildClickListener extends OnItemClickListener {
}
