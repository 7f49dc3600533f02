/*
 * Holds a title and subtitle for one row of the settings list, and builds the three default rows
 * from string resources.
 */
package com.galsato.unitconverter.model;

import com.galsato.unitconverter.R;
import com.galsato.unitconverter.app.AppApplication;

import java.util.ArrayList;
import java.util.List;

public class SettingItem {

    public SettingItem() {
        // Empty strings rather than null, so a TextView showing them stays blank.
        this.title = "";
        this.subtitle = "";
    }

    public SettingItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public static List<SettingItem> getDefaultItems() {
        List<SettingItem> list = new ArrayList<>();
        SettingItem item;
        // Each index from 0 to 2 has a case, giving the rows encourage, feedback and about in that
        // order; the null check skips any index without a case, so raising the bound alone adds no
        // rows.
        for (int i = 0; i < 3; i++) {
            item = null;

            switch (i) {
                case 0:
                    // Needs AppApplication.getInstance() to be non-null, so this runs only after
                    // Application.onCreate.
                    item = new SettingItem(AppApplication.getInstance().getString(R.string.setting_encourage_us), "");
                    break;
                case 1:
                    item = new SettingItem(AppApplication.getInstance().getString(R.string.setting_feedback), "");
                    break;
                case 2:
                    item = new SettingItem(AppApplication.getInstance().getString(R.string.setting_about), "");
                    break;
            }

            if (item != null) {
                list.add(item);
            }
        }
        return list;

    }
}
