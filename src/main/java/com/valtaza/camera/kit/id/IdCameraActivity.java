/*
 * Photo screen: tapping the shoot view calls takePicture, and the listener then receives the
 * PictureResult and asks it to decode a bitmap, handing the result callback to a
 * MultiCallbackHandler built with this activity and tag 9.
 */
package com.valtaza.camera.kit.id;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.valtaza.camera.kit.databinding.ActivityCkIdCameraBinding;

import app.media.adapter.MultiCallbackHandler;

/**
 * 证件拍照页：拍下后显示预览和确认栏
 */
public class IdCameraActivity extends AppCompatActivity {
    public ActivityCkIdCameraBinding mDataBinding;
    /**
     * Null until assigned; nothing in this class assigns it.
     */
    public Bitmap mCurBmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = ActivityCkIdCameraBinding.inflate(getLayoutInflater());
        setContentView(mDataBinding.root);
        mDataBinding.cameraView.setLifecycleOwner(this);
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                // toBitmap decodes in the background and calls back later, so the bitmap arrives
                // after onPictureTaken has returned.
                result.toBitmap(new MultiCallbackHandler(IdCameraActivity.this, 9));
            }
        });
        mDataBinding.ivShoot.setOnClickListener(v -> mDataBinding.cameraView.takePicture());
    }
}
