package com.pelraro.uiutils;

/**
 * Another name under which adapters and dialogs reach the host's callbacks, the ones that
 * BaseFragment.getActivityFragmentCallback() returns.
 */
public final class ActivityCallbacks {

    private ActivityCallbacks() {
    }

    public static ActivityFragmentCallbacks getActivityFragmentCallback() {
        return BaseFragment.getActivityFragmentCallback();
    }
}
