/*
 * Reads the category settings from default SharedPreferences in onCreate: emrikate becomes the
 * title, urljaplayerit and useragent drive the download, and passi decides whether a password
 * dialog must be passed first. ShkarkoListen fetches the playlist off the main thread. Then, on
 * the main thread, lexoListen fills kanalet and adresat side by side and the grid gets an adapter
 * over kanalet. A tap hands the address at the same position to luaj, which reads stringuperm3u at
 * that moment to pick an external or the internal player.
 */
package tv.danmaku.ijk.media.example.IPTV;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.danmaku.ijk.media.example.R;
import tv.danmaku.ijk.media.example.activities.VideoActivityVet;

/**
 * The channel screen of a category, from what Faqamekategori.gjatklikimittefotos saved: asks for
 * the category's password when it has one, downloads its M3U playlist and shows one cell per
 * channel; a tap plays the channel with the chosen player.
 */
public class MyActivityGrid extends Activity {
    /**
     * Captures the quoted value of a tvg-logo attribute, which may be empty. An entry without this
     * quoted attribute does not match and gets a null logo.
     */
    private static final Pattern TVGLOGO = Pattern.compile("tvg-logo=\"([^\"]*)\"");

    String urljaplayerit, useragent;
    /**
     * kanalet and adresat are parallel lists: index i of one belongs to index i of the other,
     * which is how a grid position becomes a stream address.
     */
    List<Product> kanalet = new ArrayList<Product>();
    ArrayList<String> adresat = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kryesore);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        setTitle(sp.getString("emrikate", ""));
        urljaplayerit = sp.getString("urljaplayerit", "");
        useragent = sp.getString("useragent", "");
        // The default "pa" means no password, and a stored value equal to it is treated the same
        // way.
        String passi = sp.getString("passi", "pa");
        if (passi.equals("pa")) {
            new ShkarkoListen().execute(urljaplayerit);
        } else {
            kerkofjalekalimin(passi);
        }
    }

    void kerkofjalekalimin(final String passi) {
        final EditText fusha = new EditText(this);
        // The dialog is not cancelable, so the screen goes on only through OK with matching text;
        // every other way ends in finish.
        new AlertDialog.Builder(this)
                .setTitle("Fjalekalimi")
                .setView(fusha)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (fusha.getText().toString().equals(passi)) {
                            new ShkarkoListen().execute(urljaplayerit);
                        } else {
                            Toast.makeText(MyActivityGrid.this, "Fjalekalimi eshte gabim", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                })
                .setNegativeButton("Mbylle", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    // One channel per #EXTINF entry: its name is the text after the entry's last comma, its
    // address the next line that is not a comment.
    void lexoListen(String lista) {
        String emri = null, logo = null;
        for (String rreshti : lista.split("\n")) {
            rreshti = rreshti.trim();
            if (rreshti.startsWith("#EXTINF")) {
                // Takes the text after the last comma, so commas inside quoted attributes earlier
                // on the line don't matter; for ...group-title="A,B",Kanal, Nje the name is Nje.
                emri = rreshti.substring(rreshti.lastIndexOf(',') + 1).trim();
                Matcher m = TVGLOGO.matcher(rreshti);
                logo = m.find() ? m.group(1) : null;
            } else if (emri != null && rreshti.length() > 0 && !rreshti.startsWith("#")) {
                kanalet.add(new Product(emri, logo));
                adresat.add(rreshti);
                emri = null;
            }
        }
    }

    void luaj(String adresa) {
        String lojtari = PreferenceManager.getDefaultSharedPreferences(this).getString("stringuperm3u", "");
        Intent intent;
        // Any other value, including empty, falls back to VideoActivityVet with the address in the
        // url extra.
        if (lojtari.equals("mxplayer") || lojtari.equals("vlc")) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(adresa), "video/*");
            intent.setPackage(lojtari.equals("mxplayer") ? "com.mxtech.videoplayer.ad" : "org.videolan.vlc");
        } else {
            intent = new Intent(this, VideoActivityVet.class);
            intent.putExtra("url", adresa);
        }
        startActivity(intent);
    }

    private class ShkarkoListen extends AsyncTask<String, Void, String> {

        protected String doInBackground(String... urls) {
            try {
                HttpClient client = new DefaultHttpClient();
                HttpGet httpget = new HttpGet(urls[0]);
                httpget.setHeader("User-Agent", useragent);
                // BasicResponseHandler returns the body as a string and throws
                // HttpResponseException, an IOException, for status codes of 300 and up. A missing
                // playlist therefore also ends in the null branch and its toast.
                return client.execute(httpget, new BasicResponseHandler());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        protected void onPostExecute(String lista) {
            if (lista == null) {
                Toast.makeText(getApplicationContext(), "Lista e kanaleve nuk u shkarkua", Toast.LENGTH_LONG).show();
                return;
            }
            lexoListen(lista);
            GridView grid = findViewById(R.id.grid_products);
            // The adapter is handed the kanalet list itself, so it must already be filled by
            // lexoListen above.
            grid.setAdapter(new ProductListAdapterWithCache2(MyActivityGrid.this, kanalet));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    luaj(adresat.get(position));
                }
            });
        }
    }
}
