/*
 * Covers the first launch. ZaaqActivity shows AgreementDialog, and tapping 同意 stores isFirst = 1
 * in the loginUser preferences and starts the chain through PtActivity and SplashActivity to home.
 * click finds dialog buttons and links by their exact text. next takes the intent that an activity
 * last started and checks its target class. The dialog links open TActivity, where the back key
 * steps through WebView history before it finishes the page.
 */
package com.galsato.unitconverter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Jobs 1 and 2: the launch with its first-run agreement, and the agreement and privacy pages. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static SharedPreferences prefs() {
        // This is the preference file where agreeing stores isFirst.
        return RuntimeEnvironment.getApplication().getSharedPreferences("loginUser", Context.MODE_PRIVATE);
    }

    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches substrings ignoring case, so the equality check below keeps
        // only views whose text is exactly text.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                view.performClick();
            }
        }
    }

    static Intent next(Activity activity, Class<?> expected) {
        // Robolectric removes the intent as it returns it, so the same start cannot be read twice.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // If nothing was started, intent is null and this line throws. If another class was
        // started, the assertion fails.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void agreeingStoresTheFlagAndLeadsHome() {
        ZaaqActivity zaaq = Robolectric.setupActivity(ZaaqActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog && dialog.isShowing());
        click(dialog.getWindow().getDecorView(), "同意");
        // Agreeing writes 1, finishes ZaaqActivity and starts PtActivity.
        assertEquals(1, prefs().getInt("isFirst", 0));
        assertTrue(zaaq.isFinishing());

        // Follows the launch chain one started intent at a time.
        PtActivity pt = Robolectric.buildActivity(PtActivity.class, next(zaaq, PtActivity.class)).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next(pt, SplashActivity.class)).setup().get();
        Robolectric.buildActivity(HomeActivity.class, next(splash, HomeActivity.class)).setup();
        assertTrue(splash.isFinishing());

        // A later launch goes straight on, with no second dialog.
        next(Robolectric.setupActivity(ZaaqActivity.class), PtActivity.class);
        // Only the first launch's dialog has been shown, which shows that the stored flag skips
        // the second one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void exitStoresNothing() {
        ZaaqActivity zaaq = Robolectric.setupActivity(ZaaqActivity.class);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        assertTrue(zaaq.isFinishing());
        // Exit stores no isFirst key at all, so the next launch starts without the flag.
        assertFalse(prefs().contains("isFirst"));
        assertNull(shadowOf(zaaq).getNextStartedActivity());
    }

    private static WebView openPage(String link) {
        ZaaqActivity zaaq = Robolectric.setupActivity(ZaaqActivity.class);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), link);
        TActivity page = Robolectric.buildActivity(TActivity.class, next(zaaq, TActivity.class)).setup().get();
        // The WebView is found by position as the first child of the page's root layout, so this
        // depends on TActivity's view tree.
        ViewGroup main = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        return (WebView) main.getChildAt(0);
    }

    @Test
    public void dialogLinksOpenTheirPages() {
        // Each link starts TActivity with its own flg, and the flg picks the URL that gets loaded.
        assertEquals("https://storage.example/private/agreement.html", shadowOf(openPage("《用户协议》")).getLastLoadedUrl());
        assertEquals("https://storage.example/private/privacy.html", shadowOf(openPage("《隐私政策》")).getLastLoadedUrl());
    }

    @Test
    public void onlyBackWalksThePageHistoryThenLeaves() {
        WebView webView = openPage("《隐私政策》");
        TActivity page = (TActivity) webView.getContext();
        // A key other than back does not close the page.
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
        shadowOf(webView).setCanGoBack(true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With history available, back goes back once in the WebView and keeps the page open.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(page.isFinishing());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        shadowOf(webView).setCanGoBack(false);
        // With no history left, back finishes the page.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(page.isFinishing());
    }
}
