/*
 * Activity pairing two list fragments with one preview area. goPreview shows an entry and
 * remembers it, and confirm hands that single entry, as a one-element list, to the callback and
 * closes. The callback sits in a static field, so start must set it before the activity is
 * created, and a later start replaces it for every instance.
 */
package com.valtaza.picselect.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.fragment.SelectPhotoFragment;
import com.valtaza.picselect.fragment.SelectVideoFragment;

import java.io.File;
import java.util.Collections;

import flc.ast.R;
import picker.PickCallback;

/**
 * 选图页：上面图片、下面视频，点击预览，确定后把选中的交给 PickCallback
 */
public class PictureSelectActivity extends AppCompatActivity {
    private static PickCallback sPickCallback;
    private final SelectPhotoFragment mPhotoFragment = new SelectPhotoFragment();
    private final SelectVideoFragment mVideoFragment = new SelectVideoFragment();
    private SelectMediaEntity mPreviewItem;

    public static void start(Context context, PickCallback callback) {
        sPickCallback = callback;
        context.startActivity(new Intent(context, PictureSelectActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_select);
        // commitNow adds both fragments before onCreate returns rather than on a later pass.
        getSupportFragmentManager().beginTransaction().replace(R.id.flPhoto, mPhotoFragment)
                .replace(R.id.flVideo, mVideoFragment).commitNow();
        // Finishes whether or not anything was previewed; with no preview or no callback the
        // result is dropped.
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            if (mPreviewItem != null && sPickCallback != null) {
                sPickCallback.onResult(Collections.singletonList(mPreviewItem));
            }
            finish();
        });
    }

    // type 1 视频，2 图片
    public void goPreview(int type, int position) {
        // Any type other than 1, not just 2, reads the photo list; position indexes that
        // fragment's adapter.
        mPreviewItem = (type == 1 ? mVideoFragment : mPhotoFragment).mAdapter.getItem(position);
        ImageView ivPreview = findViewById(R.id.ivPreview);
        VideoView vvPreview = findViewById(R.id.vvPreview);
        ivPreview.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        vvPreview.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        if (type == 1) {
            vvPreview.setVideoURI(Uri.fromFile(new File(mPreviewItem.getPath())));
            vvPreview.start();
        } else {
            // decodeFile returns null for an unreadable file, which leaves the image view empty.
            ivPreview.setImageBitmap(BitmapFactory.decodeFile(mPreviewItem.getPath()));
        }
    }
}
