package com.renretor.chipsakti.libs;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rupiah amounts as shown in the app: whole rupiah, dots between thousands ("1.500.000"), and
 * with a prefix "Rp 1.500.000". Text that holds no number formats as "0".
 */
public class MyCurrency {

    public static String toCurrnecy(long value) {
        String digits = Long.toString(Math.abs(value));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0) sb.append('.');
            sb.append(digits.charAt(i));
        }
        return (value < 0 ? "-" : "") + sb;
    }

    public static String toCurrnecy(double value) {
        return toCurrnecy(BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).longValue());
    }

    /** Takes plain numbers ("1500000", "-500", "1234.5"); grouping dots must be stripped first. */
    public static String toCurrnecy(String value) {
        return toCurrnecy(parse(value));
    }

    public static String toCurrnecy(String prefix, long value) {
        return (value < 0 ? "-" : "") + prefix + " " + toCurrnecy(Math.abs(value));
    }

    public static String toCurrnecy(String prefix, double value) {
        return toCurrnecy(prefix, BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).longValue());
    }

    public static String toCurrnecy(String prefix, String value) {
        return toCurrnecy(prefix, parse(value));
    }

    /** The whole rupiah in a plain number text, rounded; 0 when the text is no number. */
    private static long parse(String value) {
        if (value == null) return 0;
        try {
            return new BigDecimal(value.trim()).setScale(0, RoundingMode.HALF_UP).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
