package com.pelraro.uiutils;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.farmaciasdelahorro.listener.dialog.DismissListener;

import app.logging.Logger;

/**
 * Dialog fragment that logs and recovers when the base C() or S() throws IllegalStateException.
 */
public class SafeDialogFragment extends DialogFragment {
    protected DismissListener dismissListener;

    @Override
    public void C() {
        // On IllegalStateException the message is logged and D() runs instead; nothing is
        // rethrown.
        try {
            super.C();
        } catch (IllegalStateException e) {
            Logger.logError(e.getMessage());
            D();
        }
    }

    @Override
    public void S(
            final FragmentManager manager,
            final String tag
    ) {
        // Only super.S() is guarded; a failure in the fallback transaction reaches the caller.
        try {
            super.S(
                    manager,
                    tag
            );
        } catch (IllegalStateException e) {
            Logger.logError(e.getMessage());
            // Showing failed, add the dialog through a transaction instead
            final FragmentTransaction transaction =
                    manager.m();
            transaction.add(
                    this,
                    tag
            );
            transaction.j();
        }
    }

    public void setDismissListener(final DismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Runs after the base dismissal on every dismiss; a null listener is skipped.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

}
