/*
 * Holds one unit of measure as read from a unit file: localized and English names, symbol, a
 * conversion ratio, an SI flag and an alias. It also holds a secondary ratio and a hint-only flag,
 * which UnitCardAdapter uses to fill and style the amount field. All fields are set through
 * setters after construction, and divideRatio derives values from the ratio at fixed precision.
 */
package com.galsato.unitconverter.model;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Locale;

public class Unit {

    private String name;
    private String englishName;
    private String symbol;
    private BigDecimal ratio;
    private boolean si;
    private String alias;

    private BigDecimal secondaryRatio;

    private boolean hintOnly;
    public static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    public String getLocalizedName(){
        // Only zh_CN, with or without a script tag (zh_CN_#Hans), shows the Chinese name; zh_TW and
        // plain zh get the English one.
        if(Locale.getDefault().toString().startsWith("zh_CN")){
            return name;
        }else{
            return englishName;
        }

    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }

    public void setSi(boolean si) {
        this.si = si;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setSecondaryRatio(BigDecimal secondaryRatio) {
        this.secondaryRatio = secondaryRatio;
    }

    public void setHintOnly(boolean hintOnly) {
        this.hintOnly = hintOnly;
    }

    public String getSymbol() {
        return symbol;
    }

    public BigDecimal divideRatio(BigDecimal bigDecimal) {
        //比率除以给定值
        MathContext mc = new MathContext(15, RoundingMode.HALF_DOWN);
        return ratio.divide(bigDecimal, mc);
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public BigDecimal getRatio() {
        return ratio;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public BigDecimal getSecondaryRatio() {
        return secondaryRatio;
    }

    public boolean isSi() {
        return si;
    }

    public boolean isHintOnly() {
        return hintOnly;
    }

    @Override
    public String toString() {
        // alias and hintOnly are left out of this text.
        return name + " | " + englishName + " | " + symbol + " | " + ratio + " | " + secondaryRatio + " | " + si;
    }
}
