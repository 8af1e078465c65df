package com.valtaza.picselect.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectActivityTest {
    /** MediaStore stand-in: two pictures, one video */
    public static class Media extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] cols, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(cols);
            if (uri.toString().contains("video")) c.addRow(new Object[]{"/sdcard/a.mp4"});
            else { c.addRow(new Object[]{"/sdcard/b.jpg"}); c.addRow(new Object[]{"/sdcard/c.jpg"}); }
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    public static View item(PictureSelectActivity ac, int frame, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = (RecyclerView) ((ViewGroup) ac.findViewById(frame)).getChildAt(0);
        return rv.getChildAt(position);
    }

    @Test
    public void tapShowsThatItem() {
        Robolectric.setupContentProvider(Media.class, "media");
        PictureSelectActivity ac = Robolectric.buildActivity(PictureSelectActivity.class).setup().get();
        ImageView iv = ac.findViewById(R.id.ivPreview);
        VideoView vv = ac.findViewById(R.id.vvPreview);
        item(ac, R.id.flPhoto, 1).performClick();
        assertEquals(View.VISIBLE, iv.getVisibility());
        assertEquals(View.GONE, vv.getVisibility());
        item(ac, R.id.flVideo, 0).performClick();
        assertEquals(View.GONE, iv.getVisibility());
        assertEquals("file:///sdcard/a.mp4", shadowOf(vv).getVideoURIString());
    }
}
