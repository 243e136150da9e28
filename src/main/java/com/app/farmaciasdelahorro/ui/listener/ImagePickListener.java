/*
 * Reports a picked image as a file plus its original bitmap, or a failure or cancel.
 */
package com.app.farmaciasdelahorro.ui.listener;

import android.graphics.Bitmap;

import java.io.File;

public interface ImagePickListener {
    void pickImageCallback(File file, Bitmap originalBitmap);
    void pickImageFailedOrCancelCallback();
}
