package flc.ast.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.activity.PictureSelectActivityTest;
import com.valtaza.novelcreator.lib.model.BookshelfManager;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.activity.PictureSelectActivityTest;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

import java.util.List;

import flc.ast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void newShelfEnteredShowsBeforeLastItem() {
        SelectClassifyDialog dialog = new SelectClassifyDialog(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        list.getChildAt(list.getChildCount() - 1).performClick();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(input).getView()).setText("Poems");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Bookshelf> data = SelectClassifyDialog.getAdapter(dialog).getData();
        assertEquals("Poems", data.get(data.size() - 2).getName());
        assertEquals("New bookshelf", data.get(data.size() - 1).getName());
        List<Bookshelf> stored = BookshelfManager.getInstance().getAllBookshelves();
        assertEquals("Poems", stored.get(stored.size() - 1).getName());
        assertEquals("Poems", ((TextView) list.getChildAt(list.getChildCount() - 2).findViewById(android.R.id.text1)).getText().toString());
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
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        PictureSelectActivityTest.item(picker, R.id.flPhoto, 1).performClick();
        picker.findViewById(R.id.tvConfirm).performClick();
        assertEquals("/sdcard/c.jpg", got[0]);
        assertFalse(dialog.isShowing());
        assertTrue(picker.isFinishing());
    }
}
