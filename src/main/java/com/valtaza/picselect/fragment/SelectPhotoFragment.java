/*
 * Media grid fragment: onCreateView builds a three-column RecyclerView, fills the adapter with one
 * entry per file path the media store returns for mediaUri, and routes item clicks to
 * onMediaClick. Subclasses change the source and the click handling by overriding those two
 * methods.
 */
package com.valtaza.picselect.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.picselect.entity.SelectMediaEntity;

import java.io.File;

import app.bridge.AdCallbackBridge;

/**
 * 图片网格：点击条目进入预览
 */
public class SelectPhotoFragment extends Fragment {
    /**
     * Each cell shows only the file name: a path like dir/a.jpg is displayed as a.jpg.
     */
    public final BaseQuickAdapter<SelectMediaEntity, BaseViewHolder> mAdapter =
            new BaseQuickAdapter<SelectMediaEntity, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, SelectMediaEntity item) {
                    holder.setText(android.R.id.text1, new File(item.getPath()).getName());
                }
            };

    protected Uri mediaUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    protected void onMediaClick(int position, SelectMediaEntity item) {
        // A new bridge tagged 6, holding this fragment, is created for each click.
        new AdCallbackBridge(this, 6).openPreview(position, item);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onMediaClick(position, mAdapter.getItem(position)));
        // The projection holds only the DATA column, so getString(0) below reads the file path;
        // try-with-resources closes the cursor and skips close when the query returns null.
        try (Cursor cursor = inflater.getContext().getContentResolver().query(mediaUri(),
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // A null cursor ends the loop at once, leaving the grid empty.
            while (cursor != null && cursor.moveToNext()) {
                mAdapter.addData(new SelectMediaEntity(cursor.getString(0)));
            }
        }
        return recyclerView;
    }
}
