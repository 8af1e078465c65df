/*
 * Dialog listing all bookshelves from BookshelfManager, with one extra entry named by
 * new_bookshelf appended at the end. Tapping that last entry opens InputDialog with a
 * MultiCallbackHandler built from this dialog and 6. Taps on real shelves are not handled here.
 * The adapter is exposed through the static getAdapter.
 */
package flc.ast.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.novelcreator.lib.model.BookshelfManager;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

import app.media.adapter.MultiCallbackHandler;
import flc.ast.R;
import flc.ast.adapter.BookshelfAdapter;

/**
 * 选择书架：最后一项是“新建书架”
 */
public class SelectClassifyDialog extends Dialog {
    private final BookshelfAdapter mAdapter = new BookshelfAdapter();

    public SelectClassifyDialog(@NonNull Context context) {
        super(context);
    }

    public static BaseQuickAdapter<Bookshelf, BaseViewHolder> getAdapter(SelectClassifyDialog dialog) {
        return dialog.mAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        setContentView(recyclerView);
        mAdapter.setList(BookshelfManager.getInstance().getAllBookshelves());
        // The extra entry is created with an empty second argument and is not saved here. It must
        // stay last, because the click check treats the final position as the new-shelf entry.
        mAdapter.addData(Bookshelf.createBookShelf(getContext().getString(R.string.new_bookshelf), ""));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With three shelves the list has four rows, and only position 3 opens the input.
            if (position == mAdapter.getData().size() - 1) {
                InputDialog.show(getContext(), new MultiCallbackHandler(this, 6));
            }
        });
    }
}
