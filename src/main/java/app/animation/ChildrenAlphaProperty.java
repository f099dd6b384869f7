/*
 * An animatable Property that fades every child of a ViewGroup together, keeping the last value as
 * a tag on the group so that get can return it.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

public final class ChildrenAlphaProperty extends Property {
  public static final ChildrenAlphaProperty childrenAlpha = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

  @Override
  public final Object get(Object target) {
    Float alpha = (Float) ((ViewGroup) target).getTag(2131296646);
    // A group that was never set reads as fully opaque, 1.0.
    if (alpha == null) {
      return Float.valueOf(1.0f);
    }
    return alpha;
  }

  @Override
  public final void set(Object target, Object value) {
    float floatValue = ((Float) value).floatValue();
    ViewGroup viewGroup = (ViewGroup) target;
    viewGroup.setTag(2131296646, Float.valueOf(floatValue));
    int childCount = viewGroup.getChildCount();
    // Only children present at this call are changed; views added later keep their own alpha.
    for (int i = 0; i < childCount; i++) {
      viewGroup.getChildAt(i).setAlpha(floatValue);
    }
  }

  public ChildrenAlphaProperty(Class type, String name) {
    super(type, name);
  }
}
