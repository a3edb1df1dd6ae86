/*
 * A corner size that ignores the bounds: FloatValue(8) gives 8 for every rectangle.
 */
package state;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

/** A fixed corner size. */
public final class FloatValue implements CornerSize {
  public final float value;

  public FloatValue(float value) {
    this.value = value;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    return value;
  }
}
