/*
 * Draws a slot's corner as a straight cut by passing each request, with its size unchanged, to the
 * one CutCornerTreatment it owns.
 */
package state;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.ShapePath;

import imaging.ImageUtils;

/** Cut corner. */
public class DoneState extends ImageUtils {
  private final CutCornerTreatment treatment = new CutCornerTreatment();

  @Override
  public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float size) {
    treatment.getCornerPath(shapePath, angle, interpolation, size);
  }
}
