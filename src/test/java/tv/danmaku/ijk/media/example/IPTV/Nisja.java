/*
 * Drives one Robolectric run of the launcher activity against ServeriLokal, in a set order of
 * waits. Prit.deri is first polled until either a toast or both the category adapter and the bg1
 * background appear. It is then polled until every grid cell has its picture. Only after that are
 * products2, the shown dialogs and the window's pixels read. The launcher activity is cast to
 * Faqamekategori, so a launcher of any other class ends the run with a ClassCastException.
 */
package tv.danmaku.ijk.media.example.IPTV;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import stub.serveri.ServeriLokal;
import tv.danmaku.ijk.media.example.R;

/**
 * The app's start (not a test of the plain run): starts the stand-in server, launches the
 * manifest's launcher activity, waits for the categories and the pictures on screen, prints what the
 * screen shows and saves it to target/nisja.png. If the app shows a message instead, it prints that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Nisja {
    @Test
    public void nis() throws Exception {
        System.out.println("stand-in server: " + ServeriLokal.nis());
        Context app = RuntimeEnvironment.getApplication();
        Intent hyrja = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> klasa = Class.forName(hyrja.getComponent().getClassName()).asSubclass(Activity.class);
        final Faqamekategori faqja = (Faqamekategori) Robolectric.buildActivity(klasa, hyrja).setup().get();
        final View sfondi = faqja.findViewById(R.id.bg1);
        // Stops at whichever comes first: a toast, which is the app's message path, or the
        // category adapter and the bg1 background together. The && binds tighter than ||, so the
        // second arm needs both.
        Prit.deri(() -> ShadowToast.getTextOfLatestToast() != null || faqja.adapterProducts2 != null && sfondi.getBackground() != null);
        // A toast means the app showed a message instead of the categories, so nothing past this
        // point is printed or saved.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("message: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        // Returns true only once the grid has children and every child's foto view holds a
        // drawable. An empty grid returns false and keeps waiting, so a grid that never fills ends
        // in Prit's timeout.
        Prit.deri(() -> {
            for (int i = 0; i < faqja.gvProducts2.getChildCount(); i++) {
                if (((ImageView) faqja.gvProducts2.getChildAt(i).findViewById(R.id.foto)).getDrawable() == null) {
                    return false;
                }
            }
            return faqja.gvProducts2.getChildCount() > 0;
        });

        System.out.println("title: " + faqja.getTitle());
        for (Object product : faqja.products2) {
            System.out.println("category: " + ((Product) product).emri);
        }
        // getShownDialogs also lists dialogs that have since closed, hence the isShowing check
        // below. The kind is told from views: a webView means a notice, no banner_container means
        // a plain dialog, and a filled container means Facebook's banner while an empty one is
        // taken as Google's.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ViewGroup fb = dialog.findViewById(R.id.banner_container);
            String lloji = dialog.findViewById(R.id.webView) != null ? "notice"
                    : fb == null ? "dialog" : fb.getChildCount() > 0 ? "timed ad, Facebook's banner" : "timed ad, Google's banner";
            System.out.println("dialog shown: " + lloji + (dialog.isShowing() ? "" : " (closed)"));
        }
        View pamja = faqja.getWindow().getDecorView();
        // Sized from the laid-out decor view. Under the class's NATIVE graphics mode, draw puts
        // real pixels into this bitmap.
        Bitmap foto = Bitmap.createBitmap(pamja.getWidth(), pamja.getHeight(), Bitmap.Config.ARGB_8888);
        pamja.draw(new Canvas(foto));
        // The path is relative to the working directory, so the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/nisja.png")) {
            foto.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/nisja.png");
    }
}
