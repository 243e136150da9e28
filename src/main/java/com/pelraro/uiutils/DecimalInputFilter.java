/*
 * Limits typed text to a non-negative number with at most one dot. Each edit is applied to a copy
 * of the current text, and the result must contain only digits and a dot and parse as a double. It
 * then passes to checkMaxValue, which rejects values above maxValue and otherwise calls
 * validateNumber. validateNumber applies the decimal-count check when a dot is present and the
 * integer-length check when there is none.
 */
package com.pelraro.uiutils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.SpannedString;

public class DecimalInputFilter implements InputFilter {
    final private int maxIntegerDigits;
    final private int maxDecimalDigits;
    /**
     * A comma or any other separator is not in stripNonNumeric's kept set, so typing one makes
     * filter reject the edit.
     */
    final private String decimalSeparator = ".";
    final private double maxValue;

    public DecimalInputFilter(
            final int maxIntegerDigits,
            final int maxDecimalDigits,
            final double maxValue
    ) {
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxDecimalDigits = maxDecimalDigits;
        this.maxValue = maxValue;
    }

    private CharSequence checkMaxValue(
            final double value,
            final String newText
    ) {
        // The comparison is strict: with maxValue 100, "100" and "99.99" go on to the length
        // checks, while "100.5" is rejected. Helpers use filter's null or "" convention.
        if (value > maxValue) {
            return "";
        } else {
            return validateNumber(newText);
        }
    }

    private CharSequence checkDecimalLength(final String newText) {
        final int startIndex =
                newText.indexOf(decimalSeparator);

        // The substring runs from the separator to one before the end, so its length equals the
        // number of digits after the dot. For example, "12.345" gives startIndex 2 and
        // substring(2, 5) = ".34", which has length 3.
        final String decimals =
                newText.substring(
                        startIndex,
                        newText.length() - 1
                );

        final int decimalLength =
                decimals.length();
        // With maxDecimalDigits 2, "12.345" (3) is rejected and "1." (0) passes. When a dot is
        // present, only this count is checked, and the integer part is bounded by maxValue alone.
        return decimalLength > maxDecimalDigits
                ? "" : null;
    }

    private CharSequence checkIntegerLength(final int newTextLength) {
        // This is reached only for text without a dot that has already parsed, so its length is
        // the digit count. With maxIntegerDigits 3, "1234" is rejected.
        return (newTextLength > maxIntegerDigits)
                ? "" : null;
    }

    private String removeCharAt(
            final Spanned dest,
            final int dstart
    ) {
        final StringBuilder stringBuilder =
                new StringBuilder(dest);
        // Used for deletions. Removing the 5 from "12.5" gives dstart 3 and a result of "12.".
        stringBuilder.deleteCharAt(dstart);
        return stringBuilder.toString();
    }

    private String buildNewText(
            final CharSequence source,
            final Spanned dest,
            final int dstart
    ) {
        if (!dest.toString().isEmpty()) {
            if (!source.toString().isEmpty()) {
                return (new StringBuilder(dest))
                        .insert(
                                dstart,
                                source
                        )
                        .toString();
            } else {
                return removeCharAt(
                        dest,
                        dstart
                );
            }
        } else {
            // An empty field gives the inserted text, which filter then checks.
            return source.toString();
        }
    }

    private String stripNonNumeric(final String input) {
        // Inside the character class, "?" and "!" are literal and kept, but Double.parseDouble
        // later rejects them. Any other character, such as a minus sign or a letter, makes the
        // stripped text differ from newText.
        return input.replaceAll(
                "[^0-9?!\\.]",
                ""
        );
    }

    private CharSequence validateNumber(final String newText) {
        return containsDecimal(newText) ?
                checkDecimalLength(newText) :
                checkIntegerLength(newText.length());
    }

    private boolean containsDecimal(final String text) {
        return text.contains(decimalSeparator);
    }

    // Returns null to accept the change and "" to reject it
    @Override
    public CharSequence filter(
            final CharSequence source,
            final int start,
            final int end,
            final Spanned dest,
            final int dstart,
            final int dend
    ) {
        // Drops the selected range first; for a deletion the character at dstart is kept for
        // removeCharAt to remove.
        final Spanned keptDest = new SpannedString(
                new StringBuilder(dest).delete(
                        source.length() == 0 ? Math.min(dstart + 1, dend) : dstart,
                        dend
                )
        );
        // Worked examples: typing "5" at the end of "12.3" gives "12.35". Replacing the selected
        // "2" in "123" with "9" gives keptDest "13" and then "193". Deleting the selected "23" in
        // "1234" gives keptDest "124" and then "14".
        final String newText =
                buildNewText(
                        source,
                        keptDest,
                        dstart
                );
        final String numericText = stripNonNumeric(newText);

        double value;
        // A lone separator is kept, so an amount below one can be typed as ".5".
        if (newText.isEmpty() || newText.equals(decimalSeparator)) {
            return null;
        } else {
            if (!numericText.equals(newText)) {
                return "";
            }
            try {
                // Text with two separators, or with a "?" or "!", throws here and is
                // rejected. "1." parses as 1.0 and is accepted.
                value = Double.parseDouble(numericText);
            } catch (final NumberFormatException nfe) {
                return "";
            }
        }
        // Only text that parsed reaches this point, so value is always set by the time it is used.
        return checkMaxValue(
                value,
                numericText
        );
    }

}
