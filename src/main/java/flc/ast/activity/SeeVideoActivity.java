/*
 * Plays the video at the static seeVideoPath with seeVideoTitle above it; both must be set before
 * launch.
 */
package flc.ast.activity;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 播放视频
 */
public class SeeVideoActivity extends AppCompatActivity {
    public static String seeVideoPath;
    public static String seeVideoTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        videoView.setVideoPath(seeVideoPath);
        SeePicActivity.show(this, seeVideoTitle, videoView);
        // Started after setContentView, so the view is already part of the page.
        videoView.start();
    }
}
