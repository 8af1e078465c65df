/*
 * Camera screen: the binding's CameraView follows this activity's lifecycle, the camera listener
 * records the options reported when the camera opens, and the exposure seek bar reports its
 * changes to a MultiCallbackHandler built with this activity and tag 8.
 */
package com.valtaza.camera.kit.filter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.valtaza.camera.kit.databinding.ActivityCkCameraBinding;

import app.media.adapter.MultiCallbackHandler;

/**
 * 拍照页：拖动条调节曝光补偿
 */
public class CameraActivity extends AppCompatActivity {
    public ActivityCkCameraBinding mDataBinding;
    /**
     * Null until onCameraOpened fires, so any reader must handle the period before the camera
     * opens.
     */
    public CameraOptions mCameraOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = ActivityCkCameraBinding.inflate(getLayoutInflater());
        setContentView(mDataBinding.root);
        mDataBinding.cameraView.setLifecycleOwner(this);
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(CameraOptions options) {
                mCameraOptions = options;
            }
        });
        mDataBinding.sbExposure.setOnSeekChangeListener(new MultiCallbackHandler(this, 8));
    }
}
