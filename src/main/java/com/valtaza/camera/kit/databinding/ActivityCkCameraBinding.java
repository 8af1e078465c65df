/*
 * View binding for the camera layout: inflate builds the view tree, and the private constructor
 * looks up the camera view and the exposure seek bar by id.
 */
package com.valtaza.camera.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.R;
import seekbar.SeekBarView;

public class ActivityCkCameraBinding {
    public final View root;
    public final CameraView cameraView;
    public final SeekBarView sbExposure;

    private ActivityCkCameraBinding(View root) {
        this.root = root;
        cameraView = root.findViewById(R.id.cameraView);
        sbExposure = root.findViewById(R.id.sbExposure);
    }

    public static ActivityCkCameraBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied.
        return new ActivityCkCameraBinding(inflater.inflate(R.layout.activity_ck_camera, null));
    }
}
