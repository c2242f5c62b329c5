/*
 * Formats a money amount with a currency symbol for display, using a formatter built lazily on the
 * first call from the shared configuration's price flag and currency code. Both values are read
 * once, so later configuration changes never reach the cached formatter, and Config.init must have
 * run before the first call.
 */
package com.melranor.config.common;

import android.support.annotation.NonNull;

import com.melranor.reference.utils.text.MoneyFormatter;

import java.util.Currency;

public class ConfigUtils {

    private interface Formatter {
        @NonNull
        String formatCurrency(double count);
    }

    private static volatile Formatter formatter;

    @NonNull
    public static String formatCurrency(double count) {
        if (formatter == null) {
            formatter = new Formatter() {
                // When false, every formatted result is an empty string.
                private final boolean showPrices = Config.get().getApplicationData().isShowPrices();
                private String currencyCode = Config.get().getApplicationData().getCurrency();

                {
                    // An unknown or missing code makes getInstance throw; the error is swallowed
                    // and currency stays null, so getSymbol falls back to the raw code string. The
                    // later field declaration has no initializer, so this assignment is kept.
                    try {
                        currency = Currency.getInstance(currencyCode);
                    } catch (Exception e) {
                        //no-op
                    }
                }

                private Currency currency;

                @Override
                @NonNull
                public String formatCurrency(double count) {
                    // For example, with prices shown and a resolvable code, the result is the
                    // formatted amount, one space, then the symbol chosen by getSymbol.
                    return showPrices ? String.format("%s %s", MoneyFormatter.formatRubles(count), getSymbol()) : "";
                }

                private String getSymbol() {
                    String symbol;
                    if (currency == null) {
                        symbol = currencyCode;
                    } else {
                        // Two codes get fixed replacement text instead of the platform symbol; BYR
                        // is shown as BYN.
                        switch (currency.getCurrencyCode()) {
                            case "UAH":
                                symbol = "грн.";
                                break;
                            case "BYR":
                                symbol = "BYN";
                                break;
                            default:
                                symbol = currency.getSymbol();
                                break;
                        }
                    }
                    return symbol;
                }
            };
        }
        return formatter.formatCurrency(count);
    }


}
