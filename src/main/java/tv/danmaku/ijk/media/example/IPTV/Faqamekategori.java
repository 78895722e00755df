/*
 * Fetches a remote settings string and an XML list of categories, then shows the categories as an
 * image grid. Tapping a category stores its stream settings in the default SharedPreferences and
 * opens the screen that matches its type, sometimes only after a rewarded video. Control runs
 * onCreate → LongOperation → adsloadpasshkarkimit → komplethyrja → DownloadXML and LoadBackground,
 * and DownloadXML then calls kanaletmefoto and gjatklikimittefotos. Each step depends on fields
 * set by the one before it: androidua, admoborfb, aktivrek and sekereklames come from the settings
 * string. The category data is kept in parallel arrays indexed by grid position. The preference
 * keys "afati" and "data" decide whether the user is sent to Faqaepare instead.
 */
package tv.danmaku.ijk.media.example.IPTV;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import tv.danmaku.ijk.media.example.R;
import tv.danmaku.ijk.media.example.activities.VideoActivityVet;

public class Faqamekategori extends Activity implements AbsListView.OnScrollListener, RewardedVideoAdListener {
    /**
     * Shows the four playeratmx labels as a single-choice list and saves the pick under
     * "playerimanual". "Auto (Recommended)" is stored as is, and the other labels are stored as
     * the tokens "mxplayer", "vlc" and "ijk". gjatklikimittefotos reads this key after every
     * category tap and, unless it is the auto value, writes it over "stringuperm3u".
     */
    void dialogmx() {
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
        alt_bld.setIcon(R.drawable.ic_media_play_light);
        alt_bld.setTitle("Select Video Player");
        // The checked index -1 means no row starts selected, so the list does not show the saved
        // choice.
        alt_bld.setSingleChoiceItems(playeratmx, -1, new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int item) {
                // The toast shows the visible label, which can differ from the token that is
                // stored.
                Toast.makeText(getApplicationContext(), "Saved = " + playeratmx[item], Toast.LENGTH_SHORT).show();
                // The branches compare against the exact playeratmx strings, so changing a label
                // in that array also means changing the matching branch here.
                if (playeratmx[item].equals("Auto (Recommended)")) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Faqamekategori.this);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("playerimanual", "Auto (Recommended)");
                    editor.apply();
                } else if (playeratmx[item].equals("MX Player")) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Faqamekategori.this);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("playerimanual", "mxplayer");
                    editor.apply();
                } else if (playeratmx[item].equals("VLC Player")) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Faqamekategori.this);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("playerimanual", "vlc");
                    editor.apply();
                } else if (playeratmx[item].equals("Internal Player")) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(Faqamekategori.this);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("playerimanual", "ijk");
                    editor.apply();
                }
                // The dialog closes after any tap, once the preference has been queued with
                // apply().
                dialog.dismiss();
            }
        });
        AlertDialog alert = alt_bld.create();
        alert.show();
    }

    /**
     * android_id is read in onCreate and shown and copied in macid. androidua is filled from field
     * 10 of the settings string and sent as the User-Agent by DownloadXML and LongOperation1.
     */
    String android_id, androidua;

    GridView gvProducts2 = null;


    TextView tx;

    /**
     * "fb" selects the Facebook banner in klasadialog, and any other value selects AdMob. The
     * field is assigned from field 9 of the settings string in LongOperation before
     * adsloadpasshkarkimit, the only path to klasadialog, runs.
     */
    public String admoborfb;
    String[] s;
    ProgressDialog pDialog, pDialog1;
    String str;
    String Content, Content1;
    /**
     * Created in kanaletmefoto. onScrollStateChanged asks it to refresh whenever grid scrolling
     * stops.
     */
    ProductListAdapterWithCache2 adapterProducts2;
    private LinearLayout linearLayout;
    NodeList nodelist, nodelist1;
    ListView listView;
    List products2;
    private com.google.android.gms.ads.AdView mAdView;

    String urlplayerit;
    String m3uplayer;
    String stringuperm3u;
    /**
     * The package name, appended unchanged to the category XML request in komplethyrja.
     */
    public static String comname;
    /**
     * The third "-" separated part of the tapped radhitja entry, or "pa" when the entry has no
     * third part. It is stored under "passi" for the screen that opens next.
     */
    String passi;
    int klposition;
    CountDownTimer timeri, timernjoftim;
    /**
     * The order here is the order of rows in the player dialog.
     */
    String[] playeratmx = {"Auto (Recommended)", "Internal Player", "MX Player", "VLC Player"};
    String katee = "";
    TextView clickButton, txnjoftim;
    /**
     * playerimx collects the "mtreu" value of every category, comma-joined. kategoritruaj keeps
     * the joined names that were last rendered, so the grid is rebuilt only when they change.
     */
    String playerimx = "", udb, pdb, userpassdb, lo, buff, passink, kategoritruaj;
    /**
     * Loaded from preference "reklamap", with 1 as the default. Opening the AdMob ad inside the
     * timed dialog writes 3, which skips the timed dialog on the next start. komplethyrja writes 1
     * again three seconds later.
     */
    int reklamap = 1;
    /**
     * True while the grid is touch-scrolling or flinging, and false once it is idle. Other code
     * reads it through isLvBusy.
     */
    private boolean lvBusy2 = false;
    public Dialog dialog, dialog1;
    TextView textview;
    char[] arr;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * "aktive" when the tapped radhitja entry contains "ads", otherwise "joaktive". It is set on
     * each tap, before the category opens.
     */
    public String aktireknekategri;
    public AdView adview1;
    WebView webView;
    AlertDialog dialogrew;
    /**
     * The grid position kept so onRewardedVideoAdClosed can open the same category after the
     * reward.
     */
    int rewardvid;
    Button buttonrew;
    String kateemri;
    /**
     * Each list gets one entry per category element, in the same loop that builds the string
     * accumulators, so list index i matches array index i.
     */
    ArrayList<String> reklamadhesek, linkuiuseragentit;
    /**
     * Comma-joined accumulators: every category appends its value plus ",", and the result is
     * later split on ",". A value that itself contains a comma would shift every later index and
     * break the match between the parallel arrays.
     */
    String
            fotot = "",
            fototb = "",
            url = "",
            emrat = "",
            mxyou = "", radhitja = "";
    String kateurl = "";
    /**
     * Arrays produced by splitting the accumulators, all indexed by grid position.
     */
    String[] fotobb,
            fototek,
            urltek,
            emrattek,
            mxy,
            radhitja2,
            radhitja1,
            tekm3uplayer,
            playerimxtek,
            kategoriaemrat,
            kategoriaurl,
            k,
            kategorit;
    /**
     * 1000 means no category should open by itself. The "kategoria" extra sets a grid index, and
     * DownloadXML opens that category right after the grid is built.
     */
    int kategoriaqeduhettehapet = 1000;
    String njoftimmesazh;
    /**
     * The "vlerereklames" extra. The restart paths pass 1 so that the timed ad dialog is not shown
     * right after a restart.
     */
    int rekl = 0;

    /**
     * aktivrek becomes 0 when the settings string starts with "on", and 0 is the value that lets
     * the timed ad dialog show. sekereklames is the countdown length in seconds used by both
     * timers.
     */
    int aktivrek = 1, sekereklames = 0;
    /**
     * Set in onRewarded and cleared in onRewardedVideoAdClosed. The category opens only when a
     * reward was actually earned before the ad closed.
     */
    boolean aushikua = false;


    @Override
    @SuppressLint({"NewApi", "HardwareIds"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kryesore);
        setTitle("Free IPTV v1.0");


        // The device's ANDROID_ID, kept for macid.
        android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                if (key.equals("kategoria")) {
                    String vkey = getIntent().getExtras().getString(key);
                    // The value must be a decimal integer string, because parseInt throws on
                    // anything else. The number is used as a grid index, so it must be below the
                    // number of categories.
                    kategoriaqeduhettehapet = Integer.parseInt(vkey);
                } else if (key.equals("web")) {
                    String vkey = getIntent().getExtras().getString(key);
                    // A "web" extra opens that address in a browser on top of this activity, which
                    // still goes on to load.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(vkey));
                    startActivity(browserIntent);
                } else if (key.equals("video")) {
                    String vkey = getIntent().getExtras().getString(key);
                    Intent videoIntent = new Intent(this, VideoActivityVet.class);
                    videoIntent.putExtra("url", vkey);
                    startActivity(videoIntent);
                }

            }
        }

        // Both lists must exist before DownloadXML.onPostExecute adds to them.
        reklamadhesek = new ArrayList<String>();
        linkuiuseragentit = new ArrayList<String>();

        comname = getApplicationContext().getPackageName();

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        // bufferingplayer turns the stored string into the request address before the GET runs.
        new LongOperation().execute(bufferingplayer("eqqko://oefgjqs.bxrv/pimnjfmpmo.kek"));

    }

    /**
     * Shows android_id in a dialog with three choices: restart this activity, copy the id to the
     * clipboard, or open the website.
     */
    public void macid() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Per tu abonuar ju duhet kete kode tja dergoni adminit etc etcc" + " \n" + android_id);
        builder1.setCancelable(true);
        builder1.setPositiveButton(
                "Refresh",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            dialog.cancel();
                        } catch (Exception e) {
                        }
                        // Finishes this instance and starts a fresh one. The extra vlerereklames=1
                        // makes adsloadpasshkarkimit skip the timed ad dialog.
                        finish();
                        Toast.makeText(Faqamekategori.this, "The Application is restarting", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(Faqamekategori.this, Faqamekategori.class);
                        intent.putExtra("vlerereklames", 1);
                        startActivity(intent);

                    }
                });

        builder1.setNeutralButton(
                "Copy",
                new DialogInterface.OnClickListener() {
                    @SuppressLint("NewApi")
                    public void onClick(DialogInterface dialog, int id) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The id goes on the clipboard as plain text, with the label "androidid".
                        ClipData clip = ClipData.newPlainText("androidid", android_id);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(Faqamekategori.this, "Android ID u kopjua", Toast.LENGTH_SHORT).show();
                    }
                });

        builder1.setNegativeButton(
                "Website",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.iptv-portal.example"));
                        startActivity(browserIntent);

                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Requests a rewarded video. When it is ready, onRewardedVideoAdLoaded makes the waiting
     * dialog's watch button visible.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    /**
     * Loads the page banner, decides whether to show the timed ad dialog, and then always
     * continues with komplethyrja. Example: for a first start with settings "on:5:…", aktivrek is
     * 0, rekl is 0 and reklamap is 1, so a dialog with a 5-second countdown appears.
     */
    public void adsloadpasshkarkimit() {
        final com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView);
        // The banner stays GONE until onAdLoaded, so a failed load takes up no space.
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener() {

            private void showToast(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded() {
                if (mAdView.getVisibility() == View.GONE) {
                    mAdView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // This is read before komplethyrja's delayed write puts 1 back. A 3 saved during the
        // previous run therefore still skips the dialog this once.
        reklamap = PreferenceManager.getDefaultSharedPreferences(this).getInt("reklamap", 1);

        rekl = getIntent().getIntExtra("vlerereklames", 0);

        // All three must hold: not a restart, ads switched "on" by the settings string, and no ad
        // opened on the last run.
        if (rekl == 0 && aktivrek == 0 && reklamap != 3) {
            klasatimerads();

        }
        komplethyrja();
    }

    /**
     * Writes fixed values (loginn 1, data "10/10/2030", afati 0, userpassdb and puserpassdb "123")
     * and then reads them back. When the network is up, it starts the category download, checks
     * the expiry, and fetches the background image.
     */
    public void komplethyrja() {
        linearLayout = findViewById(R.id.bg1);
        final SharedPreferences preferences44 = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor editor44 = preferences44.edit();
        editor44.putFloat("loginn", 1);
        editor44.commit();

        SharedPreferences preferences11 = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor11 = preferences11.edit();
        editor11.putString("data", "10/10/2030");
        editor11.commit();

        SharedPreferences preferences31 = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor31 = preferences31.edit();
        editor31.putFloat("afati", 0);
        editor31.putString("userpassdb", "123");
        editor31.putString("puserpassdb", "123");

        editor31.commit();


        // With no network the activity shows a toast and finishes. The delayed reklamap reset
        // below is still posted.
        if (isNetworkAvailable() == false) {
            Toast.makeText(getApplicationContext(), "Nuk keni internet", Toast.LENGTH_LONG).show();
            finish();
        } else {

            userpassdb = PreferenceManager.getDefaultSharedPreferences(this).getString("userpassdb", "");

            SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(this);
            float login = preferences2.getFloat("afati", 0);
            // commit() above already stored afati as 0, so this reads 0 and the else branch is the
            // one that runs.
            if (login == 2) {
                Intent intent = new Intent(this, Faqaepare.class);
                startActivity(intent);
                finish();
            } else {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
                String data = preferences.getString("data", "10/10/2010");
                // Today is formatted and then parsed again, which drops the time of day. after()
                // is true only from the day after the stored date: with data 10/10/2030, today
                // 10/10/2030 gives false and 11/10/2030 gives true, which sets afati to 2.
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                String dt = df.format(new Date()); // Start date
                Date d = null;
                Date datatash = null;
                try {
                    d = df.parse(data);
                    datatash = df.parse(dt);
                } catch (ParseException e1) {

                }
                if (datatash.after(d)) {
                    SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(this);
                    SharedPreferences.Editor editor6 = preferences3.edit();
                    editor6.putFloat("afati", 2);
                    editor6.commit();

                }


                SharedPreferences pf = PreferenceManager.getDefaultSharedPreferences(this);
                // udb and pdb are the two stored credentials that buffering() puts into a query
                // suffix.
                udb = pf.getString("userpassdb", "");
                pdb = pf.getString("puserpassdb", "");
                // lo holds the encoded login address that login() passes through bufferingplayer.
                buff = getResources().getString(R.string.kryesore);
                lo = getResources().getString(R.string.lo);


                // Only the base address goes through bufferingplayer. "&comname=" and the package
                // name are appended afterwards and are sent unchanged.
                new DownloadXML().execute(bufferingplayer("eqqko://oefgjqs.bxrv/gndcojnc.kek?gpqcajnfp=gpqcajnfq&rmv=gookjnq&kmv=gookjnq&bjhiphc=bjh.fkqs.ejhc") + "&comname=" + comname);
                // The expiry check runs after the category download has already started. When
                // afati is 2 it opens Faqaepare and finishes this activity.
                afatikohor();
                // linearLayout was assigned at the top of this method, before LoadBackground's
                // onPostExecute uses it.
                new LoadBackground(bufferingplayer("eqqko://oefgjqs.bxrv/vpbganjrim.zka"), "androidfigure").execute();

            }
        }

        Handler h = new Handler();

        // Three seconds later reklamap goes back to 1, so a 3 saved after an opened ad suppresses
        // the timed dialog for only one start.
        h.postDelayed(new Runnable() {
            public void run() {
                SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(Faqamekategori.this);
                SharedPreferences.Editor editor = preferences1.edit();
                editor.putInt("reklamap", 1);
                editor.apply();
            }
        }, 3000);

    }

    // Detects the BlueStacks emulator by its shared folder

    Boolean onBlueStacks() {
        // Only checks whether the folder exists on external storage and does not read it.
        File sharedFolder = new File(Environment.getExternalStorageDirectory().toString() + File.separatorChar + "windows" + File.separatorChar + "BstSharedFolder");
        if (sharedFolder.exists()) {
            return true;
        }
        return false;
    }


    /**
     * Shows the waiting dialog with its watch button hidden. It must be created before
     * loadRewardedVideoAd, because onRewardedVideoAdLoaded makes buttonrew visible.
     */
    public void dialogreklamamepritje() {
        dialogrew = new AlertDialog.Builder(this)
                .setMessage("Ju lutemi prisni deri sa videoja te behet gati...")
                .setPositiveButton("Shiko", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A tap before the video has loaded does nothing. The button is normally
                        // still invisible at that point anyway.
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }
                })
                .setNegativeButton("Mbylle", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogrew.dismiss();
                    }
                })
                .create();
        dialogrew.show();
        // getButton returns the button only after show(), so this has to come after the call
        // above.
        buttonrew = dialogrew.getButton(AlertDialog.BUTTON_POSITIVE);
        buttonrew.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds one Product per category from emrattek and fototek, binds them to the grid, and
     * installs the scroll and tap handlers. fototek must have at least as many entries as
     * emrattek.
     */
    public void kanaletmefoto() {
        products2 = new ArrayList<Product>();
        for (int i = 0; i < emrattek.length; i++) {
            products2.add(new Product(emrattek[i], fototek[i]));
        }

        gvProducts2 = findViewById(R.id.grid_products);
        adapterProducts2 = new ProductListAdapterWithCache2(this, products2);

        gvProducts2.setAdapter(adapterProducts2);
        gvProducts2.setOnScrollListener(this);
        gvProducts2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {

                rewardvid = position;
                // Grid positions are real indexes. The value 10000 is excluded explicitly and
                // never opens anything.
                if (position != 10000) {

                    // Entries are "-" separated. For example, "3-reward-abc" gives passi "abc" and
                    // goes through the rewarded video. "1-ads" gives passi "pa", sets
                    // aktireknekategri to "aktive" and opens the category at once.
                    radhitja2 = radhitja1[position].split("-");
                    if (radhitja2.length == 3) {
                        passi = radhitja2[2];
                    } else {
                        passi = "pa";
                    }

                    // On this path nothing opens now. The category opens from
                    // onRewardedVideoAdClosed after onRewarded has set aushikua.
                    if (radhitja1[position].contains("reward")) {
                        if (radhitja1[position].contains("ads")) {
                            aktireknekategri = "aktive";
                        } else {
                            aktireknekategri = "joaktive";
                        }
                        dialogreklamamepritje();

                        loadRewardedVideoAd();


                    } else {
                        if (radhitja1[position].contains("ads")) {
                            aktireknekategri = "aktive";
                        } else {
                            aktireknekategri = "joaktive";
                        }
                        gjatklikimittefotos(position);
                    }


                }
            }


            public void onItemClick1(AdapterView<?> parent, View v, final int position, long id) {

            }
        });
    }

    /**
     * Chooses the target screen from playerimxtek[position] split on "-": part 0 is the type, part
     * 1 goes to "stringuperm3u", and part 2 is the user agent. Most branches save the URL,
     * password, image and name to preferences for the next screen and then start it. The checks
     * run top to bottom, so the first match wins.
     */
    public void gjatklikimittefotos(int position) {
        tekm3uplayer = playerimxtek[position].split("-");
        // The exact value "njoftim" shows the category's URL field as message text instead of
        // opening anything.
        if (playerimxtek[position].equals("njoftim")) {
            njoftim(urltek[position]);
        } else if (tekm3uplayer[0].equals("m3upf")) {
            stringuperm3u = tekm3uplayer[1];
            String useragent = tekm3uplayer[2];
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("urljaplayerit", urltek[position]);
            edit.putString("stringuperm3u", stringuperm3u);
            edit.putString("useragent", useragent);
            edit.putString("passi", passi);
            edit.putString("fototb", fotobb[position]);
            edit.putString("emrikate", emrattek[position]);
            edit.commit();
            Intent intent = new Intent(Faqamekategori.this, MyActivityGrid3user.class);
            startActivity(intent);

        } else if (tekm3uplayer[0].equals("m3u")) {
            stringuperm3u = tekm3uplayer[1];
            String useragent = tekm3uplayer[2];
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("urljaplayerit", urltek[position]);
            edit.putString("stringuperm3u", stringuperm3u);
            edit.putString("useragent", useragent);
            edit.putString("m3utransporti", tekm3uplayer[0]);
            edit.putString("passi", passi);
            // Reading by position works because reklamadhesek and linkuiuseragentit were filled in
            // the same order as the arrays.
            edit.putString("aktireknekategri", reklamadhesek.get(position));
            edit.putString("linkuiuseragentit", linkuiuseragentit.get(position));
            edit.putString("fototb", fotobb[position]);
            edit.putString("emrikate", emrattek[position]);
            edit.commit();
            Intent intent = new Intent(Faqamekategori.this, MyActivityGrid3.class);
            startActivity(intent);

        } else if (tekm3uplayer[0].equals("m3ulist")) {
            stringuperm3u = tekm3uplayer[1];
            String useragent = tekm3uplayer[2];
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("urljaplayerit", urltek[position]);
            edit.putString("stringuperm3u", stringuperm3u);
            edit.putString("useragent", useragent);
            edit.putString("m3utransporti", tekm3uplayer[0]);
            edit.putString("passi", passi);
            edit.putString("aktireknekategri", reklamadhesek.get(position));
            edit.putString("fototb", fotobb[position]);
            edit.putString("emrikate", emrattek[position]);
            edit.putString("linkuiuseragentit", linkuiuseragentit.get(position));


            edit.commit();
            Intent intent = new Intent(Faqamekategori.this, MyActivityGrid3listmefoto.class);
            startActivity(intent);

        } else if (tekm3uplayer[0].equals("m3ufotovet")) {
            stringuperm3u = tekm3uplayer[1];
            String useragent = tekm3uplayer[2];
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("urljaplayerit", urltek[position]);
            edit.putString("stringuperm3u", stringuperm3u);
            edit.putString("useragent", useragent);
            edit.putString("passi", passi);
            edit.putString("fototb", fotobb[position]);
            edit.putString("emrikate", emrattek[position]);
            edit.commit();
            Intent intent = new Intent(Faqamekategori.this, MainActivityGridIcon.class);
            startActivity(intent);

        } else if (tekm3uplayer.length == 4) {

            stringuperm3u = tekm3uplayer[1];
            String useragent = tekm3uplayer[2];
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("urljaplayerit", urltek[position]);
            edit.putString("stringuperm3u", stringuperm3u);
            edit.putString("useragent", useragent);
            edit.putString("passi", passi);
            edit.putString("fototb", fotobb[position]);
            edit.putString("emrikate", emrattek[position]);
            edit.commit();
            Intent intent = new Intent(Faqamekategori.this, MyActivityGrid4user.class);
            startActivity(intent);


        } else if (tekm3uplayer[0].equals("m3upfv")) {
            stringuperm3u = tekm3uplayer[1];
            String useragent = tekm3uplayer[2];
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("urljaplayerit", urltek[position]);
            edit.putString("stringuperm3u", stringuperm3u);
            edit.putString("useragent", useragent);
            edit.putString("passi", passi);
            edit.putString("m3utransporti", tekm3uplayer[0]);
            edit.putString("fototb", fotobb[position]);
            edit.putString("emrikate", emrattek[position]);
            edit.commit();
            Intent intent = new Intent(Faqamekategori.this, MyActivityGrid5user.class);
            startActivity(intent);

        } else if (tekm3uplayer[0].equals("m3uv")) {
            stringuperm3u = tekm3uplayer[1];
            String useragent = tekm3uplayer[2];
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("urljaplayerit", urltek[position]);
            edit.putString("stringuperm3u", stringuperm3u);
            edit.putString("useragent", useragent);
            edit.putString("passi", passi);
            edit.putString("fototb", fotobb[position]);
            edit.putString("emrikate", emrattek[position]);
            edit.commit();
            Intent intent = new Intent(Faqamekategori.this, MyActivityGrid6user.class);
            startActivity(intent);

        } else if (tekm3uplayer[0].equals("m3ulistv")) {

            stringuperm3u = tekm3uplayer[1];
            String useragent = tekm3uplayer[2];
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("urljaplayerit", urltek[position]);
            edit.putString("stringuperm3u", stringuperm3u);
            edit.putString("useragent", useragent);
            edit.putString("passi", passi);
            edit.putString("fototb", fotobb[position]);
            edit.putString("emrikate", emrattek[position]);
            edit.commit();
            Intent intent = new Intent(Faqamekategori.this, MyActivityGrid6list.class);
            startActivity(intent);

        } else if (tekm3uplayer[0].equals("update")) {
            // Update and Play Store entries pass the link and image as intent extras rather than
            // through preferences.
            Intent intent = new Intent(Faqamekategori.this, shkarkoapk.class);
            intent.putExtra("linku", urltek[position]);
            intent.putExtra("fototb", fotobb[position]);
            startActivity(intent);


        } else if (tekm3uplayer[0].equals("playstore")) {
            Intent intent = new Intent(Faqamekategori.this, shkarkoapkplaystore.class);
            intent.putExtra("linku", urltek[position]);
            intent.putExtra("fototb", fotobb[position]);
            startActivity(intent);

        } else {

            // Untyped entries get "jo" as stringuperm3u and open the plain grid.
            stringuperm3u = "jo";
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("urljaplayerit", urltek[position]);
            edit.putString("stringuperm3u", stringuperm3u);
            edit.putString("passi", passi);
            edit.putString("emrikate", emrattek[position]);
            edit.commit();
            Intent intent = new Intent(Faqamekategori.this, MyActivityGrid.class);
            startActivity(intent);


        }

        // This runs after startActivity has returned but in the same main-thread call, so the
        // manual player choice is written over stringuperm3u before the started screen's onCreate
        // can run.
        String playerimanual = PreferenceManager.getDefaultSharedPreferences(this).getString("playerimanual", "Auto (Recommended)");

        if (!playerimanual.equals("Auto (Recommended)")) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Faqamekategori.this);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("stringuperm3u", playerimanual);
            edit.commit();
        }
    }

    /**
     * Plain alert with the given text. Its OK button only closes it.
     */
    public void njoftim(String njoftim) {
        new AlertDialog.Builder(this)
                .setTitle("Njoftim")
                .setMessage(njoftim)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }


    /**
     * Sends the user to Faqaepare when afati is already 2. The date check below still runs,
     * because finish() does not return from the method. It sets afati to 2 once today is past the
     * stored date.
     */
    @SuppressLint("NewApi")
    public void afatikohor() {
        float af = PreferenceManager.getDefaultSharedPreferences(this).getFloat("afati", 0);
        if (af == 2) {
            Intent intent = new Intent(this, Faqaepare.class);
            startActivity(intent);
            finish();
        }
        String data = PreferenceManager.getDefaultSharedPreferences(this).getString("data", "10/10/2010");
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String dt = df.format(new Date()); // Start date
        Date d = null;
        Date datatash = null;
        try {
            d = df.parse(data);
            datatash = df.parse(dt);
        } catch (ParseException e) {
        }
        if (datatash.after(d)) {
            SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = preferences3.edit();
            editor.putFloat("afati", 2);
            editor.commit();

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    /**
     * Tracks whether the grid is moving and refreshes the adapter once it stops. adapterProducts2
     * is set in kanaletmefoto before this listener is installed.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                lvBusy2 = false;
                adapterProducts2.notifyDataSetChanged();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                lvBusy2 = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                lvBusy2 = true;
                break;
        }
    }

    public boolean isLvBusy() {
        return lvBusy2;
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, which counts as offline
     * here.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    // Tells whether the given package is installed.
    public boolean isPackageExisted(String targetPackage) {
        // NameNotFoundException is the only signal for a missing package. Any successful lookup
        // returns true.
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // buttonrew exists by now, because dialogreklamamepritje runs before the load request.
        buttonrew.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {

        // The category opens only when the reward was earned. The flag is then cleared, so closing
        // a later ad without a reward opens nothing.
        if (aushikua == true) {
            gjatklikimittefotos(rewardvid);
            aushikua = false;
        }


    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        aushikua = true;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }


    /**
     * Returns the text of the first child of the first sTag element. Each category element must
     * contain every tag asked for, with a text child, or the chained calls throw.
     */
    private static String getNode(String sTag, Element eElement) {
        NodeList nlList = eElement.getElementsByTagName(sTag).item(0).getChildNodes();
        Node nValue = nlList.item(0);
        return nValue.getNodeValue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_player:
                dialogmx();
                break;
            case R.id.action_uniqeid:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.iptv-portal.example"));
                startActivity(browserIntent);

                break;
            // Restarts this activity with vlerereklames=1 so the timed ad dialog is skipped.
            case R.id.action_refresh:
                finish();

                Toast.makeText(this, "Application Restarted", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Faqamekategori.this, Faqamekategori.class);
                intent.putExtra("vlerereklames", 1);
                startActivity(intent);
                break;

            default:
                break;
        }

        return true;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    /**
     * Asks for confirmation. "Yes" brings up the home screen and then finishes this activity.
     */
    @Override
    public void onBackPressed() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to exit ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
                Faqamekategori.this.finish();
            }

        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Posts the stored userpassdb as "username", with "salogin"=0, to the decoded lo address on a
     * background thread. Whatever the reply, afati() runs and the activity finishes.
     */
    private void login(String username, String password) {
        class LoginAsync extends AsyncTask<String, Void, String> {
            private Dialog loadingDialog;


            protected void onPreExecute() {
                super.onPreExecute();
                loadingDialog = ProgressDialog.show(Faqamekategori.this, "Please wait", "Loading...");

            }

            @Override
            protected String doInBackground(String... params) {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("username", userpassdb));
                nameValuePairs.add(new BasicNameValuePair("salogin", "0"));

                String result = null;
                try {
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpPost httpPost = new HttpPost(bufferingplayer(lo));
                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity entity = response.getEntity();
                    InputStream is = entity.getContent();


                    // The reader buffers only 8 chars at a time. Every line gets "\n" back, and
                    // trim() removes the trailing one before the comparison.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    result = sb.toString();

                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return result;
            }

            protected void onPostExecute(String result) {
                String s = result.trim();
                loadingDialog.dismiss();
                // Both outcomes do the same thing, so the "success" reply does not change the
                // result.
                if (s.equalsIgnoreCase("success")) {


                    afati();
                    finish();
                } else {
                    afati();
                    finish();

                }
            }
        }

        LoginAsync la = new LoginAsync();
        la.execute(username, password);
    }

    /**
     * Sets afati to 2 and reads it straight back, so Faqaepare always opens and this activity
     * finishes. The date check after that can only write 2 again.
     */
    public void afati() {

        final SharedPreferences preferences4 = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor editor4 = preferences4.edit();
        editor4.putFloat("afati", 2);
        editor4.commit();

        float af = PreferenceManager.getDefaultSharedPreferences(this).getFloat("afati", 0);
        if (af == 2) {
            Intent intent = new Intent(this, Faqaepare.class);
            startActivity(intent);
            finish();
        }
        String data = PreferenceManager.getDefaultSharedPreferences(this).getString("data", "10/10/2010");
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String dt = df.format(new Date()); // Start date
        Date d = null;
        Date datatash = null;
        try {
            d = df.parse(data);
            datatash = df.parse(dt);
        } catch (ParseException e) {
        }
        if (datatash.after(d)) {
            SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = preferences3.edit();
            editor.putFloat("afati", 2);
            editor.commit();

        }

    }

    // Maps each letter through a fixed substitution table
    public String bufferingplayer(String g) {
        arr = g.toCharArray();
        String serverURL;
        for (int ia = 0; ia < arr.length; ++ia) {
            if (arr[ia] == 'p') {
                arr[ia] = 'a';
            } else if (arr[ia] == 'v') {
                arr[ia] = 'b';
            } else if (arr[ia] == 'b') {
                arr[ia] = 'c';
            } else if (arr[ia] == 'm') {
                arr[ia] = 'd';
            } else if (arr[ia] == 'c') {
                arr[ia] = 'e';
            } else if (arr[ia] == 'w') {
                arr[ia] = 'f';
            } else if (arr[ia] == 'a') {
                arr[ia] = 'g';
            } else if (arr[ia] == 'e') {
                arr[ia] = 'h';
            } else if (arr[ia] == 'f') {
                arr[ia] = 'i';
            } else if (arr[ia] == 'z') {
                arr[ia] = 'j';
            } else if (arr[ia] == 'g') {
                arr[ia] = 'k';
            } else if (arr[ia] == 'x') {
                arr[ia] = 'l';
            } else if (arr[ia] == 'h') {
                arr[ia] = 'm';
            } else if (arr[ia] == 'i') {
                arr[ia] = 'n';
            } else if (arr[ia] == 'j') {
                arr[ia] = 'o';
            } else if (arr[ia] == 'k') {
                arr[ia] = 'p';
            } else if (arr[ia] == 'l') {
                arr[ia] = 'q';
            } else if (arr[ia] == 'n') {
                arr[ia] = 'r';
            } else if (arr[ia] == 'o') {
                arr[ia] = 's';
            } else if (arr[ia] == 'q') {
                arr[ia] = 't';
            } else if (arr[ia] == 'r') {
                arr[ia] = 'u';
            } else if (arr[ia] == 's') {
                arr[ia] = 'v';
            } else if (arr[ia] == 't') {
                arr[ia] = 'w';
            } else if (arr[ia] == 'u') {
                arr[ia] = 'x';
            } else if (arr[ia] == 'd') {
                arr[ia] = 'y';
            } else if (arr[ia] == 'y') {
                arr[ia] = 'z';
            }

        }
        serverURL = String.copyValueOf(arr);
        return serverURL;
    }

    /**
     * Shows the ad dialog and counts down sekereklames seconds on its close label, then enables
     * the "X" and dismisses the dialog. klasadialog must run first, because it assigns
     * clickButton. With 5, the label counts down from 5, then shows X and closes. With 0, the
     * timer finishes at once.
     */
    public void klasatimerads() {


        klasadialog();

        timeri = new CountDownTimer(sekereklames * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                clickButton.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                clickButton.setEnabled(true);
                clickButton.setText("X");

                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }

            }
        }.start();

    }

    /**
     * Builds a dialog that the back button cannot dismiss, holding a Facebook banner or an AdMob
     * banner depending on admoborfb. Its close label stays disabled until klasatimerads's timer
     * ends.
     */
    public void klasadialog() {
        dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.reklamasek);
        dialog.setCancelable(false);

        if (admoborfb.equals("fb")) {
            try {
                adview1 = new AdView(this, "YOUR_PLACEMENT_ID",
                        AdSize.RECTANGLE_HEIGHT_250);
                LinearLayout adContainer = dialog
                        .findViewById(R.id.banner_container);
                adContainer.addView(adview1);
                // Clicking the Facebook ad stops the countdown and closes the dialog at once.
                adview1.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        timeri.cancel();
                        dialog.dismiss();

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                adview1.loadAd();
            } catch (Exception e) {

            }
        } else {
            final com.google.android.gms.ads.AdView mAdView = dialog.findViewById(R.id.adView);
            mAdView.setVisibility(View.GONE);
            mAdView.setAdListener(new AdListener() {

                private void showToast(String message) {
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAdLoaded() {
                    if (mAdView.getVisibility() == View.GONE) {
                        mAdView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdOpened() {
                    // Saving 3 makes adsloadpasshkarkimit skip this dialog on the next start,
                    // until komplethyrja's delayed write sets 1 again.
                    SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(Faqamekategori.this);
                    SharedPreferences.Editor editor = preferences1.edit();
                    editor.putInt("reklamap", 3);
                    editor.apply();
                    dialog.dismiss();
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdLeftApplication() {
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dilhiqu;
        dialog.show();


        // The close label can be looked up only after setContentView. Tapping it closes the dialog
        // once the timer has enabled it.
        clickButton = dialog.findViewById(R.id.textView5);
        clickButton.setEnabled(false);
        clickButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

    }

    public void njoftimiaktivizo(String txt) {
        dialog1 = new Dialog(this);

        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.reklamavetwebview);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        njoftimtimer();
        webView = dialog1.findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().supportZoom();
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // A cached copy is used when one exists, and the network is used only otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setClickable(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLightTouchEnabled(true);
        Window window = dialog1.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog1.getWindow().getAttributes().windowAnimations = R.style.dilhiqu;
        dialog1.show();
        webView.loadUrl("http://" + txt);

    }

    /**
     * Same countdown as klasatimerads, also using sekereklames seconds. When it ends, the label
     * only becomes a clickable "X", and the dialog stays open until it is tapped.
     */
    public void njoftimtimer() {
        txnjoftim = dialog1.findViewById(R.id.textView5);
        txnjoftim.setEnabled(false);
        txnjoftim.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog1.dismiss();
            }

        });
        timernjoftim = new CountDownTimer(sekereklames * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                txnjoftim.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                txnjoftim.setEnabled(true);
                txnjoftim.setText("X");
            }

        }.start();
    }

    /**
     * Builds the query suffix "&udb=<udb>&pdb=<pdb>" from the two credentials read in
     * komplethyrja.
     */
    public String buffering() {
        String buffering = "&udb=" + udb + "&pdb=" + pdb;
        return buffering;
    }

    /**
     * GETs urls[0] with androidua as the User-Agent and shows the whole response body in a long
     * toast.
     */
    private class LongOperation1 extends AsyncTask<String, Void, Void> {

        private final HttpClient Client = new DefaultHttpClient();
        private String Error = null;


        protected void onPreExecute() {
        }

        protected Void doInBackground(String... urls) {
            try {
                HttpGet httpget = new HttpGet(urls[0]);
                httpget.setHeader("User-Agent", androidua);
                ResponseHandler<String> responseHandler = new BasicResponseHandler();
                Content = Client.execute(httpget, responseHandler);
            } catch (ClientProtocolException e) {
                Error = e.getMessage();
                cancel(true);
            } catch (IOException e) {
                Error = e.getMessage();
                cancel(true);
            }
            return null;
        }

        protected void onPostExecute(Void unused) {
            if (Error != null) {
                Toast.makeText(getApplicationContext(),
                        "Error, Database not downloaded. Please try again later.",
                        Toast.LENGTH_LONG).show();
            } else {

                str = Content;

                try {
                    Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG).show();

                } catch (Exception e) {

                }

            }

        }
    }

    /**
     * Downloads the colon-separated settings string, using the app name as the User-Agent, and
     * applies it on the main thread.
     */
    private class LongOperation extends AsyncTask<String, Void, Void> {

        private final HttpClient Client = new DefaultHttpClient();
        private String Error = null;


        protected void onPreExecute() {
        }

        protected Void doInBackground(String... urls) {
            try {
                HttpGet httpget = new HttpGet(urls[0]);
                httpget.setHeader("User-Agent", getResources().getString(R.string.app_name));
                ResponseHandler<String> responseHandler = new BasicResponseHandler();
                Content = Client.execute(httpget, responseHandler);
            } catch (ClientProtocolException e) {
                Error = e.getMessage();
            } catch (IOException e) {
                Error = e.getMessage();
            }
            return null;
        }

        protected void onPostExecute(Void unused) {
            if (Error != null) {
                Toast.makeText(getApplicationContext(),
                        "Error, Database not downloaded. Please try again later.",
                        Toast.LENGTH_LONG).show();
            } else {

                str = Content;

                try {

                    // The string needs at least 12 fields. For example,
                    // "on:5:10:3:2:1:15:0:x:fb:UA:jo" gives aktivrek 0, sekereklames 5, six ints
                    // saved to preferences, admoborfb "fb", androidua "UA" and no message. Fewer
                    // fields or a non-number throws, and the catch below shows the error toast.
                    // The categories are then never loaded.
                    String[] separated = str.split(":");


                    if (separated[0].equals("on")) {
                        aktivrek = 0;
                    } else {
                        aktivrek = 1;
                    }


                    sekereklames = Integer.parseInt(separated[1]);

                    final SharedPreferences preferences44 = PreferenceManager.getDefaultSharedPreferences(Faqamekategori.this);
                    final SharedPreferences.Editor editor44 = preferences44.edit();
                    editor44.putInt("sekperijk", Integer.parseInt(separated[2]));
                    editor44.putInt("nrgqtolerohen", Integer.parseInt(separated[3]));
                    editor44.putInt("reklamanrruaj", Integer.parseInt(separated[4]));
                    editor44.putInt("rekvideosekonoff", Integer.parseInt(separated[5]));
                    editor44.putInt("rekvideosek", Integer.parseInt(separated[6]));
                    editor44.putInt("reksekbrenakategoris", Integer.parseInt(separated[7]));
                    // The preference takes field 8, while the field admoborfb read by klasadialog
                    // takes field 9.
                    editor44.putString("admoborfb", separated[8]);
                    editor44.putString("useragenti", separated[10]);
                    editor44.commit();
                    admoborfb = separated[9];
                    androidua = separated[10];
                    njoftimmesazh = separated[11];


                    // Must come after androidua is assigned. This call leads to DownloadXML, which
                    // sends androidua as its User-Agent.
                    adsloadpasshkarkimit();

                    if (!njoftimmesazh.equals("jo")) {
                        njoftimiaktivizo(njoftimmesazh);
                    }

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(),
                            "Error, Database not downloaded. Please try again later.",
                            Toast.LENGTH_LONG).show();
                }

            }

        }
    }

    /**
     * Downloads an image in the background and sets it as the background of the bg1 layout.
     */
    private class LoadBackground extends AsyncTask<String, Void, Drawable> {
        private String imageUrl, imageName;

        public LoadBackground(String url, String file_name) {
            this.imageUrl = url;
            this.imageName = file_name;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Drawable doInBackground(String... urls) {
            Drawable drawable = null;
            try {
                // URL.getContent() is cast to an InputStream. Drawable.createFromStream uses
                // imageName only as the source name.
                InputStream is = (InputStream) this.fetch(this.imageUrl);
                drawable = Drawable.createFromStream(is, this.imageName);
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return drawable;
        }

        private Object fetch(String address) throws MalformedURLException, IOException {

            return new URL(address).getContent();

        }

        @Override
        protected void onPostExecute(Drawable result) {
            super.onPostExecute(result);

            // A failed download passes null, which leaves the layout without a background
            // drawable.
            linearLayout.setBackgroundDrawable(result);

        }
    }

    /**
     * Downloads the category XML in the background and turns its "kategoria" elements into the
     * parallel arrays on the main thread.
     */
    private class DownloadXML extends AsyncTask<String, Void, Void> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(String... urls) {
            try {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                // Keep the parser from resolving external entities where supported
                try {
                    dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (Exception ignored) {
                }
                DocumentBuilder db = dbf.newDocumentBuilder();
                URL url = new URL(urls[0]);
                URLConnection urlConnection = url.openConnection();
                // androidua must already hold field 10 of the settings string, which the call
                // order from LongOperation ensures.
                urlConnection.addRequestProperty("User-Agent", androidua);
                Document doc;
                try (InputStream is = urlConnection.getInputStream()) {
                    // Download the XML file
                    doc = db.parse(is);
                }
                // normalize() merges neighboring text nodes, so getNode's item(0) gets the whole
                // text of a tag.
                doc.getDocumentElement().normalize();
                // Locate the Tag Name
                nodelist = doc
                        .getElementsByTagName("kategoria");

            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(Void args) {
            // Nothing was downloaded
            if (nodelist == null) {
                // nodelist stays null when the download or parse failed, and the grid is then not
                // built.
                return;
            }

            // Every text value is appended with a trailing comma, and the two lists grow in the
            // same loop, which keeps all per-category indexes aligned.
            for (int temp = 0; temp < nodelist.getLength(); temp++) {
                Node nNode = nodelist.item(temp);
                if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element eElement = (Element) nNode;
                    emrat = emrat + getNode("emri", eElement) + ",";
                    url = url + getNode("fbnetwork", eElement) + ",";
                    fotot = fotot + getNode("fotografia", eElement) + ",";
                    fototb = fototb + getNode("fototb", eElement) + ",";
                    radhitja = radhitja + getNode("radhitja", eElement) + ",";
                    playerimx = playerimx + getNode("mtreu", eElement) + ",";
                    reklamadhesek.add(getNode("reklamadhesek", eElement));
                    linkuiuseragentit.add(getNode("admob", eElement));

                }
            }
            playerimxtek = playerimx.split(",");
            urltek = url.split(",");
            emrattek = emrat.split(",");
            radhitja1 = radhitja.split(",");
            fotobb = fototb.split(",");
            for (int i = 0; i < emrattek.length; i++) {
                // Numbers the visible names from 1. For example, "News" at index 0 becomes
                // "1.News".
                emrattek[i] = i + 1 + "." + emrattek[i];
            }
            fototek = fotot.split(",");



            // kategoritruaj starts null, so the first result always builds the grid. A later
            // result with identical names skips the rebuild and the automatic open.
            if (!emrat.equals(kategoritruaj)) {
                kategoritruaj = emrat;
                kanaletmefoto();

                if (kategoriaqeduhettehapet != 1000) {
                    // Opens the category named by the "kategoria" extra as if it had been tapped,
                    // skipping the reward check.
                    gjatklikimittefotos(kategoriaqeduhettehapet);
                }

            }


        }

    }


}
