/*
 * Same grid as the photo fragment, but it reads from the video collection and sends each click to
 * a MultiCallbackHandler tagged 14.
 */
package com.valtaza.picselect.fragment;

import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import app.media.adapter.MultiCallbackHandler;

/**
 * 视频网格：点击条目进入预览
 */
public class SelectVideoFragment extends SelectPhotoFragment {
    @Override
    protected Uri mediaUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected void onMediaClick(int position, SelectMediaEntity item) {
        new MultiCallbackHandler(this, 14).onItemClick(position, item);
    }
}
