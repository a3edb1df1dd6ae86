/*
 * Draws a slot's corner rounded by passing the angle, interpolation and radius, unchanged, to the
 * one RoundedCornerTreatment it owns.
 */
package state;

import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapePath;

import imaging.ImageUtils;

/** Rounded corner: the default corner of a StateBinding. */
public class IdleState extends ImageUtils {
  private final RoundedCornerTreatment treatment = new RoundedCornerTreatment();

  @Override
  public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float radius) {
    treatment.getCornerPath(shapePath, angle, interpolation, radius);
  }
}
