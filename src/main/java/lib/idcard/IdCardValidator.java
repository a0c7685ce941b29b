/*
 * isValid runs its checks in a fixed order (length, 17 digits, province, birth date, check
 * character) and returns false at the first failure. The digit check comes before any
 * Integer.parseInt, so the parsing that follows cannot throw. isValidIdCard is only a second name
 * for isValid.
 */
package lib.idcard;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Checks a mainland China resident identity card number (GB 11643-1999, 18 characters):
 * province code, a real birth date not in the future, and the ISO 7064 MOD 11-2 check character.
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final int[] PROVINCES = {11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37,
            41, 42, 43, 44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 83, 91};

    public static boolean isValid(String idCard) {
        if (idCard == null || idCard.length() != 18) {
            return false;
        }
        // Upper-casing lets a lowercase 'x' pass as the check character 'X'.
        String id = idCard.toUpperCase();
        for (int i = 0; i < 17; i++) {
            if (id.charAt(i) < '0' || id.charAt(i) > '9') {
                return false;
            }
        }
        // The first two digits must match one of the entries in PROVINCES.
        if (!isValidProvince(Integer.parseInt(id.substring(0, 2)))) {
            return false;
        }
        // Characters 6 to 13 hold the birth date as YYYYMMDD.
        if (!isValidBirthday(Integer.parseInt(id.substring(6, 10)), Integer.parseInt(id.substring(10, 12)),
                Integer.parseInt(id.substring(12, 14)))) {
            return false;
        }
        return id.charAt(17) == checkChar(id);
    }

    public static boolean isValidIdCard(String idCard) {
        return isValid(idCard);
    }

    /** The check character that the first 17 digits call for. */
    static char checkChar(String id) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum is reduced mod 11 to index the table; for example, a sum of 189 gives
        // 189 % 11 = 2, which selects 'X'.
        return CHECK_CHARS[sum % 11];
    }

    private static boolean isValidProvince(int code) {
        for (int province : PROVINCES) {
            if (province == code) {
                return true;
            }
        }
        return false;
    }

    private static boolean isValidBirthday(int year, int month, int day) {
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        // The calendar starts on the 1st of the month so getActualMaximum gives that month's
        // length; for example, February 2001 has 28 days, so day 29 is rejected.
        Calendar birthday = new GregorianCalendar(year, month - 1, 1);
        if (day > birthday.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        birthday.set(Calendar.DAY_OF_MONTH, day);
        // Birth at midnight is compared with the current time, so a birth date of today still
        // passes.
        return !birthday.after(Calendar.getInstance());
    }
}
