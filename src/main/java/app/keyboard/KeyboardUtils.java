package app.keyboard;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * <b>Clase que administra el estado del teclado de android por medio del InputMethodManager de la aplicacion.</b>
 **/
public final class KeyboardUtils {

    /**
     * Ocultar el teclado del dispositivo obteniendo el focus de un view en un activity.
     *
     * @param activity Parametro activity.
     * @return Ocultado.
     */
    public static boolean hideKeyboardFromFocus(Activity activity) {
        // A null activity returns false without touching the input method service.
        if (null != activity) {
            View view = activity.getCurrentFocus();
            // With nothing focused, a new unattached View stands in, so hideKeyboard never gets a
            // null view.
            if (view == null) {
                view = new View(activity);
            }
            return hideKeyboard(activity, view);
        }
        return false;
    }


    /**
     * Ocultar el teclado del dispositivo.
     *
     * @param activity Parametro activity.
     * @param view     Parametro view.
     * @return Ocultado.
     */
    public static boolean hideKeyboard(Activity activity, View view) {
        if (null != activity) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (null != inputMethodManager) {
                // Flag 0 passes no hide flags. The result of this call is ignored, so true means
                // only that the manager was found.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                return true;
            }
        }
        return false;
    }
}
