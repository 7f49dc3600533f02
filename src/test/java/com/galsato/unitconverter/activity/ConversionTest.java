/*
 * Drives ConversionActivity through the home screen under Robolectric. open taps a home card and
 * builds the activity that the tap started. type sets the amount field, and shown reads a card
 * back and marks hint text so values and hints can be told apart. The tests cover ratio conversion
 * as the selection changes, temperature round trips through kelvin, a script-tagged Chinese locale
 * and unit data loading. Card positions follow the order in which UnitLoader returns each
 * category's units.
 */
package com.galsato.unitconverter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.galsato.unitconverter.R;
import com.galsato.unitconverter.model.Unit;
import com.galsato.unitconverter.model.UnitLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

/** Job 4: converting an amount between the units of a category. */
@RunWith(RobolectricTestRunner.class)
public class ConversionTest {

    private ConversionActivity activity;

    /** Taps the home card of the category and opens the screen that it starts. */
    private void open(int homeCard) {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The card click starts the category screen, and HomeTest.open builds it from the intent
        // that the click started.
        HomeTest.card(home, homeCard).performClick();
        activity = HomeTest.open(home, ConversionActivity.class);
    }

    private void type(String amount) {
        ((EditText) activity.findViewById(R.id.et_amount)).setText(amount);
    }

    /** The card's text, or "hint " and its hint when it shows only a hint. */
    private String shown(int position) {
        TextView amount = (TextView) HomeTest.card(activity, position).findViewById(R.id.tv_amount);
        return amount.getText().length() > 0 ? amount.getText().toString() : "hint " + amount.getHint();
    }

    @Test
    public void lengthCardsFollowTheAmountAndTheSelectedUnit() {
        open(0);
        // The first SI unit, m, is selected at start even though km is card 0.
        assertEquals("m", ((TextView) activity.findViewById(R.id.tv_selected)).getText().toString());
        HomeTest.card(activity, 0).performClick();
        assertEquals("km", ((TextView) activity.findViewById(R.id.tv_selected)).getText().toString());
        type("5");
        assertEquals("5", shown(0));
        assertEquals("5000", shown(1));
        assertEquals("5000000", shown(3));
        assertEquals("3.10685596118667", shown(4));

        // Selecting m re-bases the same typed 5, so the km card becomes 5 × 0.001.
        HomeTest.card(activity, 1).performClick();
        assertEquals("0.005", shown(0));
        assertEquals("5000", shown(3));

        type("");
        // Clearing the field switches every card to a hint for one m.
        assertEquals("hint 0.001", shown(0));
        assertEquals("hint 1000", shown(3));
        // Non-numeric text is treated as empty, and the selected unit's own card hints 1.
        type("abc");
        assertEquals("hint 1", shown(1));
    }

    @Test
    public void temperatureGoesThroughKelvin() {
        open(7);
        type("100");
        HomeTest.card(activity, 0).performClick();
        // °C, °F, K, °R, °Ré
        assertEquals("212", shown(1));
        assertEquals("373.15", shown(2));
        assertEquals("671.67", shown(3));
        assertEquals("80", shown(4));
        // Each scale's shown value, typed back in that scale, must give exactly 100 °C. This
        // checks that toKelvin and fromKelvin undo each other with no rounding drift.
        for (int from = 1; from < 5; from++) {
            String amount = shown(from);
            HomeTest.card(activity, from).performClick();
            type(amount);
            assertEquals("100", shown(0));
        }
        HomeTest.card(activity, 0).performClick();
        type("");
        // The hint converts one °C: 1 × 9/5 + 32 = 33.8 °F.
        assertEquals("hint 33.8", shown(1));
    }

    @Test
    public void simplifiedChineseWithAScriptTagShowsChineseNames() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale.Builder().setLanguage("zh").setScript("Hans").setRegion("CN").build());
        try {
            open(0);
            assertEquals("千米", ((TextView) HomeTest.card(activity, 0).findViewById(R.id.tv_master)).getText().toString());
        } finally {
            // The default locale is restored in finally, so later tests run under the locale they
            // started with.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void unitDataKeepsOptionalFieldsOptional() {
        open(0);
        List<Unit> units = UnitLoader.loadUnits("length", activity);
        assertEquals(8, units.size());
        assertFalse(units.get(0).isSi());
        assertTrue(units.get(1).isSi());
        // An unknown category gives an empty list rather than an exception.
        assertTrue(UnitLoader.loadUnits("missing", activity).isEmpty());
    }
}
