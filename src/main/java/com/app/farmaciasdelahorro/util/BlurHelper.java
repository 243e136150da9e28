/*
 * Makes a blurred copy of a bitmap. The source is first shrunk to 40% on each side, which makes
 * the blur cheaper and stronger relative to the image. It is then run through RenderScript's
 * built-in blur at radius 9.5 into a same-sized copy. The result keeps the small size, so 1000 by
 * 500 becomes 400 by 200, and a null input returns null.
 */
package com.app.farmaciasdelahorro.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurHelper {
    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        if (bitmap != null) {
            bitmap = Bitmap.createScaledBitmap(bitmap,
                    Math.round(bitmap.getWidth() * 0.4f),
                    Math.round(bitmap.getHeight() * 0.4f),
                    false);

            // The copy serves as the output buffer. Both allocations, the script and the
            // RenderScript context are destroyed before returning.
            Bitmap outputBitmap = Bitmap.createBitmap(bitmap);
            final RenderScript renderScript = RenderScript.create(context);
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            final Allocation tmpIn = Allocation.createFromBitmap(renderScript, bitmap);
            final Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
            theIntrinsic.setRadius(9.5f);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            tmpOut.copyTo(outputBitmap);
            tmpIn.destroy();
            tmpOut.destroy();
            theIntrinsic.destroy();
            renderScript.destroy();
            return outputBitmap;
        } else {
            return null;
        }
    }

}
