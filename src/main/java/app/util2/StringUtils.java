package app.util2;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text checks for form input (phone numbers, names, ID card numbers) and size formatting.
 */
public class StringUtils {

    /** Lower-case hexadecimal digits, indexed by nibble value. */
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /** A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** CJK characters plus the ',' and middle dot that the name fields keep. */
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\u4e00-\u9fbf,\u00b7]*$");
    /** The shape of an ID card number: 15 digits, or 17 digits and a digit or X. */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean isMobileNumber(String text) {
        return isPhoneNumber(text);
    }

    public static boolean isValidPhone(String text) {
        return isPhoneNumber(text);
    }

    public static boolean isChineseName(String text) {
        return text != null && CHINESE_NAME.matcher(text).matches();
    }

    public static boolean isChineseOnly(String text) {
        return isChineseName(text);
    }

    public static boolean isValidName(String text) {
        return isChineseName(text);
    }

    /** Checks only the shape of an ID card number, not its check digit. */
    public static boolean isIdCard(String text) {
        return text != null && ID_CARD.matcher(text).matches();
    }

    public static boolean isIdCardValid(String text) {
        return isIdCard(text);
    }

    public static boolean isValidIdCard(String text) {
        return isIdCard(text);
    }

    /** A byte count as B, KB, MB or GB, for example 1536 gives "1.50KB". */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        do {
            value /= 1024;
            unit++;
        } while (value >= 1024 && unit < units.length - 1);
        return String.format(Locale.CHINA, "%.2f%s", value, units[unit]);
    }
}
