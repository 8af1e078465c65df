/*
 * Shows the image file at the static seePicUrl under the title seePicTitle, both set by the caller
 * before starting. Its static show builds the page layout that the audio, video and document
 * screens also use.
 */
package flc.ast.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 查看图片：标题和图片
 */
public class SeePicActivity extends AppCompatActivity {
    public static String seePicUrl;
    public static String seePicTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView ivPic = new ImageView(this);
        // decodeFile gives null for a file it cannot decode, which leaves the image view empty.
        ivPic.setImageBitmap(BitmapFactory.decodeFile(seePicUrl));
        show(this, seePicTitle, ivPic);
    }

    /** 页面内容：上方标题，下方内容 */
    static void show(Activity activity, String title, View content) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tvTitle = new TextView(activity);
        tvTitle.setText(title);
        layout.addView(tvTitle);
        // Title first, then the content filling the width and the remaining height. setContentView
        // replaces whatever layout the activity had.
        layout.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.setContentView(layout);
    }
}
