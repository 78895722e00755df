/*
 * Robolectric tests of the category start screen Faqamekategori, run against a local HTTP server
 * that ServeriLokal.nis starts before each test. Each test launches the screen and holds on
 * Prit.deri until background work shows its effect, such as the adapter being set, a toast, or a
 * drawn picture. It then checks the grid, dialogs, toasts, stored preferences and the intents
 * queued by startActivity. Tests that need other server data copy the served folder to a temporary
 * one and point the ServeriLokal.DOSJA property at it, which the @After method clears again.
 */
package tv.danmaku.ijk.media.example.IPTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import stub.serveri.ServeriLokal;
import tv.danmaku.ijk.media.example.R;
import tv.danmaku.ijk.media.example.activities.VideoActivityVet;

@RunWith(RobolectricTestRunner.class)
public class FaqamekategoriTest {
    /**
     * Each test gets a fresh temporary folder, removed afterwards, for the files that rreshti
     * serves.
     */
    @Rule
    public TemporaryFolder dosja = new TemporaryFolder();

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void nisServerin() throws Exception {
        ServeriLokal.nis();
    }

    @After
    public void ktheDosjen() {
        // Clearing the property sends later tests back to the default served files after rreshti
        // redirected them.
        System.clearProperty(ServeriLokal.DOSJA);
    }

    private Faqamekategori nis(Intent intent) throws Exception {
        // setup runs the activity through create, start, resume and visible; the wait lets a test
        // go on only once adapterProducts2 has been set.
        final Faqamekategori faqja = Robolectric.buildActivity(Faqamekategori.class, intent).setup().get();
        Prit.deri(() -> faqja.adapterProducts2 != null);
        return faqja;
    }

    private Faqamekategori nis() throws Exception {
        return nis(new Intent(app, Faqamekategori.class));
    }

    /** Serves the stand-in's files with another settings line. */
    private void rreshti(String rreshti) throws Exception {
        // Copies every served file, then replaces rreshti.txt with the given line, so only the
        // settings line changes.
        File vendi = dosja.newFolder();
        for (File f : new File("stubs/server/skedaret").listFiles()) {
            Files.copy(f.toPath(), new File(vendi, f.getName()).toPath());
        }
        Files.write(new File(vendi, "rreshti.txt").toPath(), rreshti.getBytes());
        System.setProperty(ServeriLokal.DOSJA, vendi.getPath());
    }

    private Dialog dialogiMe(int id) {
        // Finds a shown dialog by a view it contains, since the ad and notice dialogs have no
        // other handle here; returns null when none matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    private static void kliko(AlertDialog dialogu, int butoni) {
        dialogu.getButton(butoni).performClick();
        // Idling the main looper runs what the click posted, such as a dismiss or a started
        // activity, before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ImageView fotoja(Faqamekategori faqja, int i) {
        // Builds a fresh cell each time, with no view to reuse, so its drawable reflects the
        // adapter's current cache.
        return faqja.adapterProducts2.getView(i, null, faqja.gvProducts2).findViewById(R.id.foto);
    }

    @Test
    public void nisjaTregonKategoritePerpaSfondit() throws Exception {
        final Faqamekategori faqja = nis();
        // The served data yields 14 categories, the first named 1.Sport.
        assertEquals(14, faqja.gvProducts2.getAdapter().getCount());
        assertEquals("1.Sport", ((Product) faqja.adapterProducts2.getItem(0)).emri);
        Prit.deri(() -> faqja.findViewById(R.id.bg1).getBackground() != null);
        // Cell 0's picture arrives by download, while cell 1 gets a resource icon at once, which
        // is why only cell 0 is waited for.
        Prit.deri(() -> fotoja(faqja, 0).getDrawable() != null);
        assertEquals(R.mipmap.ic_launcher, shadowOf(fotoja(faqja, 1).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, faqja.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void rreshtiICilesimeveZgjedhDialogetEReklames() throws Exception {
        nis();
        // With the default settings line, the ad dialog's banner container is empty and a notice
        // dialog loads the served page.
        Dialog reklama = dialogiMe(R.id.banner_container);
        assertEquals(0, ((LinearLayout) reklama.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(View.VISIBLE, reklama.findViewById(R.id.adView).getVisibility());
        Dialog njoftimi = dialogiMe(R.id.webView);
        ShadowWebView webView = shadowOf((android.webkit.WebView) njoftimi.findViewById(R.id.webView));
        assertEquals("http://njoftim.example/lajme.html", webView.getLastLoadedUrl());
        // Four seconds of main-looper time are enough for the ad dialog to close by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(reklama.isShowing());

        // Resetting the shown-dialog list makes dialogiMe see only dialogs from the next launch.
        ShadowDialog.reset();
        // The line with on and fb fills the banner with a Facebook AdView and shows no notice
        // dialog.
        rreshti("on:3:10:3:2:1:30:5:admob:fb:Mozilla/5.0:jo");
        nis();
        reklama = dialogiMe(R.id.banner_container);
        View baneri = ((LinearLayout) reklama.findViewById(R.id.banner_container)).getChildAt(0);
        assertTrue(baneri instanceof com.facebook.ads.AdView);
        assertNull(dialogiMe(R.id.webView));

        ShadowDialog.reset();
        // With off as the first field, no ad dialog is shown at all.
        rreshti("off:3:10:3:2:1:30:5:admob:admob:Mozilla/5.0:jo");
        nis();
        assertNull(dialogiMe(R.id.banner_container));
    }

    @Test
    public void paServerTregonQeBazaNukUShkarkua() throws Exception {
        // Binding to port 0 lets the system pick a free loopback port, and closing it right away
        // leaves an address where connections are refused, so the download must fail.
        ServerSocket mbyllur = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        mbyllur.close();
        System.setProperty(ServeriLokal.ADRESA, "http://127.0.0.1:" + mbyllur.getLocalPort());
        Robolectric.buildActivity(Faqamekategori.class).setup();
        Prit.deri(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error, Database not downloaded. Please try again later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paInternetMbyllet() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen report no connection, show its toast and finish.
        shadowOf(cm).setActiveNetworkInfo(null);
        final Faqamekategori faqja = Robolectric.buildActivity(Faqamekategori.class).setup().get();
        Prit.deri(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Nuk keni internet", ShadowToast.getTextOfLatestToast());
        assertTrue(faqja.isFinishing());
    }

    @Test
    public void fototNukShkarkohenGjateLevizjes() throws Exception {
        final Faqamekategori faqja = nis();
        // The screen itself is the grid's scroll listener, which is how the adapter learns about
        // scrolling through isLvBusy.
        assertTrue(shadowOf(faqja.gvProducts2).getOnScrollListener() == faqja);
        // During a fling, getView must not start a download, so the address is not added to
        // tenisura and can still load later.
        faqja.onScrollStateChanged(faqja.gvProducts2, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        final ProductListAdapterWithCache2 adapter = new ProductListAdapterWithCache2(faqja,
                Arrays.asList(new Product("Logo", System.getProperty(ServeriLokal.ADRESA) + "/logo.png")));
        final GridView grid = faqja.gvProducts2;
        assertNull(((ImageView) adapter.getView(0, null, grid).findViewById(R.id.foto)).getDrawable());
        // Gives any download that was started by mistake time to finish; the drawable must still
        // be empty.
        Thread.sleep(300);
        Prit.deri(() -> true);
        assertNull(((ImageView) adapter.getView(0, null, grid).findViewById(R.id.foto)).getDrawable());
        // Once the grid is idle, the next getView starts the download and a later getView finds
        // the bitmap in the cache.
        faqja.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Prit.deri(() -> ((ImageView) adapter.getView(0, null, grid).findViewById(R.id.foto)).getDrawable() != null);
    }

    @Test
    public void kategoriaHapetSipasLlojitTeSaj() throws Exception {
        Faqamekategori faqja = nis();
        // Grid positions 0 to 8 must start these screens in this order; getNextStartedActivity
        // pops one intent per click.
        Class<?>[] ekranet = {MyActivityGrid3.class, MyActivityGrid3user.class, MyActivityGrid3listmefoto.class,
                MainActivityGridIcon.class, MyActivityGrid4user.class, MyActivityGrid5user.class,
                MyActivityGrid6user.class, MyActivityGrid6list.class, MyActivityGrid.class};
        for (int i = 0; i < ekranet.length; i++) {
            faqja.gvProducts2.performItemClick(null, i, i);
            assertEquals(ekranet[i].getName(), shadowOf(faqja).getNextStartedActivity().getComponent().getClassName());
        }
        // After the position 8 click, the stored player choice is jo, which MyActivityGrid.luaj
        // treats as the internal player.
        assertEquals("jo", PreferenceManager.getDefaultSharedPreferences(faqja).getString("stringuperm3u", ""));

        faqja.gvProducts2.performItemClick(null, 9, 9);
        // Position 9 opens no screen but an alert with a message.
        assertEquals("Lista e re del neser", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        faqja.gvProducts2.performItemClick(null, 10, 10);
        Intent update = shadowOf(faqja).getNextStartedActivity();
        assertEquals(shkarkoapk.class.getName(), update.getComponent().getClassName());
        // Position 10 starts shkarkoapk with a linku ending in update.apk, and position 11 starts
        // shkarkoapkplaystore with the app's market address.
        assertTrue(update.getStringExtra("linku").endsWith("/update.apk"));
        faqja.gvProducts2.performItemClick(null, 11, 11);
        Intent store = shadowOf(faqja).getNextStartedActivity();
        assertEquals(shkarkoapkplaystore.class.getName(), store.getComponent().getClassName());
        assertEquals("market://details?id=tv.danmaku.ijk.media.example", store.getStringExtra("linku"));
    }

    @Test
    public void lojtariINdjekurNgaKategoriaOseNgaZgjedhja() throws Exception {
        Faqamekategori faqja = nis();
        // Position 2's category stores mxplayer for the channel screen.
        faqja.gvProducts2.performItemClick(null, 2, 2);
        assertEquals("mxplayer", PreferenceManager.getDefaultSharedPreferences(faqja).getString("stringuperm3u", ""));

        // A saved playerimanual takes over: position 0 now stores vlc.
        PreferenceManager.getDefaultSharedPreferences(faqja).edit().putString("playerimanual", "vlc").commit();
        faqja.gvProducts2.performItemClick(null, 0, 0);
        assertEquals("vlc", PreferenceManager.getDefaultSharedPreferences(faqja).getString("stringuperm3u", ""));
    }

    @Test
    public void kategoriaMeShperblimHapetVetemPasShperblimit() throws Exception {
        final Faqamekategori faqja = nis();
        // Position 12 shows a dialog whose OK button is hidden at first and becomes visible later;
        // only then does OK open MyActivityGrid3.
        faqja.gvProducts2.performItemClick(null, 12, 12);
        AlertDialog pritja = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.INVISIBLE, pritja.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        Prit.deri(() -> pritja.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        kliko(pritja, AlertDialog.BUTTON_POSITIVE);
        assertEquals(MyActivityGrid3.class.getName(), shadowOf(faqja).getNextStartedActivity().getComponent().getClassName());

        faqja.gvProducts2.performItemClick(null, 12, 12);
        AlertDialog mbyllur = ShadowAlertDialog.getLatestAlertDialog();
        Prit.deri(() -> true);
        // The negative button closes the dialog without starting anything.
        kliko(mbyllur, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(mbyllur.isShowing());
        assertNull(shadowOf(faqja).getNextStartedActivity());
    }

    @Test
    public void menuRuanLojtarinHapFaqenDheRinis() throws Exception {
        Faqamekategori faqja = nis();
        shadowOf(faqja).clickMenuItem(R.id.action_player);
        // Item 2 of the player menu saves mxplayer as playerimanual.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("mxplayer", PreferenceManager.getDefaultSharedPreferences(faqja).getString("playerimanual", ""));

        shadowOf(faqja).clickMenuItem(R.id.action_uniqeid);
        assertEquals(Intent.ACTION_VIEW, shadowOf(faqja).getNextStartedActivity().getAction());

        shadowOf(faqja).clickMenuItem(R.id.action_refresh);
        Intent rinisja = shadowOf(faqja).getNextStartedActivity();
        assertEquals(Faqamekategori.class.getName(), rinisja.getComponent().getClassName());
        // Refresh restarts the screen with vlerereklames set to 1 and finishes the old one.
        assertEquals(1, rinisja.getIntExtra("vlerereklames", 0));
        assertTrue(faqja.isFinishing());
    }

    @Test
    public void prapaPyetPerpaDaljes() throws Exception {
        Faqamekategori faqja = nis();
        faqja.onBackPressed();
        AlertDialog pyetja = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit ?", shadowOf(pyetja).getMessage());
        kliko(pyetja, AlertDialog.BUTTON_POSITIVE);
        // Confirming exit starts the home screen and finishes.
        assertTrue(shadowOf(faqja).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(faqja.isFinishing());
    }

    @Test
    public void shtesatENisjesHapinKategorineFaqenDheVideon() throws Exception {
        Intent intent = new Intent(app, Faqamekategori.class);
        intent.putExtra("web", "http://faqja.example");
        intent.putExtra("video", "http://video.example/1.m3u8");
        // Category 8 matches grid position 8, which starts MyActivityGrid.
        intent.putExtra("kategoria", "8");
        Faqamekategori faqja = nis(intent);
        Map<String, Intent> hapur = new HashMap<String, Intent>();
        // Started intents are keyed by action or class name, since the order in which the three
        // start is not checked.
        for (Intent i = shadowOf(faqja).getNextStartedActivity(); i != null; i = shadowOf(faqja).getNextStartedActivity()) {
            hapur.put(i.getAction() != null ? i.getAction() : i.getComponent().getClassName(), i);
        }
        assertEquals("http://faqja.example", hapur.get(Intent.ACTION_VIEW).getDataString());
        assertEquals("http://video.example/1.m3u8", hapur.get(VideoActivityVet.class.getName()).getStringExtra("url"));
        assertTrue(hapur.containsKey(MyActivityGrid.class.getName()));
    }

    @Test
    public void afatiIMbaruarHapFaqenEFundit() throws Exception {
        Faqamekategori faqja = nis();
        // With a past date in data, the first afatikohor only stores 2 in afati, and the second
        // starts Faqaepare and finishes.
        PreferenceManager.getDefaultSharedPreferences(faqja).edit().putString("data", "01/01/2020").commit();
        faqja.afatikohor();
        assertEquals(2f, PreferenceManager.getDefaultSharedPreferences(faqja).getFloat("afati", 0), 0);
        assertNull(shadowOf(faqja).getNextStartedActivity());
        faqja.afatikohor();
        assertEquals(Faqaepare.class.getName(), shadowOf(faqja).getNextStartedActivity().getComponent().getClassName());
        assertTrue(faqja.isFinishing());

        Faqamekategori tjetra = nis();
        // On a fresh screen, afati alone starts Faqaepare.
        tjetra.afati();
        assertEquals(Faqaepare.class.getName(), shadowOf(tjetra).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void kodiIAbonimitShfaqetDheKopjohet() throws Exception {
        String id = "a1b2c3d4";
        // Robolectric lets the test set ANDROID_ID, so the code the dialog shows is known in
        // advance.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
        Faqamekategori faqja = nis();
        faqja.macid();
        AlertDialog dialogu = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialogu).getMessage().toString().endsWith(id));
        // The neutral button copies the code to the clipboard.
        kliko(dialogu, AlertDialog.BUTTON_NEUTRAL);
        ClipboardManager clipboard = (ClipboardManager) faqja.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText());
    }
}
