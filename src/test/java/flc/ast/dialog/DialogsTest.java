/*
 * Drives two dialogs under Robolectric with clicks, then checks the stored data and the resulting
 * views. The shelf test names a new shelf through a text prompt and expects it to be stored last
 * and listed just above the trailing add row. The cover test follows the dialog's started intent
 * into the picture picker, picks a photo and expects its path back, with both screens closed.
 */
package flc.ast.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.valtaza.novelcreator.lib.model.BookshelfManager;
import com.valtaza.picselect.activity.*;
import flc.ast.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Idles the main looper so posted show or refresh work runs first, then returns the root view
     * of the dialog's own layout.
     */
    private static View content(Dialog dialog) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void newShelfShowsBeforeLastItem() {
        var dialog = new SelectClassifyDialog(activity);
        dialog.show();
        var list = (ViewGroup) content(dialog);
        list.getChildAt(list.getChildCount() - 1).performClick();
        var input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(input).getView()).setText("Poems");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Called only to drain the looper again, so the list rebuild queued by the positive click
        // is applied before the asserts.
        content(dialog);
        var stored = BookshelfManager.getInstance().getAllBookshelves();
        assertEquals("Poems", stored.get(stored.size() - 1).getName());
        // One row per stored shelf plus the trailing add row: with 3 shelves, 4 children, index 2
        // reads "Poems" and index 3 "New bookshelf".
        assertEquals(stored.size() + 1, list.getChildCount());
        assertEquals("Poems", ((TextView) list.getChildAt(stored.size() - 1)).getText().toString());
        assertEquals("New bookshelf", ((TextView) list.getChildAt(stored.size())).getText().toString());
    }

    @Test
    public void pickedPictureBecomesCover() throws Exception {
        PictureSelectActivityTest.media();
        var dialog = new CoverDialog(activity);
        // A one-element array lets the lambda write the result, since a captured local must be
        // effectively final.
        String[] got = {null};
        dialog.setListener(path -> got[0] = path);
        dialog.show();
        content(dialog).performClick();
        // Robolectric records but does not launch the started intent, so the picker is built from
        // it by hand.
        var picker = Robolectric.buildActivity(PictureSelectActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        PictureSelectActivityTest.item(picker, R.id.flPhoto, 1).performClick();
        picker.findViewById(R.id.tvConfirm).performClick();
        assertEquals(new File(Environment.getExternalStoragePublicDirectory("DCIM"), "c.jpg").getPath(), got[0]);
        assertFalse(dialog.isShowing());
        assertTrue(picker.isFinishing());
    }
}
