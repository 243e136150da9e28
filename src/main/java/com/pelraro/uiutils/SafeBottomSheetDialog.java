package com.pelraro.uiutils;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.farmaciasdelahorro.ui.listener.MainView;
import com.app.farmaciasdelahorro.listener.dialog.DismissListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.logging.Logger;

import mx.com.fahorro2.R;

/**
 * Bottom sheet that logs and recovers when the base C() or S() throws IllegalStateException,
 * instead of letting it reach the caller.
 */
public class SafeBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Static, so one value is shared by every instance and subclass and is kept after any single
     * dialog is gone.
     */
    protected static MainView appComponent;
    protected DismissListener dismissListener;

    @Override
    public void C() {
        // If super.C() throws IllegalStateException, the message is logged and D() runs in its
        // place; nothing is rethrown.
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
        // Only super.S() is guarded. An exception from the transaction fallback below reaches the
        // caller.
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
            // The same tag is used as in the failed call, so a later lookup by tag finds this
            // fragment either way.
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
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // and not later.
        setStyle(
                STYLE_NORMAL,
                R.style.AppBottomSheetDialogTheme
        );
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // The listener runs after the base dismissal and is never cleared, so it fires on every
        // dismiss. A null listener is skipped.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

}
