/*
 * Holds direct references to the views of the file-manage layout so other code can reach them as
 * fields, for example PicLoader.done toggling llNoData and rvFile. bind does every lookup once, in
 * the constructor. A view id missing from the layout leaves its field null, since findViewById
 * returns null. getRoot gives back the view passed to bind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

/**
 * activity_file_manage 的视图（手写的绑定类）
 */
public final class ActivityFileManageBinding {
    private final View root;
    public final FrameLayout container;
    public final ImageView mIvBack;
    public final ImageView ivEdit;
    public final TextView tvTitle;
    public final RecyclerView rvFile;
    public final LinearLayout llNoData;
    public final LinearLayout llBottom;
    public final TextView mTvClear;
    public final TextView mTvCancel;
    public final TextView mTvDelete;

    private ActivityFileManageBinding(View root) {
        this.root = root;
        container = root.findViewById(R.id.container);
        mIvBack = root.findViewById(R.id.mIvBack);
        ivEdit = root.findViewById(R.id.ivEdit);
        tvTitle = root.findViewById(R.id.tvTitle);
        rvFile = root.findViewById(R.id.rvFile);
        llNoData = root.findViewById(R.id.llNoData);
        llBottom = root.findViewById(R.id.llBottom);
        mTvClear = root.findViewById(R.id.mTvClear);
        mTvCancel = root.findViewById(R.id.mTvCancel);
        mTvDelete = root.findViewById(R.id.mTvDelete);
    }

    public static ActivityFileManageBinding bind(View root) {
        return new ActivityFileManageBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
