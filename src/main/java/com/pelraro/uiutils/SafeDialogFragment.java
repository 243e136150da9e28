package com.pelraro.uiutils;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.farmaciasdelahorro.listener.dialog.DismissListener;

import app.logging.Logger;

/**
 * Dialog fragment that logs and recovers when the base dismiss() or show() throws
 * IllegalStateException.
 */
public class SafeDialogFragment extends BaseDialog {
    protected DismissListener dismissListener;

    @Override
    public void dismiss() {
        // On IllegalStateException the message is logged and dismissAllowingStateLoss() runs
        // instead; nothing is rethrown.
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            Logger.logError(e.getMessage());
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void show(
            final FragmentManager manager,
            final String tag
    ) {
        // Only super.show() is guarded; a failure in the fallback transaction reaches the caller.
        try {
            super.show(
                    manager,
                    tag
            );
        } catch (IllegalStateException e) {
            Logger.logError(e.getMessage());
            // Showing failed, add the dialog through a transaction instead
            final FragmentTransaction transaction =
                    manager.beginTransaction();
            transaction.add(
                    this,
                    tag
            );
            transaction.commitAllowingStateLoss();
        }
    }

    public void setDismissListener(final DismissListener listener) {
        dismissListener = listener;
    }

    public void dismissSafely() {
        dismiss();
    }

    /** Shows the dialog unless the manager is gone (its host destroyed) or it is already shown. */
    public void showSafely(final FragmentManager manager, final String tag) {
        if (manager == null || manager.isDestroyed() || isAdded()) {
            return;
        }
        show(manager, tag);
    }

    public Dialog getDialogSafely() {
        return getDialog();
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
