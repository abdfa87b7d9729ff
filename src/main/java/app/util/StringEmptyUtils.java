/*
 * Null-tolerant string checks and a check for mainland mobile numbers.
 */
package app.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringEmptyUtils {
    /**
     * A 1, then a digit 3 to 9, then nine more digits, 11 in all with nothing around them; a
     * number starting with 12 fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isMobilePhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isMobileNumber(String phone) {
        return isMobilePhone(phone);
    }
}
