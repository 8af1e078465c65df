/*
 * Binds one folder per row: its name, a folder checkbox shown only in edit mode, and a
 * three-column grid of the folder's items. A fresh AlbumChildAdapter serves that grid. The child
 * adapter receives the folder, the current mode and this adapter's item click listener. Taps on
 * single items therefore reach the same handler as folder rows, with positions counted inside the
 * child list.
 */
package flc.ast.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.PhoneAlbumBean;

/**
 * 按文件夹分组的图片/视频；文件夹内的点击交给本适配器的 OnItemClickListener
 */
public class PhoneAlbumAdapter extends BaseQuickAdapter<PhoneAlbumBean, BaseViewHolder> {
    public int mode;//1 浏览 2 编辑

    public PhoneAlbumAdapter() {
        super(R.layout.item_phone_album);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PhoneAlbumBean item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setGone(R.id.mTvSelect, mode != 2);
        holder.<CheckBox>getView(R.id.mTvSelect).setChecked(item.isSelected());
        // A new child adapter is built on each bind, so the grid matches the current mode and
        // folder. The outer click listener is copied at bind time, so it must be set before rows
        // bind.
        AlbumChildAdapter childAdapter = new AlbumChildAdapter();
        childAdapter.parentItem = item;
        childAdapter.mode = mode;
        childAdapter.setOnItemClickListener(getOnItemClickListener());
        childAdapter.setList(item.getClassBeanList());
        RecyclerView rvChild = holder.getView(R.id.rvChild);
        rvChild.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvChild.setAdapter(childAdapter);
    }
}
