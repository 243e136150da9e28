package com.pelraro.uiutils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.farmaciasdelahorro.ui.listener.ToolbarClickListener;

import app.keyboard.KeyboardUtils;
import app.network.NetworkMonitor;

/**
 * Base of the app's screens. It hands every fragment the callbacks of the activity that hosts
 * it, and has the hooks that the host calls.
 */
public class BaseFragment extends Fragment implements ToolbarClickListener {

    /**
     * The host of the fragment attached or resumed last, when that host implements
     * ActivityFragmentCallbacks. Static, so adapters and sheets reach the same host. Cleared when
     * that host finishes; the host resumed after it is the callback again.
     */
    public static ActivityFragmentCallbacks activityFragmentCallback;

    public static ActivityFragmentCallbacks getActivityFragmentCallback() {
        return activityFragmentCallback;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof ActivityFragmentCallbacks) {
            activityFragmentCallback = (ActivityFragmentCallbacks) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof ActivityFragmentCallbacks) {
            activityFragmentCallback = (ActivityFragmentCallbacks) getActivity();
        }
    }

    @Override
    public void onDetach() {
        final Activity host = getActivity();
        if (host != null && host == activityFragmentCallback && host.isFinishing()) {
            activityFragmentCallback = null;
        }
        super.onDetach();
    }

    /**
     * Starts the host activity again in a new task, asking it (extra OPEN_MEDICINE_REMINDER) to
     * open the medicine reminder list, and finishes this one.
     */
    public void restartActivityAndOpenMedicineReminderFragment() {
        final Activity host = requireActivity();
        final android.content.Intent intent = new android.content.Intent(host, host.getClass());
        intent.putExtra("OPEN_MEDICINE_REMINDER", true);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        host.finish();
    }

    /** Builds the screen's views; subclasses call it once their layout is inflated. */
    public void initUI() {
    }

    /** Called by the host when this fragment comes on top: pushed, or again after the one above it is gone. */
    public void onResumeCallback() {
    }

    /** Called by the host from its own onPostResume, for the fragment on top. */
    public void onPostResume() {
    }

    /** Called by the host when a toolbar icon is tapped while this fragment is on top. */
    @Override
    public void onToolbarClick(final int viewId, final View view) {
    }

    public void hideKeyboard(final View view) {
        KeyboardUtils.hideKeyboard(getActivity(), view);
    }

    public boolean isNetworkAvailable(final Activity activity) {
        return NetworkMonitor.isConnected(activity);
    }

    /** Opens nextActivity above the host; Back returns to it. */
    public void goToActivity(final Activity currentActivity, final Class<? extends Activity> nextActivity,
                             final Bundle extras) {
        NavigationManager.getInstance().goToActivity(currentActivity, nextActivity, extras);
    }
}
