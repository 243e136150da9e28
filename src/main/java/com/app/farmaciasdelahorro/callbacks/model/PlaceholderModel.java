/*
 * Empty class with no fields or methods.
 */
package com.app.farmaciasdelahorro.callbacks.model;

public class PlaceholderModel {
}
