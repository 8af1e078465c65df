/*
 * View binding for the ID-photo layout: inflate builds the tree without a parent, and the private
 * constructor resolves six views by id, among them the camera, the preview image, the mask, and
 * the shoot and confirm bars.
 */
package com.valtaza.camera.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.R;

public class ActivityCkIdCameraBinding {
    public final View root;
    public final CameraView cameraView;
    public final ImageView ivPreview;
    public final View viewMask;
    public final LinearLayout llShoot;
    public final LinearLayout llConfirm;
    /**
     * Typed as View, not ImageView, so only View methods such as setOnClickListener are reachable
     * through this field.
     */
    public final View ivShoot;

    private ActivityCkIdCameraBinding(View root) {
        this.root = root;
        cameraView = root.findViewById(R.id.cameraView);
        ivPreview = root.findViewById(R.id.ivPreview);
        viewMask = root.findViewById(R.id.viewMask);
        llShoot = root.findViewById(R.id.llShoot);
        llConfirm = root.findViewById(R.id.llConfirm);
        ivShoot = root.findViewById(R.id.ivShoot);
    }

    public static ActivityCkIdCameraBinding inflate(LayoutInflater inflater) {
        return new ActivityCkIdCameraBinding(inflater.inflate(R.layout.activity_ck_id_camera, null));
    }
}
