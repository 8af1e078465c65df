/*
 * Checks that the picture-taking screen asks for the camera permission, shows a toast and finishes
 * when it is denied, and opens the camera once it is granted.
 */
package com.valtaza.imgocr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import com.blankj.utilcode.util.*;
import com.valtaza.camera.kit.CameraKitTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImgOcrTakePicActivityTest {
    @Test
    public void cameraOnlyWithPermission() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication()); // else an earlier test's app
        var denied = Robolectric.buildActivity(ImgOcrTakePicActivity.class).setup().get();
        // The permission request runs in the helper activity that the denied screen started, so
        // that activity is built from the started intent.
        var asker = Robolectric.buildActivity(UtilsTransActivity.class,
                shadowOf(denied.getApplication()).getNextStartedActivity()).setup().get();
        String[] camera = shadowOf(asker).getLastRequestedPermission().requestedPermissions;
        assertEquals(android.Manifest.permission.CAMERA, camera[0]);
        // -1 is PackageManager.PERMISSION_DENIED.
        asker.onRequestPermissionsResult(1, camera, new int[]{-1});
        // Idling runs the posted denial handling that shows the toast and finishes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(denied.getString(2131886796), toast.getText().toString());
        assertTrue(denied.isFinishing());

        // Grants the permission and registers a back camera for the second launch.
        new CameraKitTest().grantedBackCamera();
        var granted = Robolectric.buildActivity(ImgOcrTakePicActivity.class).setup().get();
        flc.ast.ShowHome.await(granted.mCameraView::isOpened);
    }
}
