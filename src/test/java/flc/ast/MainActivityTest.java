package flc.ast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valtaza.novelcreator.lib.model.BookshelfManager;
import com.valtaza.novelcreator.lib.model.bean.Bookshelf;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.FileManageActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsShelvesAndOpensEachEntry() {
        BookshelfManager.getInstance().addCustomBookshelf(Bookshelf.createBookShelf("Poems", ""));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage("flc.ast");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        List<String> texts = ShowHome.texts(activity);
        assertEquals(Arrays.asList("Pictures", "Videos", "Audio", "Documents"), texts.subList(0, 4));
        assertTrue(texts.contains("Poems"));
        int[] entries = {R.id.tvPic, R.id.tvVideo, R.id.tvAudio, R.id.tvDocuments};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(FileManageActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(3 + i, FileManageActivity.fileManageType);
        }
    }
}
