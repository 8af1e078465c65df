/*
 * Screen-reading helpers shared by the UI tests, plus a runnable test that prints the launcher's
 * texts. views lays the window out at a fixed size and walks it; texts keeps the non-empty
 * TextView strings from that walk. await drives the main looper until a condition holds.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Starts the launcher in Robolectric and prints the texts its screen shows: mvn -q -B test -Dtest=ShowHome */
@RunWith(RobolectricTestRunner.class)
public class ShowHome {
    /** The views shown on a 480 x 3000 px screen, in tree order. */
    public static List<View> views(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The size fits in the low bits, so OR with EXACTLY equals makeMeasureSpec. Layout is
        // needed so that lists such as RecyclerView create their children.
        root.measure(480 | View.MeasureSpec.EXACTLY, 3000 | View.MeasureSpec.EXACTLY);
        root.layout(0, 0, 480, 3000);
        List<View> views = new ArrayList<>();
        add(root, views);
        return views;
    }

    private static void add(View view, List<View> views) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) add(((ViewGroup) view).getChildAt(i), views);
        }
    }

    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View view : views(activity)) {
            // Also includes TextView subclasses such as buttons and edit fields.
            if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** Idles the main looper until done (5 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // After up to 250 rounds of idling plus a 20 ms sleep, checks once more so that a timeout
        // fails the test.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void show() {
        System.out.println(String.join("\n", texts(Robolectric.buildActivity(MainActivity.class).setup().get())));
    }
}
