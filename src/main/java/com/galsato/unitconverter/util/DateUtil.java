/*
 * Formats a date as year-month-day text in the fixed US locale, so the output does not change with
 * the device locale.
 */
package com.galsato.unitconverter.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Formats the date as "yyyy-MM-dd", e.g. "2020-05-01".
     */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
