package com.airbnb.lottie.y0;

/**
 * Devuelve un valor fijo; las subclases pueden sobrescribir {@link #a(b_2)} para calcularlo.
 */
public class c_2<T> {

  private final b_2<T> a = new b_2<>();
  /**
   * Stays null with the no-argument constructor, so a() returns null unless a subclass overrides
   * it.
   */
  protected T c = null;
  private com.airbnb.lottie.s0.c.a<?, ?> b;

  public c_2() {}

  /**
   * Devuelve el valor guardado; no usa la información recibida.
   */
  public T a(b_2<T> frameInfo) {
    return c;
  }

  public final void c(com.airbnb.lottie.s0.c.a<?, ?> animation) {
    this.b = animation;
  }
  /**
   * Rellena la información del fotograma con los valores recibidos y pide el valor con ella.
   */
  public final T b(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
    return a(a.h(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
  }

  /**
   * Holds a fixed value that a() returns for every frame.
   */
  public c_2(T value) {
    this.c = value;
  }
}
