/*
 * Shows a confirmation dialog built from a custom layout, with caller-supplied button labels. The
 * header always shows the app name, and pTitle is shown as the message text. Each button first
 * dismisses the dialog and then reports to the optional ConfirmListener with the matching
 * DialogInterface button constant.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelraro.uiutils.BaseActivity;

import mx.com.fahorro2.R;

public final class YesNoDialog {
    public static void showYesNoDialog(
            Context context,
            String pTitle,
            String pYes,
            String pNo,
            ConfirmListener pConfirmListener
    ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_yes_no, null);


        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);


        Button btnYes = dialogView.findViewById(R.id.btnYes);
        btnYes.setText(pYes);

        Button btnNo = dialogView.findViewById(R.id.btnNo);
        btnNo.setText(pNo);

        // Back presses and outside taps do not dismiss the dialog, so it closes only through the
        // two buttons.
        alertDialog.setCancelable(false);
        btnYes.setOnClickListener(v -> {
            alertDialog.dismiss();
            // With a null listener, the buttons only dismiss the dialog.
            if (pConfirmListener != null) {
                pConfirmListener.onPositive(DialogInterface.BUTTON_POSITIVE);
            }
        });

        btnNo.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (pConfirmListener != null) {
                pConfirmListener.onNegative(DialogInterface.BUTTON_NEGATIVE);
            }
        });

        tvTitle.setText(R.string.app_name);
        tvTitle.setTextColor(context.getColor(R.color.white_three));
        // A null or empty pTitle leaves the message area blank.
        if (TextUtils.isEmpty(pTitle)) {
            tvMessage.setText("");
        } else {
            tvMessage.setText(pTitle);
        }

        // The context must be a BaseActivity, or this cast throws ClassCastException. Nothing is
        // shown while the activity is finishing.
        if (!((BaseActivity) context).isFinishing()) {
            alertDialog.show();
        }
    }

}
