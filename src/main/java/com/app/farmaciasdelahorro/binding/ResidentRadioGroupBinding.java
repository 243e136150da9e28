/*
 * Holds final references to a RadioGroup with its yes and no buttons, a label text and a divider
 * for a resident yes/no layout. Concrete subclasses find the views and pass them in. The
 * constructor hands the binding component, root and observable-field count to ViewDataBinding and
 * then only stores the views.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public abstract class ResidentRadioGroupBinding extends androidx.databinding.ViewDataBinding {
    public final RadioButton yesRadio;
    public final RadioButton noRadio;
    public final RadioGroup radioGroup;
    public final androidx.appcompat.widget.AppCompatTextView residentText;
    public final android.view.View divider;

    protected ResidentRadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RadioButton yesRadio, RadioButton noRadio,
                                        RadioGroup radioGroup,
                                        androidx.appcompat.widget.AppCompatTextView residentText,
                                        android.view.View divider) {
        super( _bindingComponent, _root, _localFieldCount );
        this.yesRadio = yesRadio;
        this.noRadio = noRadio;
        this.radioGroup = radioGroup;
        this.residentText = residentText;
        this.divider = divider;
    }

}
