/*
 * Plays the video whose URL comes from the launching intent's Video extra in a VideoView, starting
 * at once; without that extra the activity closes immediately.
 */
package com.galvimex.andturf;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.galvimex.andturf.bo.Video;

public class VideoActivity extends Activity {

    public static final String VIDEO_EXTRA = "videoExtra";

    private Video videoItem;
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_video);

        videoView = (VideoView) findViewById(R.id.video);

        videoItem = getIntent().getParcelableExtra(VIDEO_EXTRA);
        if (videoItem != null) {
            videoView.setVideoURI(Uri.parse(videoItem.url));
            videoView.start();
        } else {
            // Without a video there is nothing to play, so the activity closes.
            finish();
        }
    }

}
