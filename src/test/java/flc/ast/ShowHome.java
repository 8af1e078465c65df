package flc.ast;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the launcher in Robolectric and prints the texts its screen shows: mvn -q -B test -Dtest=ShowHome */
@RunWith(RobolectricTestRunner.class)
public class ShowHome {
    /** Lays the screen out (480 x 3000 px) and returns the views it shows, in tree order. */
    public static List<View> views(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(480 | View.MeasureSpec.EXACTLY, 3000 | View.MeasureSpec.EXACTLY);
        root.layout(0, 0, 480, 3000);
        List<View> views = new ArrayList<>();
        add(root, views);
        return views;
    }

    private static void add(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) return;
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) add(((ViewGroup) view).getChildAt(i), views);
        }
    }

    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View view : views(activity)) {
            if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    @Test
    public void show() {
        System.out.println(String.join("\n", texts(Robolectric.buildActivity(MainActivity.class).setup().get())));
    }
}
