package com.melranor.reference.utils.text;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class MoneyFormatter {

    /**
     * Groups thousands with a space and shows up to two kopeck digits: 1250.5 gives "1 250,5".
     */
    public static String formatRubles(double amount) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator(',');
        // At least one integer digit is kept, so 0.5 gives "0,5". Trailing zeros are dropped, so
        // 2.00 gives "2".
        return new DecimalFormat("#,##0.##", symbols).format(amount);
    }
}
