/*
 * Tests the home screen: its shelf list, its four file-category entries, and adding a shelf
 * through a name dialog.
 */
package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import com.valtaza.novelcreator.lib.model.BookshelfManager;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;
import flc.ast.activity.FileManageActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsShelvesAndOpensEachEntry() {
        // Added before launch so the home screen lists it on creation.
        BookshelfManager.getInstance().addCustomBookshelf(Bookshelf.createBookShelf("Poems", ""));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The package's launch intent must resolve to this activity.
        assertEquals(MainActivity.class.getName(),
                activity.getPackageManager().getLaunchIntentForPackage("flc.ast").getComponent().getClassName());
        List<String> texts = ShowHome.texts(activity);
        assertEquals("[Pictures, Videos, Audio, Documents]", texts.subList(0, 4).toString());
        assertTrue(texts.contains("Poems"));
        // The entries set the static fileManageType to 3, 4, 5 and 6 in this order. These are the
        // codes FileManageActivityTest opens for pictures, videos, audio and documents.
        int type = 3;
        for (int id : new int[]{R.id.tvPic, R.id.tvVideo, R.id.tvAudio, R.id.tvDocuments}) {
            activity.findViewById(id).performClick();
            assertEquals(FileManageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(type++, FileManageActivity.fileManageType);
        }
    }

    @Test
    public void homeAddsABookshelfByName() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tvAddShelf).performClick();
        // The latest dialog is the add-shelf one, whose content view is a bare EditText.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(" Essays ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the posted list refresh run before the shelves and screen texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Bookshelf> all = BookshelfManager.getInstance().getAllBookshelves();
        assertEquals("Essays", all.get(all.size() - 1).getName());
        assertTrue(ShowHome.texts(activity).contains("Essays"));
    }
}
