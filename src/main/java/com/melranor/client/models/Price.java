/*
 * A current price and an optional earlier one. The one-argument constructor leaves oldValue null.
 */
package com.melranor.client.models;

public class Price {
    public final double value;
    public final Double oldValue;

    public Price(double value) {
        this(value, null);
    }

    public Price(double value, Double oldValue) {
        this.value = value;
        this.oldValue = oldValue;
    }
}
