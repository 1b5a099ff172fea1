/*
 * Robolectric checks of the premium screen when no billing store is present. It is reached from
 * the main screen's drawer entry and keeps showing its loading indicator because no price ever
 * arrives. The plan selection moves between monthly and yearly without starting any activity or
 * closing the screen. Each test builds its own activities and advances the main looper by hand so
 * that the screen's delayed work runs.
 */
package com.pelveno.document.reader.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.pelveno.document.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void drawerEntryOpensThePremiumScreenWhichLoadsWithItsControls() {
        // Registers an external storage directory before ActivityMain is built, as every test here
        // that builds the main screen does.
        ShadowEnvironment.addExternalDir("sdcard");
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.findViewById(R.id.ll_removeAds).performClick();
        // The drawer click only records the intent, so the premium screen is built from it by hand
        // below.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), intent.getComponent().getClassName());

        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        // Two seconds of looper time lets the screen's posted work run. Any price would have
        // arrived by then, so the visible loader shows that none came.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // no store here: no price arrives, the screen keeps loading
        assertEquals(View.VISIBLE, premium.findViewById(R.id.progress1).getVisibility());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.rll_yearly).getVisibility());
        // Monthly is the plan that is already selected when the screen opens.
        assertTrue(((RadioButton) premium.findViewById(R.id.radio_month)).isChecked());
        premium.findViewById(R.id.img_back).performClick();
        assertTrue(premium.isFinishing());
    }

    @Test
    public void planChoiceMovesTheSelectionAndNothingIsBoughtWithNoProduct() {
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RadioButton month = premium.findViewById(R.id.radio_month);
        RadioButton year = premium.findViewById(R.id.radio_year);

        // Clicking the yearly card selects the yearly radio button and clears the monthly one, so
        // the two act as a single choice.
        premium.findViewById(R.id.cv_yearly).performClick();
        assertTrue(year.isChecked());
        assertFalse(month.isChecked());
        // A click on the yearly row is checked further down: it must start no activity and must
        // not finish the screen.
        premium.findViewById(R.id.rll_yearly).performClick();
        premium.findViewById(R.id.cv_monthly).performClick();
        assertTrue(month.isChecked());
        assertFalse(year.isChecked());

        // Runs anything the clicks posted, so that a delayed launch would still be caught by the
        // null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(premium.isFinishing());
    }
}
