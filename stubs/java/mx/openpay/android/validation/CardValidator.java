package mx.openpay.android.validation;

import java.util.Calendar;

/** Card field checks before a card is sent (stand-in SDK; see mx.openpay.android.Openpay). */
public final class CardValidator {

    private CardValidator() {
    }

    /** 13-19 digits (spaces and dashes ignored) passing the Luhn check. */
    public static boolean validateNumber(String number) {
        if (number == null) return false;
        String digits = number.replaceAll("[\\s-]", "");
        if (!digits.matches("\\d{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** Not past (a two-digit year is in this century) and at most 20 years ahead. */
    public static boolean validateExpiryDate(int month, int year) {
        if (month < 1 || month > 12) return false;
        int fullYear = year < 100 ? year + 2000 : year;
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        int expiry = fullYear * 12 + month;
        return expiry >= current && expiry <= current + 240;
    }

    /** Four digits for American Express (34, 37), three for the others. */
    public static boolean validateCVV(String cvv, String cardNumber) {
        if (cvv == null) return false;
        String number = cardNumber == null ? "" : cardNumber.replaceAll("[\\s-]", "");
        return cvv.trim().matches(number.matches("3[47].*") ? "\\d{4}" : "\\d{3}");
    }

    /** Letters, spaces, dots and apostrophes, at least two letters. */
    public static boolean validateHolderName(String name) {
        return name != null && name.trim().matches("[\\p{L} .']*\\p{L}[\\p{L} .']*\\p{L}[\\p{L} .']*");
    }
}
