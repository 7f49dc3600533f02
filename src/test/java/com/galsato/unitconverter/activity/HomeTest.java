/*
 * Tests the home grid, the double back exit, the settings rows, feedback and the about screen
 * under Robolectric. It also holds helpers that ConversionTest and LaunchTest reuse. card runs a
 * fixed measure and layout pass so the RecyclerView binds its view holders before one is looked
 * up. open builds the activity from the intent the previous screen started, after LaunchTest.next
 * checks its class. ShadowMobclickAgent turns the analytics call into entries in a static list
 * that the tests read, so a test clears the list before it counts events.
 */
package com.galsato.unitconverter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.galsato.unitconverter.R;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Jobs 3, 5, 6 and 7: home, settings, feedback and about. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTest.ShadowMobclickAgent.class)
public class HomeTest {

    /** Records the Umeng events that the app sends. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * The list is static and shared by every test in the process, so its contents carry over
         * unless a test clears them.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected static void onEvent(android.content.Context context, String event, String label) {
            // Each entry is the event and label joined by one space, and feedbackIsSentUnlessEmpty
            // checks it by prefix and substring.
            events.add(event + " " + label);
        }
    }

    /**
     * Clicks every ImageButton child of the toolbar. On home this opens settings, and on settings
     * it finishes the screen.
     */
    static void navigate(Activity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    static View card(Activity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // An exact 480 by 4000 px layout binds holders for the positions that fit. A position
        // outside that area gives null, and the itemView call then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends Activity> T open(Activity from, Class<T> expected) {
        // next asserts the started class before its intent is used to build the activity.
        return Robolectric.buildActivity(expected, LaunchTest.next(from, expected)).setup().get();
    }

    private static SettingActivity settings() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        navigate(home);
        return open(home, SettingActivity.class);
    }

    @Test
    public void homeGridOpensACategory() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        RecyclerView grid = (RecyclerView) home.findViewById(R.id.recycler_view);
        assertEquals(15, grid.getAdapter().getItemCount());
        assertEquals("Temperature", ((TextView) card(home, 7).findViewById(R.id.tv_title)).getText().toString());
        card(home, 7).performClick();
        assertEquals("temperature", shadowOf(home).getNextStartedActivity().getStringExtra("master"));
    }

    @Test
    public void secondBackWithinASecondLeaves() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The first press only arms the exit, so the activity keeps running.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // Advancing the main looper by 1.5 s lets the first press expire. The next press arms the
        // exit again, and only a third press within the window finishes.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        SettingActivity settings = settings();
        card(settings, 0).performClick();
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Row 0 opens the store page for this package through ACTION_VIEW.
        assertEquals("market://details?id=com.galsato.unitconverter", store.getDataString());
        card(settings, 1).performClick();
        // open asserts the started class, so this checks that row 1 leads to the feedback screen.
        open(settings, AdviseActivity.class);
        card(settings, 2).performClick();
        AboutActivity about = open(settings, AboutActivity.class);
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // Navigating up on settings finishes it.
        navigate(settings);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackIsSentUnlessEmpty() {
        SettingActivity settings = settings();
        card(settings, 1).performClick();
        AdviseActivity advise = open(settings, AdviseActivity.class);
        // Cleared here because the static list may hold events from earlier tests or screens.
        ShadowMobclickAgent.events.clear();
        advise.findViewById(R.id.bt_send).performClick();
        assertTrue(ShadowMobclickAgent.events.isEmpty());
        assertEquals(advise.getString(R.string.advise_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) advise.findViewById(R.id.et_advise)).setText("More units, please");
        advise.findViewById(R.id.bt_send).performClick();
        String event = ShadowMobclickAgent.events.get(0);
        // The event name carries the current year, read from Calendar so that the check does not
        // depend on the run date. The label carries the text.
        assertTrue(event, event.startsWith("advise_" + Calendar.getInstance().get(Calendar.YEAR) + " "));
        assertTrue(event, event.contains("content=More units, please"));
        assertTrue(advise.isFinishing());
    }
}
