/*
 * Maps progress i to 1 − e^(−i/decay)·cos(frequency·i), an oscillation whose swings shrink as i
 * grows.
 */
package com.app.farmaciasdelahorro.ui.utils;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator {
    private double decay = 1.0;
    private double frequency = 10.0;

    public DampedCosineInterpolator(double d, double freq) {
        this.decay = d;
        this.frequency = freq;
    }

    @Override
    public float getInterpolation(float i) {
        double interpolation;
        // With decay 1 and frequency 10, i=0 gives 0 and i=1 gives 1 − 0.368·cos(10) ≈ 1.31,
        // overshooting 1.
        interpolation = 1 + (-1 * (Math.pow(Math.E, (-i / decay)) * Math.cos(frequency * i)));
        return (float) interpolation;
    }
}
