package com.valtaza.picselect.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectActivityTest {
    /** MediaStore: two pictures, a video */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] cols, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(cols);
            for (String p : uri.toString().contains("video") ? new String[]{"a.mp4"} : new String[]{"b.jpg", "c.jpg"}) {
                c.addRow(new Object[]{"/sdcard/" + p});
            }
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    public static View item(PictureSelectActivity ac, int grid, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) ((ViewGroup) ac.findViewById(grid)).getChildAt(0)).getChildAt(position);
    }

    @Test
    public void tapShowsThatItem() {
        Robolectric.setupContentProvider(Media.class, "media");
        var ac = Robolectric.buildActivity(PictureSelectActivity.class).setup().get();
        View iv = ac.findViewById(R.id.ivPreview), vv = ac.findViewById(R.id.vvPreview);
        item(ac, R.id.flPhoto, 1).performClick();
        assertEquals(View.VISIBLE, iv.getVisibility());
        assertEquals(View.GONE, vv.getVisibility());
        item(ac, R.id.flVideo, 0).performClick();
        assertEquals(View.GONE, iv.getVisibility());
        assertEquals("file:///sdcard/a.mp4", shadowOf((android.widget.VideoView) vv).getVideoURIString());
    }
}
