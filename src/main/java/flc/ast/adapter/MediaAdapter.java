/*
 * Generic row binder for any MediaInfo item. It shows the name and, in edit mode, a checkbox that
 * reflects the item's selected flag.
 */
package flc.ast.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import stark.common.basic.media.MediaInfo;

/**
 * 文件列表：名称，编辑模式下显示选中框
 */
public class MediaAdapter<T extends MediaInfo> extends BaseQuickAdapter<T, BaseViewHolder> {
    public int mode;//1 浏览 2 编辑

    public MediaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        holder.setText(R.id.tvName, item.getName());
        // Any mode other than 2 hides the box, including the default 0. Rows change only when they
        // are bound again.
        holder.setGone(R.id.cbSel, mode != 2);
        // The checked state is set on every bind, so a reused row does not keep the previous
        // item's state.
        holder.<CheckBox>getView(R.id.cbSel).setChecked(item.isSelected());
    }
}
