package com.valtaza.imgocr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.valtaza.camera.kit.CameraKitTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImgOcrTakePicActivityTest {
    @Test
    public void cameraOnlyWithPermission() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication()); // as its provider does at app start; else an earlier test's app
        ImgOcrTakePicActivity denied = Robolectric.buildActivity(ImgOcrTakePicActivity.class).setup().get();
        UtilsTransActivity asker = Robolectric.buildActivity(UtilsTransActivity.class,
                shadowOf(denied.getApplication()).getNextStartedActivity()).setup().get();
        String[] camera = {Manifest.permission.CAMERA};
        assertArrayEquals(camera, shadowOf(asker).getLastRequestedPermission().requestedPermissions);
        asker.onRequestPermissionsResult(1, camera, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(denied.getString(2131886796), toast.getText().toString());
        assertTrue(denied.isFinishing());

        CameraKitTest.backCamera(); // grants CAMERA
        ImgOcrTakePicActivity granted = Robolectric.buildActivity(ImgOcrTakePicActivity.class).setup().get();
        CameraKitTest.await(granted.mCameraView::isOpened);
    }
}
