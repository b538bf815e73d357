package com.quavafen.stepaward.base.utils;

import java.math.BigDecimal;

import com.obraren.step_obraren.StringCipher;

public class NumberUtils {

    public static double roundToOneDecimal(double val) {
        BigDecimal bd = new BigDecimal(Double.toString(val));
        BigDecimal bd1 = bd.setScale(1, BigDecimal.ROUND_HALF_UP);

        return bd1.doubleValue();
    }

    /**
     * Whether every character of the string is a digit; null gives false, an empty string gives true.
     */
    public static boolean isAllDigits(final String string) {
        if (string == null) {
            return false;
        }

        for (int i = 0; i < string.length(); i++) {
            if (!Character.isDigit(string.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static int getMaxValue(int[] numbers) {
        int maxValue = numbers[0];
        for (int value : numbers) {
            if (value > maxValue) {
                maxValue = value;
            }
        }
        return maxValue;
    }

    public static String formatFileSize(double size, int scale) {
        String fileSizeString;

        // KB
        double KBsize = size / 1024;
        if (KBsize < 1) {
            fileSizeString = Double.toString(size) + StringCipher.decode("");
        } else {
            // MB
            double MBsize = KBsize / 1024;
            if (MBsize < 1) {
                BigDecimal num = new BigDecimal(Double.toString(KBsize));
                fileSizeString = num.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringCipher.decode("");
            } else {
                // GB
                double GBsize = MBsize / 1024;
                if (GBsize < 1) {
                    BigDecimal num = new BigDecimal(Double.toString(MBsize));
                    fileSizeString = num.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringCipher.decode("");
                } else {
                    // TB
                    double TBsize = GBsize / 1024;
                    if (TBsize < 1) {
                        BigDecimal num = new BigDecimal(Double.toString(GBsize));
                        fileSizeString = num.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringCipher.decode("");
                    } else {
                        BigDecimal num = new BigDecimal(Double.toString(TBsize));
                        fileSizeString = num.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringCipher.decode("");
                    }
                }
            }
        }

        return fileSizeString;
    }

    /** The number a text holds, or 0 when it holds none. */
    public static double toDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
