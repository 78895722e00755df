/*
 * Builds a VideoView in code as the whole content, points it at the url extra and starts playback
 * at once; MyActivityGrid.luaj starts it when no external player is chosen.
 */
package tv.danmaku.ijk.media.example.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/** The internal player: plays the url extra full screen. */
public class VideoActivityVet extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
