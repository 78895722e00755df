/*
 * Fills the screen with one centered message built in code, with no layout file;
 * FaqamekategoriTest expects afatikohor and afati to start this screen.
 */
package tv.danmaku.ijk.media.example.IPTV;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/** The page shown once the time limit is over. */
public class Faqaepare extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView mesazhi = new TextView(this);
        mesazhi.setText("Afati i perdorimit ka mbaruar.");
        mesazhi.setGravity(Gravity.CENTER);
        setContentView(mesazhi);
    }
}
