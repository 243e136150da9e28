/*
 * Acts as a relay. It immediately starts CustomTabNewActivity for a result, with SINGLE_TOP and
 * CLEAR_TOP, so an instance already in the task is reused and anything above it is cleared. If
 * that activity returns RESULT_CANCELED, this one broadcasts CUSTOM_TAB_REDIRECT_ACTION locally.
 * It then finishes when a local DESTROY_ACTION broadcast arrives.
 */
package com.app.farmaciasdelahorro.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelraro.uiutils.BaseActivity;

public class RedirectActivity extends BaseActivity {
    /**
     * Prefixed with the class's simple name, giving values such as
     * RedirectActivity.action_destroy.
     */
    public static final String CUSTOM_TAB_REDIRECT_ACTION = RedirectActivity.class.getSimpleName() + ".action_customTabRedirect";
    public static final String DESTROY_ACTION = RedirectActivity.class.getSimpleName() + ".action_destroy";
    /**
     * Stays null until a cancel result arrives.
     */
    private BroadcastReceiver destroyReceiver;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //cancelled
        if (resultCode == RESULT_CANCELED) {
            Intent intent = new Intent(CUSTOM_TAB_REDIRECT_ACTION);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            destroyReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    finish();
                }
            };
            LocalBroadcastManager.getInstance(this).registerReceiver(destroyReceiver, new IntentFilter(DESTROY_ACTION));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, CustomTabNewActivity.class);
        intent.setAction(CUSTOM_TAB_REDIRECT_ACTION);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered on a cancel result before the activity is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(destroyReceiver);
        super.onDestroy();
    }
}
