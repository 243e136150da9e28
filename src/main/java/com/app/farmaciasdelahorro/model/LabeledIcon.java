/*
 * Pairs a text label with a Drawable icon.
 */
package com.app.farmaciasdelahorro.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class LabeledIcon implements Serializable {
  private String label;
  /**
   * Transient, so Java serialization skips it and a deserialized copy has a null icon until
   * setIcon runs again.
   */
  private transient Drawable icon;

  public Drawable getIcon() {
    return icon;
  }

  public String getLabel() {
    return label;
  }

  public void setIcon(Drawable icon) {
    this.icon = icon;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}
