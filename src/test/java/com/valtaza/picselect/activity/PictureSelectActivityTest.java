/*
 * Tests the media picker's preview area, fed by the in-memory MediaStore provider. The media and
 * item helpers are public so other tests can call them.
 */
package com.valtaza.picselect.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.provider.MediaStore;
import android.view.*;
import androidx.recyclerview.widget.RecyclerView;
import flc.ast.R;
import flc.ast.activity.FileManageActivityTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectActivityTest {
    /** MediaStore: two pictures, a video */
    public static void media() throws Exception {
        // Registers the provider for the media authority before inserting, so the inserts reach
        // it.
        Robolectric.setupContentProvider(FileManageActivityTest.MediaProvider.class, "media");
        FileManageActivityTest.put(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "DCIM", "a.mp4", "video/mp4");
        FileManageActivityTest.put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM", "b.jpg", "image/jpeg");
        FileManageActivityTest.put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM", "c.jpg", "image/jpeg");
    }

    public static View item(PictureSelectActivity ac, int grid, int position) {
        // Idling lets the adapters bind their rows first.
        shadowOf(Looper.getMainLooper()).idle();
        // The grid container's first child must be a RecyclerView. Position counts only its
        // attached children, so the item must be on screen.
        return ((RecyclerView) ((ViewGroup) ac.findViewById(grid)).getChildAt(0)).getChildAt(position);
    }

    @Test
    public void tapShowsThatItem() throws Exception {
        media();
        var ac = Robolectric.buildActivity(PictureSelectActivity.class).setup().get();
        View iv = ac.findViewById(R.id.ivPreview), vv = ac.findViewById(R.id.vvPreview);
        item(ac, R.id.flPhoto, 1).performClick();
        assertEquals(View.VISIBLE, iv.getVisibility());
        assertEquals(View.GONE, vv.getVisibility());
        item(ac, R.id.flVideo, 0).performClick();
        assertEquals(View.GONE, iv.getVisibility());
        // Tapping the video hides the image preview and gives the video view a file URI built from
        // the public DCIM path of a.mp4.
        assertEquals("file://" + Environment.getExternalStoragePublicDirectory("DCIM") + "/a.mp4", shadowOf((android.widget.VideoView) vv).getVideoURIString());
    }
}
