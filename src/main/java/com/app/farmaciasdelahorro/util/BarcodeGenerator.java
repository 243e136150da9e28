/*
 * Produces EAN-13 barcode and QR code images for a data string and caches them as files in the app
 * files directory. getBarcodeBitmap checks for the cached file and, on a miss, generates it with
 * ZXing's MultiFormatWriter. The bit matrix becomes a bitmap of black set modules on a transparent
 * background, saveBitmap writes it, and the file is then decoded from disk. The file name is
 * "barcode" + data + "_barcode" or "_qrcode" + ".jpg"; it is built in several places that must
 * stay in step, and once a file exists it is reused for the same data.
 */
package com.app.farmaciasdelahorro.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.pelraro.application.ApplicationController;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.display.DisplayUtils;
import app.logging.Logger;
import app.storage.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import mx.com.fahorro2.R;

@Instrumented
public class BarcodeGenerator {
    /**
     * Resolved once, when the class loads, from the application context, so that context has to
     * exist before any barcode call.
     */
    private static final String storageDir = FileUtils.getFilesDirPath(ApplicationController.getAppContext());

    /**
     * Vygeneruj čiarový kód EAN-13 a ulož ho
     *
     * @param context pre Resources
     * @param data    dáta, pre ktoré generujeme
     */
    private static void createEan13Barcode(Context context, String data) {
        BitMatrix matrix = null;
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            // The EAN-13 image is requested at 250 by 51 dp, and with a null context those numbers
            // are used directly as pixels. A string ZXing cannot encode as EAN-13, such as one
            // with letters or the wrong number of digits, is logged and no file is written.
            matrix = writer.encode(data, BarcodeFormat.EAN_13,
                    Math.round(context != null ? DisplayUtils.dpToPx(context, 250) : 250),
                    Math.round(context != null ? DisplayUtils.dpToPx(context, 51) : 51));
        } catch (IllegalArgumentException | WriterException e) {
            Logger.logError(e.toString());
        }

        if (matrix != null) {
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();

            // Pixels are laid out row by row at index y * width + x, which is the order
            // Bitmap.setPixels reads them.
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                int offset = y * matrixWidth;
                for (int x = 0; x < matrixWidth; x++) {
                    pixels[offset + x] = matrix.get(x, y) ?
                            ContextCompat.getColor(ApplicationController.getAppContext(), R.color.black) :
                            ContextCompat.getColor(ApplicationController.getAppContext(), R.color.transparent);
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, Math.round(DisplayUtils.dpToPx(context, 250)), 0, 0, matrixWidth, matrixHeight);

            // The "_barcode" suffix keeps the EAN-13 file apart from the QR file for the same
            // data.
            saveBitmap(bitmap, data + "_barcode");
        }

    }

    public static Bitmap getBarcodeBitmap(Context context, String data, boolean ean13) {
        // Generation runs only on a cache miss. When it fails nothing is saved, and the decode
        // below finds no file.
        if (!imageExists(data, ean13)) {
            try {
                if (ean13) {
                    createEan13Barcode(context, data);
                } else {
                    createQrCode(context, data);
                }
            } catch (IllegalArgumentException e) {
                Logger.logError(e.toString());
            }
        }
        // These paths must match the name getImageFile builds; otherwise a saved image is never
        // found and is generated again on every call.
        if (ean13) {
            return BitmapFactoryInstrumentation.decodeFile(storageDir + "/barcode" + data + "_barcode" + ".jpg");
        } else {
            return BitmapFactoryInstrumentation.decodeFile(storageDir + "/barcode" + data + "_qrcode" + ".jpg");
        }

    }

    private static void createQrCode(Context context, String data) {
        BitMatrix matrix = null;
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            // The QR code is square, 135 dp on each side, with both sizes converted through the
            // given context.
            matrix = writer.encode(data, BarcodeFormat.QR_CODE,
                    Math.round(DisplayUtils.dpToPx(context, 135)),
                    Math.round(DisplayUtils.dpToPx(context, 135)));
        } catch (IllegalArgumentException | WriterException e) {
            Logger.logError(e.toString());
        }

        if (matrix != null) {
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();

            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                int offset = y * matrixWidth;
                for (int x = 0; x < matrixWidth; x++) {
                    // Set modules are black and the rest transparent, as in the EAN-13 code.
                    pixels[offset + x] = matrix.get(x, y) ?
                            ContextCompat.getColor(ApplicationController.getAppContext(), R.color.black) :
                            ContextCompat.getColor(ApplicationController.getAppContext(), R.color.transparent);
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, Math.round(DisplayUtils.dpToPx(context, 135)), 0, 0, matrixWidth, matrixHeight);

            // The "_qrcode" suffix keeps this file apart from the EAN-13 file for the same data.
            saveBitmap(bitmap, data + "_qrcode");
        }

    }

    /**
     * Vráť súbor, ktorý reprezentuje danú vygenerovanú bitmapu
     */
    private static File getImageFile(String barcodeUUID) {

        // Returns null only when the directory is missing and cannot be created; saveBitmap then
        // skips the write.
        File mediaStorageDir = new File(storageDir);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // barcodeUUID already carries the type suffix, giving names such as "barcode" + data +
        // "_qrcode.jpg".
        String fileName = "barcode" + barcodeUUID + ".jpg";
        return new File(mediaStorageDir.getPath() + File.separator + fileName);
    }


    /**
     * Zisti, či obrázok pre dané dáta už existuje
     *
     * @param data dáta, podľa ktorých hľadáme bitmapu v storage
     */
    public static boolean imageExists(String data, boolean ean13) {
        // Existence is the only test, so a file found here is decoded as it is and never generated
        // again.
        if (ean13) {
            return FileUtils.exists2(storageDir + "/barcode" + data + "_barcode"
                    + ".jpg");
        } else {
            return FileUtils.exists2(storageDir + "/barcode" + data + "_qrcode"
                    + ".jpg");
        }


    }


    /**
     * Writes PNG data at quality 90; PNG is lossless, so the quality value has no effect. Errors
     * are logged and swallowed, so callers learn of a failure only when the later decode finds
     * nothing.
     */
    private static void saveBitmap(Bitmap bitmap, String barcodeUUID) {
        File mediaFile = getImageFile(barcodeUUID);
        if (mediaFile == null) {
            Logger.logVerbose("Error creating media file, check storage permissions: ");
            return;
        }

        try {
            FileOutputStream fos = new FileOutputStream(mediaFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            Logger.logVerbose("File not found: " + e.getMessage());
        } catch (IOException e) {
            Logger.logVerbose("Error accessing file: " + e.getMessage());
        }
    }
}
