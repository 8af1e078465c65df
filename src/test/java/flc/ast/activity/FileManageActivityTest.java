package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
public class FileManageActivityTest {
    /** Robolectric has no MediaStore provider (its FakeMediaProvider refuses _data): a table per collection uri. */
    public static class MediaProvider extends ContentProvider {
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        private String table(Uri uri) {
            String t = TextUtils.join("_", uri.getPathSegments());
            db.execSQL("CREATE TABLE IF NOT EXISTS " + t + " (_id INTEGER PRIMARY KEY, _data, _display_name, mime_type)");
            return t;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return db.query(table(u), p, s, a, null, null, o); }
        @Override public Uri insert(Uri u, ContentValues v) { return ContentUris.withAppendedId(u, db.insert(table(u), null, v)); }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        @Override public String getType(Uri u) { return null; }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    private static File put(Uri uri, String dir, String name, String mime) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(dir), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("text of " + name).getBytes());
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getPath());
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        v.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, v);
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FileManageActivity open(int type) throws InterruptedException {
        FileManageActivity.fileManageType = type;
        FileManageActivity a = Robolectric.buildActivity(FileManageActivity.class).setup().get();
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        return a;
    }

    /** Lays the screen out and returns the parent of the view showing text (a list row). */
    private static View row(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 3000);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (View) found.get(0).getParent();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void picturesAndVideos() throws Exception {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        put(images, "Pictures/Trip", "a.jpg", "image/jpeg");
        File b = put(images, "Pictures/Trip", "b.jpg", "image/jpeg");
        put(images, "DCIM/Work", "c.png", "image/png");
        FileManageActivity a = open(3);
        assertEquals("Pictures", text(a, R.id.tvTitle));
        assertEquals(2, a.mPhoneAlbumAdapter.getData().size());
        assertEquals("Trip", a.mPhoneAlbumAdapter.getItem(0).getName());
        assertEquals(2, a.mPhoneAlbumAdapter.getItem(0).getClassBeanList().size());
        assertEquals("c.png", a.mPhoneAlbumAdapter.getItem(1).getClassBeanList().get(0).getName());
        row(a, "b.jpg").performClick();
        assertEquals(SeePicActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(b.getPath(), SeePicActivity.seePicUrl);
        assertNotNull(row(Robolectric.buildActivity(SeePicActivity.class).setup().get(), "b.jpg"));

        File v = put(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/Clips", "v.mp4", "video/mp4");
        a = open(4);
        assertEquals("Videos", text(a, R.id.tvTitle));
        assertEquals("Clips", a.mPhoneAlbumAdapter.getItem(0).getName());
        row(a, "v.mp4").performClick();
        assertEquals(SeeVideoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        SeeVideoActivity video = Robolectric.buildActivity(SeeVideoActivity.class).setup().get();
        assertNotNull(row(video, "v.mp4"));
        assertEquals(v.getPath(), shadowOf((android.widget.VideoView) ((android.view.ViewGroup) row(video, "v.mp4")).getChildAt(1)).getVideoPath());
    }
}
