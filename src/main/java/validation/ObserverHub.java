package validation;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Local checks of the real-name form of the anti-addiction dialog: Chinese name, resident ID
 * card number (GB 11643-1999, 18 digits with check character) and the age it implies.
 */
public final class ObserverHub {

    /** 2 to 15 Chinese characters, with an optional middle dot for minority / transliterated names. */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");
    private static final Pattern ID_18 = Pattern.compile("^[1-9]\\d{16}[0-9Xx]$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private ObserverHub() {
    }

    public static boolean isValidName(String name) {
        if (name == null) {
            return false;
        }
        String trimmed = name.trim();
        int letters = trimmed.replace("·", "").length();
        return letters >= 2 && letters <= 15 && NAME.matcher(trimmed).matches();
    }

    /**
     * 18-character number: region code, a real birth date not in the future, sequence and the
     * ISO 7064 MOD 11-2 check character.
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null || !ID_18.matcher(idCard.trim()).matches()) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        if (!isValidBirthDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    /**
     * Full years of age on today's date from the birth date in the number; -1 for an invalid
     * number.
     */
    public static int getAgeByIdCard(String idCard) {
        if (!isValidIdCard(idCard)) {
            return -1;
        }
        String birth = idCard.trim().substring(6, 14);
        int year = Integer.parseInt(birth.substring(0, 4));
        int month = Integer.parseInt(birth.substring(4, 6));
        int day = Integer.parseInt(birth.substring(6, 8));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }

    private static boolean isValidBirthDate(String yyyymmdd) {
        int year = Integer.parseInt(yyyymmdd.substring(0, 4));
        int month = Integer.parseInt(yyyymmdd.substring(4, 6));
        int day = Integer.parseInt(yyyymmdd.substring(6, 8));
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar date = Calendar.getInstance();
        date.setLenient(false);
        date.clear();
        date.set(year, month - 1, 1);
        if (day > date.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        date.set(Calendar.DAY_OF_MONTH, day);
        return !date.after(Calendar.getInstance());
    }
}
