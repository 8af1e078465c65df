/*
 * Bookshelf rows built on the platform's single-text layout; convert writes each shelf's name into
 * its text1 view. The home screen and the shelf-picking dialog both use it.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

/**
 * 书架列表：每行一个书架名
 */
public class BookshelfAdapter extends BaseQuickAdapter<Bookshelf, BaseViewHolder> {
    public BookshelfAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Bookshelf item) {
        holder.setText(android.R.id.text1, item.getName());
    }
}
