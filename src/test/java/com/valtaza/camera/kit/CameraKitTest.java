package com.valtaza.camera.kit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;

import com.valtaza.camera.kit.filter.CameraActivity;
import com.valtaza.camera.kit.id.IdCameraActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCamcorderProfile;

@RunWith(RobolectricTestRunner.class)
public class CameraKitTest {
    @Before
    public void before() {
        backCamera();
    }

    public static void backCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(0, 0, 0, 0, 0, 30, 640, 480, 0, 0, 0, 0));
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void seekBarSetsExposure() throws Exception {
        ActivityController<CameraActivity> c = Robolectric.buildActivity(CameraActivity.class).create();
        CameraActivity ac = c.get();
        KeyEvent right = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        ac.mDataBinding.sbExposure.onKeyDown(right.getKeyCode(), right);
        assertEquals(0f, ac.mDataBinding.cameraView.getExposureCorrection(), 0);
        c.start().resume().visible();
        await(() -> ac.mCameraOptions != null);
        ac.mDataBinding.sbExposure.onKeyDown(right.getKeyCode(), right);
        // -6..6 steps of 0.5
        assertEquals(-3 + 6f * ac.mDataBinding.sbExposure.getProgress() / 100, ac.mDataBinding.cameraView.getExposureCorrection(), 1e-4);
    }

    /** the camera HAL answers cameraview's four-argument takePicture like Robolectric's three-argument one */
    @Implements(Camera.class)
    public static class ShadowJpegCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback raw, Camera.PictureCallback post, Camera.PictureCallback jpeg) {
            takePicture(s, raw, jpeg);
        }
    }

    @Test
    @Config(shadows = ShadowJpegCamera.class)
    public void takenPictureIsPreviewed() throws Exception {
        IdCameraActivity ac = Robolectric.buildActivity(IdCameraActivity.class).setup().get();
        SurfaceView sv = ac.findViewById(com.otaliastudios.cameraview.R.id.surface_view);
        shadowOf(sv).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 480, 640);
        await(() -> ac.mDataBinding.cameraView.getPictureSize() != null);
        ac.mDataBinding.ivShoot.performClick();
        await(() -> ac.mCurBmp != null);
        assertEquals(View.VISIBLE, ac.mDataBinding.ivPreview.getVisibility());
        assertSame(ac.mCurBmp, ((BitmapDrawable) ac.mDataBinding.ivPreview.getDrawable()).getBitmap());
        assertEquals(View.GONE, ac.mDataBinding.cameraView.getVisibility());
        assertEquals(View.GONE, ac.mDataBinding.llShoot.getVisibility());
        assertEquals(View.VISIBLE, ac.mDataBinding.llConfirm.getVisibility());
    }
}
