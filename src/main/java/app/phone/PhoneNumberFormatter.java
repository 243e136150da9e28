/*
 * Formats a Mexican phone number as it is typed into an EditText, building the pattern (XXX)
 * XXX-XXXX, and offers static helpers to add or remove that pattern. Only afterTextChanged acts:
 * it runs the optional callback, resets the label's color and, when enabled, inserts punctuation
 * at fixed lengths. Formatting starts disabled, so setEnabled(true) must be called first.
 */
package app.phone;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.app.farmaciasdelahorro.ui.listener.SimpleCallback;

import mx.com.fahorro2.R;

/**
 * Clase que se encarga de formatear un numero de teléfono
 * con el formato para numeros telefonicos de Mexico.
 **/
public class PhoneNumberFormatter implements TextWatcher {
    private final EditText editText;
    private final TextView textView;
    private final Context context;
    private boolean enabled;
    private SimpleCallback callback;

    public PhoneNumberFormatter(EditText editText, TextView textView, Context context) {
        this.editText = editText;
        this.textView = textView;
        this.context = context;
    }

    private void formatPhone(Editable editable) {
        String phone = editable.toString();
        int len = editable.length();
        // setText fires afterTextChanged again, so each insertion is re-checked at its new length;
        // typing 5512345678 gives "(5" at length 1, "(551) 2" at length 5, "(551) 234-5" at length
        // 10 and finally "(551) 234-5678".
        if (len == 1 && !phone.contains("(")) {
            editText.setText("(".concat(phone));
        } else if (len == 5 && !phone.contains(")"))
            editText.setText(phone.substring(0, 4).concat(") ").concat(phone.substring(4)));
        else if (len == 10 && !phone.contains("-"))
            editText.setText(phone.substring(0, 9).concat("-").concat(phone.substring(9)));
        // Moves the cursor to the end so further typing continues after the inserted symbols.
        editText.setSelection(editText.getText().toString().length());
    }

    public static String stripPhoneSymbols(String phone) {
        // Removes the symbols wherever they appear, unlike unformatPhone, which relies on fixed
        // positions.
        if (!TextUtils.isEmpty(phone))
            return phone.replace("(", "").replace(")", "").replace("-", "").replace(" ", "");
        return "";
    }

    public static String unformatPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            final StringBuilder builder = new StringBuilder(phone);
            // Requires the exact formatted layout: "(551) 234-5678" loses "(" at 0, then ")" and "
            // " both at 3, then "-" at 6, leaving "5512345678".
            builder.deleteCharAt(0);
            builder.deleteCharAt(3);
            builder.deleteCharAt(3);
            builder.deleteCharAt(6);
            return builder.toString();
        }
        return "";
    }

    public static String applyPhoneFormat(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            final StringBuilder builder = new StringBuilder(phone);
            // Each insert shifts later characters, so positions count the symbols already added:
            // "5512345678" becomes "(5512345678", "(551)2345678", "(551) 2345678", then "(551)
            // 234-5678".
            builder.insert(0, '(');
            builder.insert(4, ')');
            builder.insert(5, ' ');
            builder.insert(9, '-');
            return builder.toString();
        }
        return "";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every change, including the extra pass caused by formatPhone's own setText.
        if (callback != null)
            callback.run();
        if (textView != null)
            textView.setTextColor(context.getColor(R.color.slateGrey));
        if (isEnabled()) {
            setEnabled(true);
            formatPhone(s);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public PhoneNumberFormatter(EditText editText, TextView textView, Context context, SimpleCallback callback) {
        this.editText = editText;
        this.textView = textView;
        this.context = context;
        this.callback = callback;
    }
}
