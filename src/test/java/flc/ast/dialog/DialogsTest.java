package flc.ast.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.novelcreator.lib.model.BookshelfManager;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.activity.PictureSelectActivityTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import flc.ast.R;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void newShelfShowsBeforeLastItem() {
        SelectClassifyDialog dialog = new SelectClassifyDialog(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        list.getChildAt(list.getChildCount() - 1).performClick();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(input).getView()).setText("Poems");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Bookshelf> stored = BookshelfManager.getInstance().getAllBookshelves();
        assertEquals("Poems", stored.get(stored.size() - 1).getName());
        assertEquals(stored.size() + 1, list.getChildCount());
        String[] shown = new String[2];
        for (int i = 0; i < 2; i++) {
            shown[i] = ((TextView) list.getChildAt(stored.size() - 1 + i)).getText().toString();
        }
        assertArrayEquals(new String[]{"Poems", "New bookshelf"}, shown);
    }

    @Test
    public void pickedPictureBecomesCover() {
        Robolectric.setupContentProvider(PictureSelectActivityTest.Media.class, "media");
        CoverDialog dialog = new CoverDialog(activity);
        String[] got = new String[1];
        dialog.setListener(path -> got[0] = path);
        dialog.show();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        PictureSelectActivityTest.item(picker, R.id.flPhoto, 1).performClick();
        picker.findViewById(R.id.tvConfirm).performClick();
        assertEquals("/sdcard/c.jpg", got[0]);
        assertFalse(dialog.isShowing());
        assertTrue(picker.isFinishing());
    }
}
