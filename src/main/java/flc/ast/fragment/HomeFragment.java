/*
 * Home screen with three parts: a bookshelf list filled from BookshelfManager, an add-shelf text
 * that asks for a name, and four entries that open FileManageActivity. A confirmed name goes to
 * addBookshelf of an AdCallbackBridge built from this fragment and 2. Each entry passes its file
 * type through the static FileManageActivity.fileManageType, set just before the activity starts,
 * and uses the same value as the request code.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.novelcreator.lib.model.BookshelfManager;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

import app.bridge.AdCallbackBridge;
import flc.ast.R;
import flc.ast.activity.FileManageActivity;
import flc.ast.adapter.BookshelfAdapter;
import flc.ast.dialog.InputDialog;

/**
 * 首页：书架列表（可新建书架）和四个文件入口（图片、视频、音频、文档）
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    private final BookshelfAdapter mShelfAdapter = new BookshelfAdapter();

    public static BaseQuickAdapter<Bookshelf, ?> getAdapter(HomeFragment fragment) {
        return fragment.mShelfAdapter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        RecyclerView rvShelf = view.findViewById(R.id.rvShelf);
        rvShelf.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShelf.setAdapter(mShelfAdapter);
        // The list is read once when the view is created. A shelf added later appears only if code
        // updates the adapter, which is reachable through getAdapter.
        mShelfAdapter.setList(BookshelfManager.getInstance().getAllBookshelves());
        view.findViewById(R.id.tvAddShelf).setOnClickListener(v -> InputDialog.show(getContext(), new AdCallbackBridge(this, 2)::addBookshelf));
        for (int id : new int[]{R.id.tvPic, R.id.tvVideo, R.id.tvAudio, R.id.tvDocuments}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // tag 即文件类型：3 图片 4 视频 5 音频 6 文档
        FileManageActivity.fileManageType = Integer.parseInt((String) v.getTag());
        startActivityForResult(new Intent(getContext(), FileManageActivity.class), FileManageActivity.fileManageType);
    }
}
