/*
 * Converts temperatures among Celsius, Kelvin, Fahrenheit, Rankine and Réaumur with BigDecimal
 * arithmetic. The Kelvin-to-other conversions first go through kelvinToCelsius and then apply that
 * scale's formula.
 */
package com.galsato.unitconverter.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Temperature conversions using BigDecimal; divisions go through divide at 15 significant digits.
 */
public class TemperatureConverter {
    //摄氏度 --> 开尔文
    public static BigDecimal celsiusToKelvin(BigDecimal deg) {
        // BigDecimal.valueOf(double) goes through Double.toString, so the offset is exactly
        // 273.15; 25 °C gives 298.15 K.
        return deg.add(BigDecimal.valueOf(273.15));
    }

    public static BigDecimal divide(BigDecimal num, BigDecimal num2) {
        MathContext mc = new MathContext(15, RoundingMode.HALF_DOWN);
        return num.divide(num2, mc);
    }

    //开尔文 --> 摄氏度
    public static BigDecimal kelvinToCelsius(BigDecimal deg) {
        return deg.subtract(BigDecimal.valueOf(273.15));
    }

    //华氏度 --> 摄氏度
    public static BigDecimal fahrenheitToCelsius(BigDecimal deg) {
        // For example, 212 °F gives 180 / 1.8 = 100 °C.
        return divide(deg.subtract(BigDecimal.valueOf(32)), BigDecimal.valueOf(1.8));
    }

    public static BigDecimal rankineToCelsius(BigDecimal deg) {
        // For example, 491.67 °R gives 491.67 - 32 - 459.67 = 0 °C.
        return divide(deg.subtract(BigDecimal.valueOf(32)).subtract(BigDecimal.valueOf(459.67)), BigDecimal.valueOf(1.8));
    }

    public static BigDecimal reaumurToCelsius(BigDecimal deg) {
        // For example, 80 °Ré gives 100.00 °C.
        return deg.multiply(BigDecimal.valueOf(1.25));
    }

    //开尔文 --> 华氏度
    public static BigDecimal kelvinToFahrenheit(BigDecimal deg) {
        // For example, 373.15 K gives 100.00 × 1.8 + 32 = 212.000 °F.
        return kelvinToCelsius(deg).multiply(BigDecimal.valueOf(1.8)).add(BigDecimal.valueOf(32));
    }

    /**
     * 0 K gives 0 (−273.15·1.8+32+459.67).
     */
    public static BigDecimal kelvinToRankine(BigDecimal deg) {
        return kelvinToCelsius(deg).multiply(BigDecimal.valueOf(1.8)).add(BigDecimal.valueOf(32)).add(BigDecimal.valueOf(459.67));
    }

    public static BigDecimal kelvinToReaumur(BigDecimal deg) {
        // Dividing by 1.25 is the same as multiplying by 4/5, so the exact divide always ends and
        // never throws; 373.15 K gives 80 °Ré.
        return kelvinToCelsius(deg).divide(BigDecimal.valueOf(1.25));
    }
}
