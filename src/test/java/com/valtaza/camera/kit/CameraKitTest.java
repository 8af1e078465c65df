/*
 * Robolectric tests for two camera screens. Before each test, grantedBackCamera grants the camera
 * permission and registers one camera with a video profile. The first test checks that the
 * exposure seek bar changes the camera view only once camera options exist. The second checks that
 * a shot picture replaces the live view with a still preview. The nested shadow lets cameraview's
 * four-callback takePicture reach Robolectric's three-callback one.
 */
package com.valtaza.camera.kit;

import static flc.ast.ShowHome.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Camera.*;
import android.view.*;
import com.valtaza.camera.kit.filter.CameraActivity;
import com.valtaza.camera.kit.id.IdCameraActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CameraKitTest {
    @Before
    public void grantedBackCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Camera id 0 gets a default CameraInfo, whose facing field is 0, the back-facing value.
        // The method is public, so other tests can repeat this whole setup.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // A profile for camera 0, quality 0, at 30 fps and 640 x 480, so a CamcorderProfile lookup
        // for that camera finds one.
        ShadowCamcorderProfile.addProfile(0, 0, ShadowCamcorderProfile.createProfile(0, 0, 0, 0, 0, 30, 640, 480, 0, 0, 0, 0));
    }

    @Test
    public void seekBarSetsExposure() throws Exception {
        var c = Robolectric.buildActivity(CameraActivity.class).create();
        var b = c.get().mDataBinding;
        var right = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        b.sbExposure.onKeyDown(right.getKeyCode(), right);
        assertEquals(0, b.cameraView.getExposureCorrection(), 0); // no camera options yet
        c.start().resume().visible();
        await(() -> c.get().mCameraOptions != null);
        b.sbExposure.onKeyDown(right.getKeyCode(), right);
        // Maps progress 0..100 linearly onto -3..+3. For example, progress 51 gives -3 + 6 * 51 /
        // 100 = 0.06.
        assertEquals(-3 + 6f * b.sbExposure.getProgress() / 100, b.cameraView.getExposureCorrection(), 1e-4);
    }

    /** answers cameraview's 4-argument takePicture like Robolectric's 3-argument one */
    @Implements(Camera.class)
    public static class ShadowJpegCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(ShutterCallback s, PictureCallback raw, PictureCallback post, PictureCallback jpeg) {
            // Drops the postview callback and forwards the other three.
            takePicture(s, raw, jpeg);
        }
    }

    @Test
    @Config(shadows = ShadowJpegCamera.class)
    public void takenPictureIsPreviewed() throws Exception {
        var ac = Robolectric.buildActivity(IdCameraActivity.class).setup().get();
        var b = ac.mDataBinding;
        SurfaceView sv = ac.findViewById(com.otaliastudios.cameraview.R.id.surface_view);
        // Gives the preview surface a size so the camera can bind; the picture size then becomes
        // non-null.
        shadowOf(sv).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 480, 640);
        await(() -> b.cameraView.getPictureSize() != null); // bound
        b.ivShoot.performClick();
        await(() -> ac.mCurBmp != null);
        // The preview ImageView must hold the very Bitmap instance the activity kept.
        assertSame(ac.mCurBmp, ((BitmapDrawable) b.ivPreview.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, b.ivPreview.getVisibility());
        assertEquals(View.GONE, b.cameraView.getVisibility());
        assertEquals(View.VISIBLE, b.llConfirm.getVisibility());
    }
}
