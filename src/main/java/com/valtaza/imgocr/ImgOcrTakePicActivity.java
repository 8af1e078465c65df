/*
 * Camera screen built in code: onCreate shows a CameraView with audio off and requests the camera
 * permission, whose callback goes to a MultiCallbackHandler tagged 16; the view gets a lifecycle
 * owner only in handleAfterGrantedPermission.
 */
package com.valtaza.imgocr;

import android.Manifest;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;

import app.media.adapter.MultiCallbackHandler;

/**
 * 文字识别拍照页：有相机权限才打开相机，被拒绝则提示并关闭
 */
public class ImgOcrTakePicActivity extends AppCompatActivity {
    public CameraView mCameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCameraView = new CameraView(this);
        mCameraView.setAudio(Audio.OFF);
        setContentView(mCameraView);
        PermissionUtils.permission(Manifest.permission.CAMERA).callback(new MultiCallbackHandler(this, 16)).request();
    }

    public void handleAfterGrantedPermission() {
        // Until this runs the view has no lifecycle owner, so it does not open the camera by
        // itself.
        mCameraView.setLifecycleOwner(this);
    }
}
