/*
 * Tests the file manager screen for each category code against an in-memory MediaStore provider.
 * put writes a real file under external storage and registers it as a row. open sets the static
 * category, launches the screen and waits for its dialog to close. row, click and message read the
 * laid-out screen back. The tests cover grouping by folder, opening each kind of file, edit-mode
 * checks and counters, and deletion.
 */
package flc.ast.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.*;
import android.widget.*;
import com.blankj.utilcode.util.*;
import flc.ast.*;
import java.io.File;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class FileManageActivityTest {
    /** MediaStore, a table per collection (Robolectric registers none; its FakeMediaProvider refuses _data) */
    public static class MediaProvider extends ContentProvider {
        /**
         * The in-memory database belongs to this provider instance, so its rows last as long as
         * the registered provider.
         */
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        private String table(Uri uri) {
            // Joins the path segments with underscores; for example, external/images/media gives
            // external_images_media. Each collection URI gets its own table, created on first use.
            String t = TextUtils.join("_", uri.getPathSegments());
            // The untyped columns match the three values put stores; a projection or selection
            // naming any other column makes SQLite throw.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + t + " (_data, _display_name, mime_type)");
            return t;
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Group and having are not used; projection, selection and sort order go straight to
         * SQLite.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return db.query(table(u), p, s, a, null, null, o); }
        /**
         * Appends the new row id, or -1 if SQLite refused the row.
         */
        @Override public Uri insert(Uri u, ContentValues v) { return ContentUris.withAppendedId(u, db.insert(table(u), null, v)); }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        @Override public String getType(Uri u) { return null; }
    }

    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private File a, b, c;
    private FileManageActivity activity;

    @Before
    public void setUp() throws Exception {
        // Registered before any insert so the content resolver routes media URIs here.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Two images share Pictures/Trip and one sits in DCIM/Work, giving two folder groups.
        a = put(IMAGES, "Pictures/Trip", "a.jpg", "image/jpeg");
        b = put(IMAGES, "Pictures/Trip", "b.jpg", "image/jpeg");
        c = put(IMAGES, "DCIM/Work", "c.png", "image/png");
    }

    public static File put(Uri uri, String dir, String name, String mime) throws Exception {
        // The file is real and under the public directory, so deletion and sizes can be checked on
        // disk.
        var file = new File(Environment.getExternalStoragePublicDirectory(dir), name);
        file.getParentFile().mkdirs();
        // The document test expects a text file to show this content, "text of <name>".
        Files.write(file.toPath(), ("text of " + name).getBytes());
        var v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, file.getPath());
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        v.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, v);
        return file;
    }

    private void open(int type) throws InterruptedException {
        // The activity reads this when it is created, so it must be set first.
        FileManageActivity.fileManageType = type;
        activity = Robolectric.buildActivity(FileManageActivity.class).setup().get();
        // Relies on the screen having shown a dialog; otherwise getLatestDialog is null and this
        // throws. Waits until that dialog closes.
        ShowHome.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static View row(Activity activity, String text) {
        for (View v : ShowHome.views(activity)) {
            // Finds the first visible TextView with exactly this text and treats its parent as the
            // row.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (View) v.getParent();
        }
        throw new AssertionError(text);
    }

    private String next() {
        // Consumes the next queued start, so each call checks a later one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /** of the latest toast or dialog */
    private static String message(boolean toast) {
        // Idles first so a posted toast or dialog exists.
        shadowOf(Looper.getMainLooper()).idle();
        View view = toast ? ShadowToast.getLatestToast().getView() : ShadowDialog.getLatestDialog().getWindow().getDecorView();
        return ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** the checks (1 checked), delete and select-all texts after the click */
    private String click(View view) {
        view.performClick();
        var checks = new StringBuilder();
        for (View v : ShowHome.views(activity)) {
            // One digit per visible check box in tree order, e.g. Trip, a.jpg, b.jpg, Work, c.png.
            // There are none when edit mode is off and hides them.
            if (v instanceof CheckBox) checks.append(((CheckBox) v).isChecked() ? 1 : 0);
        }
        return checks + " " + ((TextView) view(R.id.mTvDelete)).getText() + " " + ((TextView) view(R.id.mTvClear)).getText();
    }

    @Test
    public void picturesAndVideosByFolder() throws Exception {
        open(3);
        // Index 0 is skipped; each folder name comes before its files.
        assertEquals("[Trip, a.jpg, b.jpg, Work, c.png]", ShowHome.texts(activity).subList(1, 6).toString());
        row(activity, "b.jpg").performClick();
        assertEquals(SeePicActivity.class.getName(), next());
        assertEquals(b.getPath(), SeePicActivity.seePicUrl);
        assertTrue(ShowHome.texts(Robolectric.buildActivity(SeePicActivity.class).setup().get()).contains("b.jpg"));

        File v = put(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/Clips", "v.mp4", "video/mp4");
        open(4);
        assertEquals("[Videos, Clips, v.mp4]", ShowHome.texts(activity).subList(0, 3).toString());
        row(activity, "v.mp4").performClick();
        assertEquals(SeeVideoActivity.class.getName(), next());
        SeeVideoActivity video = Robolectric.buildActivity(SeeVideoActivity.class).setup().get();
        // The viewer's row for v.mp4 holds the VideoView as its second child.
        assertEquals(v.getPath(), shadowOf((VideoView) ((ViewGroup) row(video, "v.mp4")).getChildAt(1)).getVideoPath());
    }

    @Test
    public void audioPlaysAndShowsInfo() throws Exception {
        File song = put(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "song.mp3", "audio/mpeg");
        // Registers a 1000 ms duration for the file so the shadow player accepts and prepares it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        open(5);
        row(activity, "song.mp3").performClick();
        assertEquals(SeeAudioActivity.class.getName(), next());
        ShadowMediaPlayer player = shadowOf(Robolectric.buildActivity(SeeAudioActivity.class).setup().get().player);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(song.getPath()), player.getDataSource());
        row(activity, "song.mp3").findViewById(R.id.mIvAudioInfo).performClick();
        // The expected lines are name, readable size, modified time and path, in that order.
        assertEquals("Name: song.mp3\nSize: " + ConvertUtils.byte2FitMemorySize(song.length()) + "\nDate: "
                + TimeUtils.millis2String(song.lastModified()) + "\nPath: " + song.getPath(), message(false));
    }

    @Test
    public void documentsByMimeType() throws Exception {
        Uri files = MediaStore.Files.getContentUri("external");
        put(files, "Documents", "note.txt", "text/plain");
        put(files, "Download", "plan.pdf", "application/pdf");
        // x.jpg is in the same collection but is expected to be left out, so documents are chosen
        // by MIME type.
        put(files, "Download", "x.jpg", "image/jpeg");
        open(6);
        assertEquals("[Documents, note.txt, plan.pdf]", ShowHome.texts(activity).subList(0, 3).toString());
        row(activity, "note.txt").performClick();
        // A text file opens in a dialog that shows its contents.
        assertEquals("text of note.txt", message(false));
        row(activity, "plan.pdf").performClick();
        assertEquals(WordDetailsActivity.class.getName(), next());
        assertEquals("plan.pdf", ShowHome.texts(Robolectric.buildActivity(WordDetailsActivity.class).setup().get()).get(0));
        row(activity, "plan.pdf").findViewById(R.id.mIvDocumentsInfo).performClick();
        assertTrue(message(false).startsWith("Name: plan.pdf"));
    }

    @Test
    public void editKeepsChecksCountAndTexts() throws Exception {
        open(3);
        assertEquals("00000 Delete (0) Select all", click(view(R.id.ivEdit)));
        assertEquals("01000 Delete (1) Select all", click(row(activity, "a.jpg")));
        // Selecting the Trip folder checks it and both its files; the count covers files only, so
        // it is 2 here.
        assertEquals("11100 Delete (2) Select all", click(row(activity, "Trip").findViewById(R.id.mTvSelect)));
        // Work is checked along with its only file. All three files are now selected, so "Select
        // all" turns into "Unselect all".
        assertEquals("11111 Delete (3) Unselect all", click(row(activity, "c.png")));
        assertEquals("00000 Delete (0) Select all", click(view(R.id.mTvClear)));
        // A second tap selects everything again.
        assertEquals("11111 Delete (3) Unselect all", click(view(R.id.mTvClear)));
        // Cancel leaves edit mode, so no check boxes are visible.
        assertEquals(" Delete (0) Select all", click(view(R.id.mTvCancel)));
        assertEquals(View.GONE, view(R.id.llBottom).getVisibility());
        // Entering edit mode again starts with nothing checked.
        assertEquals("00000 Delete (0) Select all", click(view(R.id.ivEdit)));
    }

    @Test
    public void deleteSelected() throws Exception {
        open(3);
        view(R.id.ivEdit).performClick();
        view(R.id.mTvDelete).performClick();
        // Deleting with nothing selected only shows a toast.
        assertEquals("Please select files first", message(true));
        assertTrue(a.exists() && b.exists() && c.exists());
        row(activity, "a.jpg").performClick();
        // Four boxes remain (Trip, b.jpg, Work, c.png), all cleared after the delete.
        assertEquals("0000 Delete (0) Select all", click(view(R.id.mTvDelete)));
        assertEquals("Deleted", message(true));
        assertTrue(!a.exists() && b.exists() && c.exists());
        view(R.id.mTvClear).performClick();
        view(R.id.mTvDelete).performClick();
        // Select all followed by delete removes every file on disk and empties the adapter.
        assertTrue(!b.exists() && !c.exists() && activity.mPhoneAlbumAdapter.getData().isEmpty());
        assertEquals(View.VISIBLE, view(R.id.llNoData).getVisibility());
        assertEquals(View.GONE, view(R.id.rvFile).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the category code the screen was opened with.
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("fileType", 0));
    }
}
