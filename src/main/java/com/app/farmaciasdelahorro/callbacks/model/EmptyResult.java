package com.app.farmaciasdelahorro.callbacks.model;

import com.app.farmaciasdelahorro.callbacks.PlaceholderListener;

/**
 * Implementación vacía de {@link PlaceholderListener}.
 */
public class EmptyResult implements PlaceholderListener {
}
