/*
 * Reads a JSON unit file from the app assets and turns it into a flat list of Unit objects. The
 * file is an array of groups, each with a "group" name and a "data" array; units from all groups
 * are added in file order, and the group name is read but not kept. The fields name, ename, symbol
 * and ratio are required, while isSI and alias fall back to false and "" when they are missing.
 * Any failure stops parsing, and the units read so far are returned.
 */
package com.galsato.unitconverter.model;

import android.app.Activity;

import com.galsato.unitconverter.util.StreamUtils;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UnitLoader {

    public static List<Unit> loadUnits(String file, Activity activity) {
        //单位列表
        List<Unit> unitList = new ArrayList<>();

        try {
            //获取JSON字符串
            String path = "unit" + File.separator + "unit_" + file + ".txt";

            InputStream stream = activity.getAssets().open(path);
            String json = StreamUtils.readStream(stream);

            JSONArray jsonArray = new JSONArray(json);

            //遍历大组
            for (int i = 0; i < jsonArray.length(); i++) {

                //当前组
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                //大组名 group
                String group = jsonObject.getString("group");

                //数据列表，遍历
                JSONArray uArray = jsonObject.getJSONArray("data");

                //解析
                for (int j = 0; j < uArray.length(); j++) {
                    //获取单位对象
                    JSONObject uObj = uArray.getJSONObject(j);

                    //名称
                    Unit unit = new Unit();
                    unit.setName(uObj.getString("name"));

                    //英文名称
                    unit.setEnglishName(uObj.getString("ename"));

                    //符号
                    unit.setSymbol(uObj.getString("symbol"));

                    //比率
                    BigDecimal ratio = new BigDecimal(uObj.getString("ratio"));
                    unit.setRatio(ratio);

                    //可选，是否国际单位制
                    try {
                        // getBoolean throws when the key is missing or not a boolean, and the
                        // catch below then sets false instead of stopping the load.
                        boolean isSI = uObj.getBoolean("isSI");
                        unit.setSi(isSI);
                    } catch (Exception e) {
                        unit.setSi(false);
                    }

                    //可选，替代名称
                    try {
                        // A missing alias throws here and is turned into "" by the catch, so the
                        // unit is still added.
                        String alias = uObj.getString("alias");
                        unit.setAlias(alias);
                    } catch (Exception e) {
                        unit.setAlias("");
                    }

                    unitList.add(unit);

                }
            }

        } catch (Exception e) {
            // If the asset can't be opened or the JSON is malformed, the list is empty; if a later
            // unit is bad, the units before it are still returned.
            e.printStackTrace();
        }

        return unitList;

    }
}
