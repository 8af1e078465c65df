/*
 * Shows a document details page from the static wordDetailsName and wordDetailsPath set before
 * launch: the name as the title and the full path as text below, built through
 * SeePicActivity.show.
 */
package flc.ast.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 文档详情：名称和路径
 */
public class WordDetailsActivity extends AppCompatActivity {
    public static String wordDetailsName;
    public static String wordDetailsPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvPath = new TextView(this);
        tvPath.setText(wordDetailsPath);
        SeePicActivity.show(this, wordDetailsName, tvPath);
    }
}
