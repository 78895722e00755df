/*
 * Checks which icon klasakthefoto.kthefoto puts on an ImageView for a given name, reading back
 * through Robolectric the resource id that the drawable was created from.
 */
package tv.danmaku.ijk.media.example.IPTV;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.danmaku.ijk.media.example.R;

@RunWith(RobolectricTestRunner.class)
public class klasakthefotoTest {
    private int ikona(String emri) {
        ImageView fotoja = new ImageView(RuntimeEnvironment.getApplication());
        new klasakthefoto().kthefoto(fotoja, emri);
        return shadowOf(fotoja.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ikonaZgjidhetNgaRadhaEShkalleve() {
        // word prefixes, any case, come first
        assertEquals(R.drawable.albania, ikona("ALB Music"));
        assertEquals(R.drawable.muzike200, ikona("Music DE:"));
        assertEquals(R.drawable.cinema, ikona("Kinema 1"));
        // then country codes anywhere in the name, case-sensitive
        assertEquals(R.drawable.fportugal, ikona("EGYPT: Nile"));
        // Country codes take priority over first letters: "Sky UK: 1" would otherwise get the S
        // icon.
        assertEquals(R.drawable.angli, ikona("Sky UK: 1"));
        // Lowercase "de" does not match the case-sensitive code, so the name falls through to its
        // first letter and gets d.
        assertEquals(R.drawable.d, ikona("de: x"));
        // then the first letter
        assertEquals(R.drawable.a, ikona("apollo"));
        assertEquals(R.drawable.z, ikona("Zona"));
        // anything left gets the launcher icon
        assertEquals(R.mipmap.ic_launcher, ikona("1 TV"));
        // A name starting with a digit, and the empty name, have no letter to fall back on.
        assertEquals(R.mipmap.ic_launcher, ikona(""));
    }
}
