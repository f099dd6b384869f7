/*
 * Shared interpolators and linear-interpolation helpers for animation code.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolator.TableInterpolator;

public abstract class MotionUtils {
  public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
  public static final TableInterpolator easeInInterpolator = new TableInterpolator(1);
  public static final TableInterpolator easeOutInterpolator = new TableInterpolator(0);
  public static final TableInterpolator easeInOutInterpolator = new TableInterpolator(TableInterpolator.defaultCurve);

  static {
    // Created and not kept.
    new DecelerateInterpolator();
  }

  public static float lerp(float start, float end, float fraction) {
    // Example: lerp(10, 20, 0.25) gives 10 * 0.25 + 10 = 12.5; fractions outside 0..1 extrapolate
    // past the ends.
    return (end - start) * fraction + start;
  }

  public static float lerpClamped(float start, float end, float startFraction, float endFraction, float fraction) {
    // Holds start up to startFraction and end from endFraction, mapping the window between onto
    // 0..1: with 0.2 and 0.6, fraction 0.4 maps to 0.5. Equal bounds make every fraction hit one
    // of these checks, so the division never sees zero.
    if (fraction <= startFraction) {
      return start;
    }
    if (fraction >= endFraction) {
      return end;
    }
    return lerp(start, end, (fraction - startFraction) / (endFraction - startFraction));
  }

  public static int lerpInt(float fraction, int start, int end) {
    // Rounds to the nearest int: lerpInt(0.5, 0, 5) is round(2.5) + 0 = 3.
    return Math.round(fraction * (end - start)) + start;
  }
}
