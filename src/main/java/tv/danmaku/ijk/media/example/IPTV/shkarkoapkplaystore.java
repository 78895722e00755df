/*
 * Forwards the linku extra as a view intent to whichever app handles that link, then finishes
 * without showing a layout of its own.
 */
package tv.danmaku.ijk.media.example.IPTV;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** Opens the store page at the linku extra. */
public class shkarkoapkplaystore extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("linku"))));
        // Finishing here keeps this pass-through screen off the back stack, so going back skips
        // it.
        finish();
    }
}
