/*
 * Polls a condition every 20 ms, idling the main looper before each check, and fails the test with
 * "timed out" once 20 seconds pass.
 */
package tv.danmaku.ijk.media.example.IPTV;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until the background work that the app started has shown its result. */
final class Prit {
    private Prit() {
    }

    static void deri(BooleanSupplier kushti) throws InterruptedException {
        long mbarimi = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling runs whatever the app posted to the main thread, so results handed back from
            // background work become visible to the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (kushti.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < mbarimi);
            Thread.sleep(20);
        }
    }
}
