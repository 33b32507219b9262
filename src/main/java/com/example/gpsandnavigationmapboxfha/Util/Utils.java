package com.example.gpsandnavigationmapboxfha.Util;

import java.util.Locale;

public class Utils {
    /**
     * The value with two decimals and a '.' whatever the device's locale, as the ll query needs.
     */
    public static String convertToTwoDecimal(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
