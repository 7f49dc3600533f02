/*
 * Settings screen listing SettingItem.getDefaultItems in a vertical RecyclerView with divider
 * lines. The adapter reports taps to onItemClick, which maps each position to an action: open the
 * store listing, open AdviseActivity or open AboutActivity. The toolbar's navigation icon acts
 * like the back key.
 */
package com.galsato.unitconverter.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.galsato.unitconverter.R;
import com.galsato.unitconverter.activity.adapter.SettingCardAdapter;
import com.galsato.unitconverter.decoration.DividerItemDecoration;
import com.galsato.unitconverter.model.SettingItem;

public class SettingActivity extends BaseActivity implements SettingCardAdapter.OnItemClickListener {

    private RecyclerView recyclerView;

    private SettingCardAdapter adapter;

    private void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.bt_cancel_selector);
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Adds a vertical divider with thickness argument 1, drawn in the gray colour resource.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.gray)));
        adapter = new SettingCardAdapter(this, SettingItem.getDefaultItems());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Actions are chosen by index alone, so reordering the items in
        // SettingItem.getDefaultItems changes what each row does. Positions beyond 2 do nothing.
        switch (position) {
            case 0:
                // Builds a market: URI for this app's own package. If no installed app can handle
                // it, startActivity throws ActivityNotFoundException, which is caught and only
                // logged.
                final String uri = "market://details?id=" + getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app store is installed to open the link.
                    e.printStackTrace();
                }
                break;
            case 1:
                startActivity(new Intent(this, AdviseActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initViews();
    }
}
