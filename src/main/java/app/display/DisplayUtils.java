package app.display;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * <b>Class that helps on conversions between dp and px.</b>
 **/
public class DisplayUtils {

    /**
     * Method that returns the correct px of the screen dith the given dp.
     *
     * @param context Context that displays.
     * @param dp      dp to convert.
     * @return px from the given dp.
     */
    public static float dpToPx(Context context, float dp) {
        // px = dp × density. For example, 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Context context, int dp) {
        // The int dp is widened to float, so this gives the same result as the float overload.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Method that returns the width of the given screen.
     *
     * @param context Context to get the width.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics display = new DisplayMetrics();
        // The result is in pixels, not dp.
        wm.getDefaultDisplay().getMetrics(display);
        return display.widthPixels;
    }
}
