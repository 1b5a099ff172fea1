/*
 * Immutable holder of one impression's paid value, its currency code and an alias, all set once in
 * the constructor.
 */
package com.ixronia.app.helper.admob;

/** The paid value of one ad impression, in micros of its currency. */
public class AdsValue {
    /**
     * Millionths of a currency unit: 1500000 micros is 1.5 in the currency of currencyCode.
     */
    private final long valueMicros;
    private final String currencyCode;
    private final String alias;

    public AdsValue(long valueMicros, String currencyCode, String alias) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
        this.alias = alias;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getAlias() {
        return alias;
    }
}
