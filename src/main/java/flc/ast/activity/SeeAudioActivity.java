/*
 * Plays the audio file at the static seeAudioPath, which must be set before the activity starts.
 * The page, built by SeePicActivity.show, shows the file name as the title above the path. The
 * player lives as long as the activity and is released in onDestroy.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

/**
 * 播放音频
 */
public class SeeAudioActivity extends AppCompatActivity {
    public static String seeAudioPath;
    final MediaPlayer player = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvPath = new TextView(this);
        tvPath.setText(seeAudioPath);
        SeePicActivity.show(this, new File(seeAudioPath).getName(), tvPath);
        try {
            player.setDataSource(seeAudioPath);
            // prepare is synchronous, so onCreate waits until the file is ready. If setting the
            // source or preparing throws IOException, the activity finishes.
            player.prepare();
            player.start();
        } catch (IOException e) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
