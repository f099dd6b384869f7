/*
 * Lets property animations read and write an ImageView's image matrix.
 */
package app.animation;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
  public final Matrix matrix = new Matrix();

  public ImageMatrixProperty() {
    super(Matrix.class, "imageMatrixProperty");
  }

  @Override
  public final Object get(Object target) {
    // The same Matrix field is refilled on every get, so a caller that keeps the result must copy
    // it before the next get.
    Matrix current = this.matrix;
    current.set(((ImageView) target).getImageMatrix());
    return current;
  }

  @Override
  public final void set(Object target, Object value) {
    ((ImageView) target).setImageMatrix((Matrix) value);
  }
}
