package app.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.Locale;

import app.logging.Logger;
import mx.com.fahorro2.R;

/**
 * Helper class to capitalize and concatenate to a string.
 */
public final class StringUtils {

    /**
     * Captialize every string in a string.
     *
     * @param value The given string.
     * @return The capitalize string.
     */
    public static String capitalizeWords(String value) {
        String currentWord;// variable for one word in the loop;
        // Splits on single whitespace characters. Each word gets a trailing space, so "hola mundo"
        // becomes "Hola Mundo " with a space at the end.
        String[] sentence = value.split("\\s");// returns an array of the words in the sentence
        StringBuilder newSentence = new StringBuilder();
        for (String aSentence : sentence) {
            if (aSentence.isEmpty()) {
                continue;
            }
            // returns the substring, first, from index zero to zero, hence: one character
            String substring = aSentence.substring(0, 1);
            // returns the rest of the word.
            currentWord = aSentence.substring(1);
            // Only the first letter changes. The rest of the word keeps its case.
            newSentence.append(substring.toUpperCase()).append(currentWord).append(" ");
        }
        return newSentence.toString();
    }


    /**
     * Capitalize a desired string.
     *
     * @param value The given string.
     * @return The capitalize string.
     */
    public static String capitalize(String value) {
        if (value == null || value.length() == 0) {
            return "";
        }
        // The rest of the string is lowercased, so "mARIA" becomes "Maria". Null or empty input
        // gives "".
        return value.substring(0, 1).toUpperCase() + value.subSequence(1, value.length()).toString().toLowerCase();
    }

    /**
     * Method that changes the color of a string.
     *
     * @param text    Text to color.
     * @param context Context that shows the string.
     * @return Colored string.
     */
    public static SpannableStringBuilder colorText(String text, Context context) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        SpannableString string = new SpannableString(text);
        string.setSpan(new ForegroundColorSpan(context.getColor(R.color.blue_text)), 0, text.length(), 0);
        span.append(string);
        return span;
    }

    /**
     * Method that makes a string bold.
     *
     * @param text    Text to bold.
     * @return Bold string.
     */
    public static SpannableStringBuilder boldText(String text) {
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        // INCLUSIVE_INCLUSIVE also bolds text later inserted at either edge of the span.
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return span;
    }

    public static String formatDecimal(String value) {
        // Always two decimals, for example "3.456" becomes "3.46". Input that is not a number
        // throws NumberFormatException.
        return commaToDot(String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(value)));
    }

    public static String removeWhitespace(String value) {
        // titleCase runs first, so "mi CASA" becomes "MiCasa". This line then strips tabs and
        // other whitespace too.
        return titleCase(value).replaceAll("\\s", "");
    }

    public static String truncate(String value, int to) {
        // A value already within the limit is kept whole.
        return value.substring(0, Math.min(to, value.length()));
    }

    public static SpannableString underlineText(String text) {
        try {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new UnderlineSpan(), 0, text.length(), 0);
            return spannableString;
        } catch (Exception e) {
            Logger.logError(e.getMessage());
        }
        // Returns null when building the span throws.
        return null;
    }

    public static String truncateAsSlug(String value, int maxLength) {
        String valueSlug = spacesToUnderscores(value);
        // Only spaces become underscores. For example, "mi casa grande" with 7 gives "mi_casa".
        if (valueSlug.length() > maxLength)
            valueSlug = truncate(valueSlug, maxLength);
        return valueSlug;
    }

    public static String removeLastChar(String s) {
        // Null or empty input gives null, not "".
        return (s == null || s.length() == 0) ? null : (s.substring(0, s.length() - 1));
    }

    /**
     * Method that changes the string decimal notation from comma to dot.
     *
     * @param priceString String to format.
     * @return New string with the correct format.
     */
    public static String commaToDot(String priceString) {
        return priceString.replace(',', '.');
    }

    public static String spacesToUnderscores(String value) {
        return value.replace(' ', '_');
    }


    public static String titleCase(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        StringBuilder builder = new StringBuilder();
        // Words are joined with no separator, so the spaces are dropped.
        String strArr[] = str.split(" ");
        for (String string : strArr) {
            builder.append(StringUtils.capitalize(string));
        }
        return builder.toString();
    }
}
