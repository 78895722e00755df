/*
 * getView reuses or inflates a cell, sets the name, then draws the picture from one of three
 * sources: klasakthefoto for a missing or non-http address, the LruCache for an address already
 * downloaded, or nothing while ShkarkoFoton is started. When a download finishes, onPostExecute
 * caches the bitmap and calls notifyDataSetChanged, so the next getView for that cell finds it in
 * the cache.
 */
package tv.danmaku.ijk.media.example.IPTV;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.danmaku.ijk.media.example.R;

/**
 * Grid cells with a picture and a name. Each picture is downloaded once in the background and kept
 * in a memory cache; no download starts while the Faqamekategori screen scrolls. A product with no
 * picture address gets klasakthefoto's icon for its name.
 */
public class ProductListAdapterWithCache2 extends BaseAdapter {
    private final Context context;
    private final List<Product> products;
    /**
     * Default sizing counts entries, so at most 100 bitmaps are kept and the least recently used
     * one is dropped beyond that.
     */
    private final LruCache<String, Bitmap> fotot = new LruCache<String, Bitmap>(100);
    /**
     * Holds the addresses already sent to ShkarkoFoton; Set.add returning false keeps a second
     * request from starting for the same address, whether or not the first one succeeded.
     */
    private final Set<String> tenisura = new HashSet<String>();
    private final klasakthefoto ikonat = new klasakthefoto();

    public ProductListAdapterWithCache2(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.qeliza, parent, false);
        }
        Product product = products.get(position);
        ((TextView) v.findViewById(R.id.emri)).setText(product.emri);
        ImageView fotoja = v.findViewById(R.id.foto);
        // The null check comes first because LruCache.get rejects a null key.
        Bitmap foto = product.foto == null ? null : fotot.get(product.foto);
        if (product.foto == null || !product.foto.startsWith("http")) {
            ikonat.kthefoto(fotoja, product.emri);
        } else if (foto != null) {
            fotoja.setImageBitmap(foto);
        } else {
            // Clears a recycled cell's old picture so that it doesn't show under this product's
            // name.
            fotoja.setImageDrawable(null);
            // Only a Faqamekategori context can report scrolling; any other context, such as
            // MyActivityGrid, is never treated as busy.
            boolean lvBusy = context instanceof Faqamekategori && ((Faqamekategori) context).isLvBusy();
            if (!lvBusy && tenisura.add(product.foto)) {
                // The thread pool lets several pictures load at once instead of queueing on the
                // default serial executor.
                new ShkarkoFoton().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, product.foto);
            }
        }
        return v;
    }

    private class ShkarkoFoton extends AsyncTask<String, Void, Bitmap> {
        private String adresa;

        protected Bitmap doInBackground(String... urls) {
            adresa = urls[0];
            try {
                InputStream is = new URL(adresa).openStream();
                try {
                    return BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        protected void onPostExecute(Bitmap foto) {
            if (foto != null) {
                fotot.put(adresa, foto);
                notifyDataSetChanged();
            }
        }
    }
}
