/*
 * onCreate fixes the target file as update.apk in the app's external files folder and starts
 * Shkarko with the linku extra. Shkarko shows a non-cancelable horizontal progress dialog and
 * copies the response to that file in 8 KB blocks on a background thread, reporting the percent
 * done. Back on the main thread it either opens the file with the package installer or shows a
 * failure toast, and the activity finishes in both cases.
 */
package tv.danmaku.ijk.media.example.IPTV;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/** Downloads the update at the linku extra with a progress dialog, then hands it to the installer. */
public class shkarkoapk extends Activity {
    ProgressDialog pDialog;
    File skedari;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skedari = new File(getExternalFilesDir(null), "update.apk");
        new Shkarko().execute(getIntent().getStringExtra("linku"));
    }

    private class Shkarko extends AsyncTask<String, Integer, Boolean> {

        protected void onPreExecute() {
            pDialog = new ProgressDialog(shkarkoapk.this);
            pDialog.setMessage("Duke shkarkuar...");
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        protected Boolean doInBackground(String... urls) {
            try {
                URLConnection lidhja = new URL(urls[0]).openConnection();
                // This is -1 when the server sends no length, and then no progress is published
                // and the bar stays at 0.
                int gjatesia = lidhja.getContentLength();
                InputStream in = lidhja.getInputStream();
                OutputStream out = new FileOutputStream(skedari);
                byte[] pjesa = new byte[8192];
                long gjithsej = 0;
                int n;
                while ((n = in.read(pjesa)) != -1) {
                    out.write(pjesa, 0, n);
                    gjithsej += n;
                    if (gjatesia > 0) {
                        // Multiplying in long keeps large files from overflowing int; for example,
                        // 4,096 of 8,192 bytes gives 409,600 / 8,192 = 50.
                        publishProgress((int) (gjithsej * 100 / gjatesia));
                    }
                }
                out.close();
                in.close();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        protected void onProgressUpdate(Integer... perqindja) {
            pDialog.setProgress(perqindja[0]);
        }

        protected void onPostExecute(Boolean ushkarkua) {
            pDialog.dismiss();
            if (ushkarkua) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(skedari), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "Shkarkimi deshtoi", Toast.LENGTH_LONG).show();
            }
            // Finishing here leaves nothing of this screen on the back stack after the download,
            // whether or not it succeeded.
            finish();
        }
    }
}
