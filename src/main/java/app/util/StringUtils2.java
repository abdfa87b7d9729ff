/*
 * Turns raw numbers, durations, timestamps and price strings into display text. Counts of ten
 * thousand or more are shortened with Chinese unit suffixes by abbreviateCount, which calls
 * formatOneDecimal to drop a trailing ".0". Durations go to and from "mm:ss" text, and timestamps
 * become dotted or dashed dates in the default time zone. All methods are static and share no
 * state beyond the log tag.
 */
package app.util;

import android.text.TextUtils;

import com.telvanex.util.LogUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils2 {
    private static final String TAG = "StringsUtils";

    
    /**
     * Null or empty input gives "0"; otherwise the text must parse as an int, or Integer.parseInt
     * throws NumberFormatException. Negative text is not clamped here, unlike in formatCount.
     */
    public static String formatCountString(String num) {
        String result = null;
        if (!TextUtils.isEmpty(num)) {
            result = abbreviateCount(Integer.parseInt(num));
        } else {
            result = "0";
        }
        return result;
    }

    /**
     * Negative counts are clamped to "0" before abbreviation.
     */
    public static String formatCount(int num) {
        String result = null;
        if (num < 0) {
            result = "0";
        } else {
            result = abbreviateCount(num);
        }
        return result;
    }

    /**
     * Branches are checked from the largest unit down, so each number takes the biggest unit it
     * reaches. For example, 12345 gives 1.2345, shown as "1.2万", and 20000 gives 2.0, shown as
     * "2万". 9999999 gives 9.999999, which rounds to "10.0百万" because formatOneDecimal tests for a
     * whole number before it rounds. Values under 10000, including negatives, come back as plain
     * digits.
     */
    public static String abbreviateCount(int num) {
        String result = null;
        if (num >= (10000 * 10000)) {
            result = formatOneDecimal(num / (100000000f)) + "亿";
        } else if (num >= (1000 * 10000)) {
            result = formatOneDecimal(num / (10000000f)) + "千万";
        } else if (num >= (100 * 10000)) {
            result = formatOneDecimal(num / (1000000f)) + "百万";
        } else if (num >= (10000)) {
            result = formatOneDecimal(num / (10000f)) + "万";
        } else {
            result = String.valueOf(num);
        }
        return result;
    }

    /**
     * Whole values are printed through a long cast, so 3.0 becomes "3". Other values are rounded
     * to one place by DecimalFormat, whose decimal separator follows the default locale.
     */
    public static String formatOneDecimal(float number) {
        String result = null;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (number % 1 == 0) {
            result = String.valueOf((long) number);
        } else {
            result = decimalFormat.format(number);
        }
        return result;
    }

    /**
     * Uses the same whole-number shortcut, then String.format rounds to two places in the default
     * locale, so 2.5 gives "2.50" and 2.0 gives "2".
     */
    public static String formatTwoDecimals(float number) {
        String result = null;
        if (number % 1 == 0) {
            result = String.valueOf((long) number);
        } else {
            result = String.format("%.2f", number);
        }
        return result;
    }

    /**
     * 保留两位小数
     *
     * @param number
     * @return
     */
    public static String formatDoubleTwoDecimals(double number) {
        // Double counterpart of formatTwoDecimals, with the same rules.
        String result = null;
        if (number % 1 == 0) {
            result = String.valueOf((long) number);
        } else {
            result = String.format("%.2f", number);
        }
        return result;
    }

    /**
     * 保留一位小数
     *
     * @param number
     * @return
     */
    public static String formatOneDecimalOrInt(float number) {
        // Follows the same steps as formatOneDecimal.
        String result = null;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (number % 1 == 0) {
            result = String.valueOf((long) number);
        } else {
            result = decimalFormat.format(number);
        }
        return result;
    }

    /**
     * 持续时间
     *
     * @param durationInMilliseconds
     * @return
     */
    public static String formatDuration(long durationInMilliseconds) {
        String result = null;
        // Durations that are not positive show "00:00". Leftover milliseconds are truncated, so
        // 59999 ms shows "00:59".
        if (durationInMilliseconds <= 0) {
            result = "00:00";
        } else {
            // Minutes are not capped at 60, so 3725000 ms (1h 2m 5s) shows "62:05".
            long totalSeconds = durationInMilliseconds / 1000;
            result = String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60);
        }
        return result;
    }

    /**
     * 持续时间
     *
     * @param durationStr
     * @return
     */
    public static long parseDurationMillis(String durationStr) {
        // Reverses formatDuration for "mm:ss" text: "62:05" gives 62*60000 + 5000 = 3725000. Only
        // the first two fields are read, so "1:02:05" gives 62000. Null, empty or colon-free text
        // gives 0, and a non-numeric field makes Integer.parseInt throw. The sum is computed as an
        // int before it is widened to long.
        long result = 0l;
        if (TextUtils.isEmpty(durationStr)) {
            result = 0l;
        } else {
            if (durationStr.contains(":")) {
                String[] split = durationStr.split(":");
                if (split != null && split.length >= 2) {
                    int mis = Integer.parseInt(split[0]) * 60 * 1000
                            + Integer.parseInt(split[1]) * 1000;
                    result = mis;
                }
            }
        }
        return result;
    }

    /**
     * 日期
     *
     * @param durationInMilliseconds
     * @return
     */
    public static String formatDate(long durationInMilliseconds) {
        String result = null;
        // Epoch milliseconds that are not positive give an empty string; other values are
        // formatted in the default time zone.
        if (durationInMilliseconds <= 0) {
            result = "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            result = format.format(new Date(durationInMilliseconds));
        }
        return result;
    }

    /**
     * 日期
     *
     * @param seconds
     * @return
     */
    public static String formatDateSeconds(long seconds) {
        String result = null;
        if (seconds <= 0) {
            result = "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            // Seconds are scaled to milliseconds before the Date is built.
            result = format.format(new Date(seconds * 1000));
        }
        return result;
    }

    /**
     * 日期 yyyy-MM-dd
     *
     * @param time
     * @return
     */
    public static String formatDateDash(long time) {
        // Takes epoch milliseconds like formatDate but joins the fields with dashes.
        String result = null;
        if (time <= 0) {
            result = "";
        } else {
            SimpleDateFormat timeFormat = new SimpleDateFormat(
                    "yyyy-MM-dd");
            result = timeFormat.format(new Date(time));
            LogUtils.D(TAG, "timeToString2=" + result);
        }
        return result;
    }

    /**
     * 免费或实际价格
     *
     * @param priceStr
     * @return
     */
    public static String formatPriceOrFree(String priceStr) {
        // Only the exact strings "0", "0.0" and "0.00" count as free; "0.000" or " 0" is returned
        // unchanged.
        if (TextUtils.isEmpty(priceStr)) {
            return "";
        } else if ("0".equals(priceStr) || TextUtils.equals("0.0", priceStr)
                || TextUtils.equals("0.00", priceStr)) {
            return "免费";
        } else {
            return priceStr;
        }
    }

    /**
     * Uses the same exact-match set as formatPriceOrFree, so null or empty input is not treated as
     * zero.
     */
    public static boolean isZeroPrice(String priceStr) {
        if (TextUtils.isEmpty(priceStr)) {
            return false;
        } else if ("0".equals(priceStr) || TextUtils.equals("0.0", priceStr)
                || TextUtils.equals("0.00", priceStr)) {
            return true;
        } else {
            return false;
        }
    }
}
