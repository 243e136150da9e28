package com.pelraro.uiutils;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs, the type the host's showDialog and openDialog take.
 */
public abstract class BaseDialog extends DialogFragment {
}
