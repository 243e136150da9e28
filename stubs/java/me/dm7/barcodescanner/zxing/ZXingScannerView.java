/*
 * Stand-in for the barcode scanner view of the me.dm7 barcodescanner library, which no Maven
 * repository here serves. The real view shows the camera preview and decodes barcodes from it;
 * here there is no camera: the view is a plain FrameLayout that keeps the started/stopped state
 * and the result handler, and a test hands it what the camera would have read with
 * {@link #deliverScan(String, BarcodeFormat)}. As with the real view, one read is delivered per
 * start and the next one waits for resumeCameraPreview(handler).
 */
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class ZXingScannerView extends FrameLayout {

    /** Receives each barcode the scanner reads. */
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private ResultHandler resultHandler;
    private boolean cameraStarted;
    private boolean previewPaused;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        cameraStarted = true;
        previewPaused = false;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        previewPaused = false;
    }

    public boolean isCameraStarted() {
        return cameraStarted;
    }

    /**
     * What the camera would do on reading a barcode: hands the text and format to the handler
     * when the camera runs and the preview is not paused by a previous read. Returns whether the
     * read was delivered.
     */
    public boolean deliverScan(String text, BarcodeFormat format) {
        if (!cameraStarted || previewPaused || resultHandler == null) {
            return false;
        }
        previewPaused = true;
        resultHandler.handleResult(new Result(text, null, null, format, System.currentTimeMillis()));
        return true;
    }
}
