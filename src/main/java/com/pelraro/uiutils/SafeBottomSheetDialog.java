package com.pelraro.uiutils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.app.farmaciasdelahorro.listener.dialog.DismissListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.logging.Logger;

import mx.com.fahorro2.R;

/**
 * Bottom sheet that logs and recovers when the base dismiss() or show() throws
 * IllegalStateException, instead of letting it reach the caller.
 */
public class SafeBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * The host's callbacks, set when a sheet is attached to a host that has them. Static, so one
     * value is shared by every instance and subclass; it is cleared when that host is destroyed.
     * navigator is the same host under the name some sheets use.
     */
    protected static ActivityFragmentCallbacks appComponent;
    protected static ActivityFragmentCallbacks navigator;
    private static final LifecycleEventObserver hostObserver = (host, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY && host == appComponent) {
            appComponent = null;
            navigator = null;
        }
    };
    protected DismissListener dismissListener;

    @Override
    public void dismiss() {
        // If super.dismiss() throws IllegalStateException, the message is logged and
        // dismissAllowingStateLoss() runs in its place; nothing is rethrown.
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
        // Only super.show() is guarded. An exception from the transaction fallback below reaches
        // the caller.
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
            // The same tag is used as in the failed call, so a later lookup by tag finds this
            // fragment either way.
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

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof ActivityFragmentCallbacks) {
            appComponent = (ActivityFragmentCallbacks) context;
            navigator = appComponent;
            requireActivity().getLifecycle().addObserver(hostObserver);
        }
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
