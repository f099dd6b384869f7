/*
 * Floating action button support that drives elevation through a StateListAnimator and builds the
 * background as a ripple around a tinted shape, optionally layered with a border drawable.
 * setElevations installs the animator, buildBackground creates tintBackground, borderDrawable and
 * backgroundDrawable, and getPadding with requiresPadding enlarge the area when the button is
 * smaller than minSize. Shadow updates go through updateShadow from the base class whenever
 * padding is required or refreshShadow is called.
 */
package app.ui.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ripple.ColorStateHelper;
import shadow.ViewHost;
import shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class LollipopFabDelegate extends GoogleFabImpl {
  public StateListAnimator stateListAnimator;

  public LollipopFabDelegate(FloatingActionButton button, ViewHost viewHost) {
    super(button, viewHost);
  }

  @Override
  public final void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
    FloatingActionButton fab = this.fab;
    // The animator is rebuilt only while the button still uses the one this delegate last stored,
    // so one set on the button from elsewhere is not replaced.
    if (fab.getStateListAnimator() == stateListAnimator) {
      StateListAnimator stateListAnimator = new StateListAnimator();
      AnimatorSet animatorSet = createElevationAnimator(elevation, pressedTranslationZ);
      // State specs are matched in the order added, so pressed wins over hovered or focused, and
      // the enabled and empty specs act as fallbacks.
      stateListAnimator.addState(PRESSED_STATES, animatorSet);

      animatorSet = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
      stateListAnimator.addState(HOVERED_FOCUSED_STATES, animatorSet);
      animatorSet = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
      stateListAnimator.addState(FOCUSED_STATES, animatorSet);
      animatorSet = createElevationAnimator(elevation, hoveredFocusedTranslationZ);
      stateListAnimator.addState(HOVERED_STATES, animatorSet);

      AnimatorSet springAnimatorSet = new AnimatorSet();
      List<Animator> animations = new ArrayList<>();
      // When only enabled, elevation is set instantly and then translationZ eases back to 0 over
      // 100 ms, played in sequence rather than together.
      animations.add(ObjectAnimator.ofFloat(fab, "elevation", elevation).setDuration(0L));
      animations.add(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, 0).setDuration(100L));

      springAnimatorSet.playSequentially(animations.toArray(new Animator[0]));
      springAnimatorSet.setInterpolator(ELEVATION_INTERPOLATOR);
      stateListAnimator.addState(ENABLED_STATES, springAnimatorSet);
      // A button matching no earlier spec, such as a disabled one, ends up here with elevation and
      // translationZ both 0.
      animatorSet = createElevationAnimator(0, 0);
      stateListAnimator.addState(EMPTY_STATES, animatorSet);
      this.stateListAnimator = stateListAnimator;
      fab.setStateListAnimator(stateListAnimator);
    }
    if (requiresPadding()) {
      updateShadow();
    }
  }

  @Override
  public final void setRippleColor(ColorStateList rippleColor) {
    Drawable rippleDrawable = backgroundDrawable;
    // Only a RippleDrawable background can be recoloured in place; any other background falls back
    // to the base class handling.
    if (rippleDrawable instanceof RippleDrawable) {
      ((RippleDrawable) rippleDrawable).setColor(ColorStateHelper.sanitize(rippleColor));
    }
    else {
      super.setRippleColor(rippleColor);
    }
  }

  @Override
  public final void getPadding(Rect rect) {
    if (((FloatingActionButton) host.view).D) {
      super.getPadding(rect);
    }
    else if (!paddingEnabled || fab.getSizeDimension() >= minSize) {
      rect.set(0, 0, 0, 0);
    }
    else {
      // centre the button inside the minimum size
      int offset = (minSize - fab.getSizeDimension()) / 2;
      // For minSize 48 and size 40 each side gets 4; an odd difference loses one pixel to integer
      // division.
      rect.set(offset, offset, offset, offset);
    }
  }

  @Override
  public final void onStatesChanged(int[] states) {
  }

  @Override
  public final void onShadowChanged() {
  }

  @Override
  public final boolean requiresPadding() {
    // Mirrors the conditions in getPadding, so setElevations calls updateShadow exactly when
    // delegated or non-zero padding applies.
    return ((FloatingActionButton) host.view).D || paddingEnabled && fab.getSizeDimension() < minSize;
  }

  @Override
  public final float getElevation() {
    return fab.getElevation();
  }

  @Override
  public final void onEnabledChanged() {
  }

  @Override
  public final void buildBackground(ColorStateList backgroundTint, PorterDuff.Mode backgroundTintMode, ColorStateList rippleColor, int borderWidth) {
    Drawable rippleContent;
    ShapeAppearanceModel shapeAppearance = this.shapeAppearance;
    // A shapeAppearance must be set before building, since requireNonNull throws otherwise.
    tintBackground = new TintableBackground(Objects.requireNonNull(shapeAppearance));
    tintBackground.setTintList(backgroundTint);
    if (backgroundTintMode != null) {
      tintBackground.setTintMode(backgroundTintMode);
    }
    tintBackground.init(fab.getContext());
    if (borderWidth > 0) {
      Context context = fab.getContext();
      borderDrawable = new BorderDrawable(Objects.requireNonNull(shapeAppearance));
      BorderDrawable borderDrawable = this.borderDrawable;
      borderDrawable.topOuterColor = context.getColor(R.color.design_fab_stroke_top_outer_color);
      borderDrawable.topInnerColor = context.getColor(R.color.design_fab_stroke_top_inner_color);
      borderDrawable.endInnerColor = context.getColor(R.color.design_fab_stroke_end_inner_color);
      borderDrawable.endOuterColor = context.getColor(R.color.design_fab_stroke_end_outer_color);
      float width = borderWidth;
      if (borderDrawable.borderWidth != width) {
        borderDrawable.borderWidth = width;
        // the stroke is drawn wider than the nominal border width
        borderDrawable.paint.setStrokeWidth(width * 1.3333F);
        borderDrawable.invalidateShader = true;
        borderDrawable.invalidateSelf();
      }
      if (backgroundTint != null) {
        // The border tint colour follows the drawable's current state, keeping the previous colour
        // when the list has no entry for that state.
        borderDrawable.currentBorderTintColor =
            backgroundTint.getColorForState(borderDrawable.getState(), borderDrawable.currentBorderTintColor);
      }
      borderDrawable.borderTint = backgroundTint;
      borderDrawable.invalidateShader = true;
      borderDrawable.invalidateSelf();

      Drawable[] layers = new Drawable[2];
      // The border is layer 0 so the LayerDrawable draws it beneath the tinted background.
      layers[0] = Objects.requireNonNull(borderDrawable);
      layers[1] = Objects.requireNonNull(tintBackground);
      rippleContent = new LayerDrawable(layers);
    }
    else {
      borderDrawable = null;
      rippleContent = tintBackground;
    }

    ColorStateList maskRippleColor = ColorStateHelper.sanitize(rippleColor);
    // The ripple wraps either the layered border and background or just the background, and the
    // same object is stored in both backgroundDrawable and rippleDrawable.
    backgroundDrawable = new RippleDrawable(maskRippleColor, rippleContent, null);
    rippleDrawable = backgroundDrawable;
  }

  @Override
  public final void refreshShadow() {
    updateShadow();
  }

  public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
    AnimatorSet set = new AnimatorSet();
    // Elevation jumps instantly while translationZ animates over 100 ms at the same time, both
    // shaped by ELEVATION_INTERPOLATOR.
    AnimatorSet.Builder builder = set.play(ObjectAnimator.ofFloat(fab, "elevation", elevation).setDuration(0L));
    builder.with(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, translationZ).setDuration(100L));
    set.setInterpolator(ELEVATION_INTERPOLATOR);
    return set;
  }
}
