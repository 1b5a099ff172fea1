/*
 * Checks application-level state. With no billing store, the start leaves premium off both in
 * Prefs and in AdsManager. App.initROAS adds each amount to a total cached in the "troas_prefs"
 * file and clears that total once it reaches one cent.
 */
package com.pelveno.document.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.ixronia.app.helper.admob.AdsManager;
import com.pelveno.document.reader.utils.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void withNoStoreTheStartLeavesTheAppUnpaid() throws InterruptedException {
        // Ten rounds of 200 ms looper time plus short real sleeps give both main-looper work and
        // background threads started by the app time to finish before the checks.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertFalse(Prefs.getBoolean("premium", false));
        assertFalse(AdsManager.getInstance().isPremium());
    }

    @Test
    public void initROASReportsOnceTheTotalReachesOneCentAndKeepsASmallerTotal() {
        SharedPreferences troas = RuntimeEnvironment.getApplication().getSharedPreferences("troas_prefs", 0);
        // Each call adds 4000 / 1,000,000 = 0.004. After two calls the cached total is 0.008,
        // which is under 0.01, so it is kept.
        App.initROAS(4000, "USD", "id_interstitial");
        App.initROAS(4000, "USD", "id_interstitial");
        assertEquals(0.008f, troas.getFloat("troas_cache", -1), 1e-6f);
        // The third call brings the total to 0.012, which is at least one cent, so it is reported
        // and the cache goes back to 0.
        App.initROAS(4000, "USD", "id_interstitial");
        assertEquals(0f, troas.getFloat("troas_cache", -1), 0f);
    }
}
