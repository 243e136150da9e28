package lib.card.sdk.validation;

import java.util.Calendar;

import lib.card.sdk.validation.model.ExpiryDate;

/** Card number (Luhn, 13-19 digits) and expiry checks (stand-in SDK; see lib.card.sdk.encryption.CardEncryptor). */
public final class CardValidator {

    /** The outcome of one check. */
    public static final class Result {
        private final boolean valid;

        Result(boolean valid) {
            this.valid = valid;
        }

        public boolean isValid() {
            return valid;
        }
    }

    private CardValidator() {
    }

    public static Result validateNumber(String number) {
        if (number == null || !number.matches("\\d{13,19}")) return new Result(false);
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return new Result(sum % 10 == 0);
    }

    /** Valid through the last day of its month, and at most 20 years ahead. */
    public static Result validateExpiry(ExpiryDate date) {
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        int expiry = date.getYear() * 12 + date.getMonth();
        return new Result(date.getMonth() >= 1 && date.getMonth() <= 12 && expiry >= current && expiry <= current + 240);
    }
}
