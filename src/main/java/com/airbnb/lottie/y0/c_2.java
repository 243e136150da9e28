package com.airbnb.lottie.y0;

/**
 * Devuelve un valor fijo; las subclases pueden sobrescribir {@link #getValue(com.airbnb.lottie.value.LottieFrameInfo)} para calcularlo.
 */
public class c_2<T> {

  private final com.airbnb.lottie.value.LottieFrameInfo<T> frameInfo = new com.airbnb.lottie.value.LottieFrameInfo<>();
  /**
   * Stays null with the no-argument constructor, so getValue() returns null unless a subclass overrides
   * it.
   */
  protected T value = null;
  private com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, ?> animation;

  public c_2() {}

  /**
   * Devuelve el valor guardado; no usa la información recibida.
   */
  public T getValue(com.airbnb.lottie.value.LottieFrameInfo<T> frameInfo) {
    return value;
  }

  public final void setAnimation(com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, ?> animation) {
    this.animation = animation;
  }
  /**
   * Rellena la información del fotograma con los valores recibidos y pide el valor con ella.
   */
  public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
    return getValue(frameInfo.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
  }

  /**
   * Holds a fixed value that getValue() returns for every frame.
   */
  public c_2(T value) {
    this.value = value;
  }
}
