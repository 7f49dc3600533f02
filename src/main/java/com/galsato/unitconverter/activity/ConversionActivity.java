/*
 * Loads one category's units, picks a starting unit and recomputes every card whenever the amount
 * text or the selected unit changes. onCreate registers this activity as both the adapter's click
 * listener and the field's TextWatcher. Both paths end in update, which writes a value and a hint
 * flag into each shared Unit and then refreshes the adapter. Most categories multiply by a factor
 * from selected.divideRatio. The temperature category goes through kelvin because its scales are
 * offset, not just scaled.
 */
package com.galsato.unitconverter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galsato.unitconverter.R;
import com.galsato.unitconverter.activity.adapter.UnitCardAdapter;
import com.galsato.unitconverter.model.Unit;
import com.galsato.unitconverter.model.UnitLoader;
import com.galsato.unitconverter.util.TemperatureConverter;

import java.math.BigDecimal;
import java.util.List;

/**
 * Converts the amount typed for the selected unit into every unit of the category given by the
 * "master" extra. With no valid amount, each card shows as a hint what one selected unit makes.
 */
public class ConversionActivity extends BaseActivity implements UnitCardAdapter.OnItemClickListener, TextWatcher {

    private String master;
    private List<Unit> units;
    private Unit selected;
    private UnitCardAdapter adapter;
    private EditText amountView;
    private TextView selectedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        master = getIntent().getStringExtra("master");
        units = UnitLoader.loadUnits(master, this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The category key is also used as a string resource name, so each category needs a string
        // resource with the same name for its title.
        toolbar.setTitle(getResources().getIdentifier(master, "string", getPackageName()));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        // The first SI unit is selected at the start, else the first unit.
        for (Unit unit : units) {
            if (unit.isSi()) {
                selected = unit;
                break;
            }
        }
        if (selected == null) {
            // units.get(0) throws on an empty list, so the category must load at least one unit.
            selected = units.get(0);
        }

        amountView = findViewById(R.id.et_amount);
        selectedView = findViewById(R.id.tv_selected);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnitCardAdapter(this, units);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        amountView.addTextChangedListener(this);
        // This first call fills the cards before any text change arrives.
        update();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taking the unit from the adapter ties the selection to the tapped card's position.
        // update then recomputes every card against the new unit.
        selected = adapter.getItem(position);
        update();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit, including clearing the field, recomputes all cards.
        update();
    }

    /**
     * Sets every card to the amount in its unit, or to a hint for one selected unit when the field
     * holds no number.
     */
    private void update() {
        selectedView.setText(selected.getSymbol());
        BigDecimal amount;
        try {
            // The trimmed text is parsed exactly. Empty text or "abc" throws NumberFormatException
            // and falls through to the hint path.
            amount = new BigDecimal(amountView.getText().toString().trim());
        } catch (NumberFormatException e) {
            amount = null;
        }
        boolean hintOnly = amount == null;
        if (hintOnly) {
            // With no number, one selected unit is converted. With m selected, for example, the km
            // card hints 0.001 and the mm card hints 1000.
            amount = BigDecimal.ONE;
        }
        boolean temperature = "temperature".equals(master);
        // Kelvin is computed once from the selected unit and reused for every card. A symbol that
        // toKelvin does not list is taken as already in kelvin.
        BigDecimal kelvin = temperature ? toKelvin(selected.getSymbol(), amount) : null;
        for (Unit unit : units) {
            BigDecimal value = temperature ? fromKelvin(unit.getSymbol(), kelvin)
                    : amount.multiply(selected.divideRatio(unit.getRatio()));
            // Trailing zeros are stripped before the value goes to the unit, so its scale is the
            // smallest that still holds the value exactly.
            unit.setSecondaryRatio(value.stripTrailingZeros());
            unit.setHintOnly(hintOnly);
        }
        // One full refresh follows the loop, since every card's value has changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Celsius goes straight to kelvin, while °F, °R and °Ré go through Celsius first. For example,
     * 100 °C becomes 373.15 K.
     */
    private static BigDecimal toKelvin(String symbol, BigDecimal deg) {
        switch (symbol) {
            case "°C":
                return TemperatureConverter.celsiusToKelvin(deg);
            case "°F":
                return TemperatureConverter.celsiusToKelvin(TemperatureConverter.fahrenheitToCelsius(deg));
            case "°R":
                return TemperatureConverter.celsiusToKelvin(TemperatureConverter.rankineToCelsius(deg));
            case "°Ré":
                return TemperatureConverter.celsiusToKelvin(TemperatureConverter.reaumurToCelsius(deg));
            default:
                return deg;
        }
    }

    /**
     * Works in the opposite direction from toKelvin, one card at a time. Any unlisted symbol, K
     * included, gets the kelvin value unchanged; for example, 373.15 K gives 212 for °F.
     */
    private static BigDecimal fromKelvin(String symbol, BigDecimal kelvin) {
        switch (symbol) {
            case "°C":
                return TemperatureConverter.kelvinToCelsius(kelvin);
            case "°F":
                return TemperatureConverter.kelvinToFahrenheit(kelvin);
            case "°R":
                return TemperatureConverter.kelvinToRankine(kelvin);
            case "°Ré":
                return TemperatureConverter.kelvinToReaumur(kelvin);
            default:
                return kelvin;
        }
    }
}
