/*
 * Robolectric tests that follow a tap on a start-screen category into the screen it opens, and on
 * into the player, update or store page; ServeriLokal.nis serves the data and returns its address.
 * hap builds Faqamekategori and returns the intent a grid tap queued, and nis launches whatever
 * activity that intent names. meListe and luaj do the same for a channel screen once its playlist
 * has loaded.
 */
package tv.danmaku.ijk.media.example.IPTV;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stub.serveri.ServeriLokal;
import tv.danmaku.ijk.media.example.R;
import tv.danmaku.ijk.media.example.activities.VideoActivityVet;

/** What opening a category starts: the channel screens, the players, the update and the store page. */
@RunWith(RobolectricTestRunner.class)
public class KategoriaTest {
    private String serveri;

    @Before
    public void nisServerin() throws Exception {
        serveri = ServeriLokal.nis();
    }

    /** Taps category i of the start's grid and returns what it starts. */
    private Intent hap(int i) throws Exception {
        // Builds a new start screen on every call, so each call gets a fresh category grid.
        final Faqamekategori faqja = Robolectric.buildActivity(Faqamekategori.class).setup().get();
        Prit.deri(() -> faqja.adapterProducts2 != null);
        faqja.gvProducts2.performItemClick(null, i, i);
        return shadowOf(faqja).getNextStartedActivity();
    }

    private static <T extends Activity> T nis(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> klasa = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(klasa, intent).setup().get();
    }

    private static MyActivityGrid meListe(Intent intent) throws Exception {
        final MyActivityGrid ekrani = nis(intent);
        // kanalet fills on the main thread in the same step that sets the adapter, so a non-empty
        // list means the grid is ready.
        Prit.deri(() -> !ekrani.kanalet.isEmpty());
        return ekrani;
    }

    private static Intent luaj(MyActivityGrid ekrani, int i) {
        ((android.widget.GridView) ekrani.findViewById(R.id.grid_products)).performItemClick(null, i, i);
        return shadowOf(ekrani).getNextStartedActivity();
    }

    @Test
    public void kanaletShfaqenDheLuhenBrenda() throws Exception {
        final MyActivityGrid ekrani = meListe(hap(0));
        // The title comes from emrikate, which category 0 stored as 1.Sport.
        assertEquals("1.Sport", ekrani.getTitle());
        final android.widget.GridView grid = (android.widget.GridView) ekrani.findViewById(R.id.grid_products);
        assertEquals(3, grid.getAdapter().getCount());
        Prit.deri(() -> ((ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.foto)).getDrawable() != null);
        ImageView ikona = grid.getAdapter().getView(1, null, grid).findViewById(R.id.foto);
        // Channel 1 has no http logo, so klasakthefoto picks a resource by its name.
        assertEquals(R.drawable.sports, shadowOf(ikona.getDrawable()).getCreatedFromResId());

        Intent video = luaj(ekrani, 0);
        assertEquals(VideoActivityVet.class.getName(), video.getComponent().getClassName());
        assertEquals(serveri + "/kanali1.m3u8", video.getStringExtra("url"));
        VideoActivityVet lojtari = nis(video);
        // The VideoView is the only child of the content frame because onCreate sets it as the
        // whole content view.
        VideoView pamja = (VideoView) ((ViewGroup) lojtari.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(serveri + "/kanali1.m3u8", shadowOf(pamja).getVideoURIString());
    }

    @Test
    public void lojtariIJashtemSipasStringuperm3u() throws Exception {
        // Category 2 stores mxplayer, so channel 1 goes to that package as an ACTION_VIEW with a
        // video type.
        MyActivityGrid ekrani = meListe(hap(2));
        Intent mx = luaj(ekrani, 1);
        assertEquals(Intent.ACTION_VIEW, mx.getAction());
        assertEquals("com.mxtech.videoplayer.ad", mx.getPackage());
        assertEquals("video/*", mx.getType());
        assertEquals(serveri + "/kanali2.m3u8", mx.getDataString());

        // luaj reads stringuperm3u on every tap, so changing it takes effect without restarting
        // the screen.
        PreferenceManager.getDefaultSharedPreferences(ekrani).edit().putString("stringuperm3u", "vlc").commit();
        assertEquals("org.videolan.vlc", luaj(ekrani, 1).getPackage());
    }

    @Test
    public void kategoriaEKycurKerkonFjalekalimin() throws Exception {
        // Category 13 has a password: a wrong entry shows a toast and finishes, and the right one
        // goes on to load three channels.
        Intent vip = hap(13);
        MyActivityGrid gabim = nis(vip);
        AlertDialog pyetja = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(pyetja).getView()).setText("0000");
        pyetja.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Fjalekalimi eshte gabim", ShadowToast.getTextOfLatestToast());
        assertTrue(gabim.isFinishing());

        final MyActivityGrid sakte = nis(vip);
        pyetja = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(pyetja).getView()).setText("1234");
        pyetja.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Prit.deri(() -> sakte.kanalet.size() == 3);
    }

    @Test
    public void listaQeNukShkarkohetJepNjoftim() throws Exception {
        // Starts MyActivityGrid directly with only urljaplayerit set, so passi defaults to no
        // password, and the missing file's error status ends in the toast.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("urljaplayerit", serveri + "/mungon.m3u").commit();
        Robolectric.buildActivity(MyActivityGrid.class).setup();
        Prit.deri(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Lista e kanaleve nuk u shkarkua", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listaLexohetNgaRreshtatEXTINF() {
        // lexoListen touches only fields, so a bare instance without a lifecycle is enough.
        MyActivityGrid ekrani = new MyActivityGrid();
        // The input covers the name after the last comma, a trimmed carriage return, skipped
        // comment and blank lines, an #EXTINF without an address being dropped, and an empty
        // tvg-logo kept as an empty string.
        ekrani.lexoListen("#EXTM3U\n"
                + "#EXTINF:-1 tvg-logo=\"http://x/l.png\" group-title=\"A,B\",Kanal, Nje\r\n"
                + "# koment\n"
                + "http://x/1\n"
                + "\n"
                + "#EXTINF:-1,Pa adrese\n"
                + "#EXTINF:-1 tvg-logo=\"\",Dy\n"
                + "http://x/2\n");
        assertEquals(2, ekrani.kanalet.size());
        assertEquals("Nje", ekrani.kanalet.get(0).emri);
        assertEquals("http://x/l.png", ekrani.kanalet.get(0).foto);
        assertEquals("Dy", ekrani.kanalet.get(1).emri);
        assertEquals("", ekrani.kanalet.get(1).foto);
        assertEquals("[http://x/1, http://x/2]", ekrani.adresat.toString());
    }

    @Test
    public void perditesimiShkarkohetDheIJepetInstaluesit() throws Exception {
        final shkarkoapk faqja = nis(hap(10));
        // The progress dialog is up before the download ends; finishing marks that onPostExecute
        // has run.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Prit.deri(faqja::isFinishing);
        Intent instaluesi = shadowOf(faqja).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", instaluesi.getType());
        File skedari = new File(instaluesi.getData().getPath());
        // The saved update must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/skedaret/update.apk").toPath()),
                Files.readAllBytes(skedari.toPath()));
    }

    @Test
    public void perditesimiQeMungonJepNjoftim() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), shkarkoapk.class);
        // A missing file makes the download fail, so a toast appears and no installer is started.
        intent.putExtra("linku", serveri + "/mungon.apk");
        final shkarkoapk faqja = nis(intent);
        Prit.deri(faqja::isFinishing);
        assertEquals("Shkarkimi deshtoi", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(faqja).getNextStartedActivity());
    }

    @Test
    public void dyqaniHapFaqenEAplikacionit() throws Exception {
        shkarkoapkplaystore faqja = nis(hap(11));
        // Category 11 passes the app's market address through to ACTION_VIEW, and the page
        // finishes at once.
        assertEquals("market://details?id=tv.danmaku.ijk.media.example", shadowOf(faqja).getNextStartedActivity().getDataString());
        assertTrue(faqja.isFinishing());
    }
}
