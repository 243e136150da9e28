/*
 * Wraps the Google Maps support fragment to report touches and restyle one built-in view.
 * onCreateView lays a transparent full-size frame over the map view. That frame calls the listener
 * on every down and up event and then passes the event on, so map gestures still work.
 * setLocationButtonProperties moves a view inside the map layout to the bottom and gives it a
 * custom icon.
 */
package com.app.farmaciasdelahorro.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.SupportMapFragment;

import mx.com.fahorro2.R;

public class CustomMapFragment extends SupportMapFragment {

    private OnTouchListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent,
                             Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, parent, savedInstanceState);
        TouchableWrapper frameLayout = new TouchableWrapper(getActivity());
        frameLayout.setBackgroundColor(
                ContextCompat.getColor(getActivity(), android.R.color.transparent));
        ((ViewGroup) layout).addView(frameLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }

    public interface OnTouchListener {
        void onTouch();
    }

    public class TouchableWrapper extends FrameLayout {
        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    // The listener is optional and can be swapped at any time through setListener.
                    if (mListener != null)
                        mListener.onTouch();
                    break;
            }
            // Calling the superclass keeps delivery to the map going; the overlay only watches
            // events and never consumes them.
            return super.dispatchTouchEvent(event);
        }
    }

    public void setLocationButtonProperties(View layout, int marginLeft, int marginRight,
                                            int marginTop, int marginBottom) {
        RelativeLayout.LayoutParams rlp;

        // Looks views up by the numeric ids 1 and 2. The parent of view 1 must contain view 2 in a
        // RelativeLayout, or the cast fails.
        rlp = (RelativeLayout.LayoutParams) ((View) layout.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2")).getLayoutParams();
        // The top rule is cleared first so that bottom alignment alone decides the vertical
        // position, after which the margins apply.
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rlp.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        ((ImageView) layout.findViewById(Integer.parseInt("2"))).setImageResource(R.drawable.ic_new_current_location);

    }

}
