/*
 * Delivers a list of ready files, or the Throwable that stopped it.
 */
package com.app.farmaciasdelahorro.ui.listener;

import java.io.File;
import java.util.List;

public interface FileListCallback {
    void onFilesReady(List<File> files);

    void onError(Throwable t);
}
