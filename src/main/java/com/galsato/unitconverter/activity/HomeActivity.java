/*
 * Home screen that shows the list of conversion categories in a three-column grid and starts
 * ConversionActivity for the chosen one. initViews fills unitList from the static name array and
 * passes it to HomeCardAdapter, which reports taps back through onItemClick. onCreate also loads a
 * banner ad. The toolbar's navigation icon opens SettingActivity. onBackPressed requires a second
 * back press within one second, or a tap on the Snackbar action, before the activity closes.
 */
package com.galsato.unitconverter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galsato.unitconverter.R;
import com.galsato.unitconverter.activity.adapter.HomeCardAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements HomeCardAdapter.OnItemClickListener {

    /**
     * The array order sets the grid order. The string at each position becomes the "master" extra
     * that ConversionActivity receives.
     */
    private static String[] unitNames = {
            "length",
            "area",
            "volume",
            "weight",
            "angle",
            "time",
            "speed",
            "temperature",
            "data",
            "density",
            "press",
            "power",
            "force",
            "heat",
            "light"
    };
    private RecyclerView recyclerView;
    private HomeCardAdapter adapter;
    private List<String> unitList;
    private Handler handler = new Handler();
    /**
     * Set by a back press and cleared by the delayed runnable. A second press that finds it true
     * performs the real back.
     */
    private boolean backPressedOnce = false;
    private AdView adView;

    /**
     * Uses position to index unitList, so it relies on the adapter being built from this same
     * list.
     */
    @Override
    public void onItemClick(View view, int position) {
        String unitName = unitList.get(position);
        Intent intent = new Intent(this, ConversionActivity.class);
        intent.putExtra("master", unitName);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The first press only shows the Snackbar, whose action also exits immediately. A second
        // press while the flag is still true calls the default back behaviour.
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), R.string.exit_again, Snackbar.LENGTH_SHORT)
                    .setAction(getString(R.string.exit), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HomeActivity.super.onBackPressed();
                        }
                    })
                    .show();
            // Clears the flag after 1000 ms. For example, a second press 1.5 s after the first
            // only shows the Snackbar again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 1000);
        }
        // Runs after both branches. After the first press, this arms the flag that the runnable
        // clears one second later.
        backPressedOnce = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The layout must provide an AdView with id ad_view. A request built with no options is
        // sent as soon as the view exists.
        adView = this.findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //标题栏
        initViews();
    }

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_drawer_home);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, SettingActivity.class));
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        // 3 is the column count, so the 15 names fill exactly five rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        unitList = new ArrayList<>();
        for (int i = 0; i < unitNames.length; i++) {
            unitList.add(unitNames[i]);
        }
        adapter = new HomeCardAdapter(this, unitList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }
}
