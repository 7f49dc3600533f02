/*
 * Logging hook whose log method ignores its tag and message, so calls to it do nothing.
 */
package com.galsato.unitconverter.util;

public class Logger {
    public static void log(String tag, String msg) {
    }
}
