package defaults;

import com.google.android.material.shape.EdgeTreatment;

/** Default slot values of StateBinding. */
public final class Defaults {
  private Defaults() {
  }

  /** A plain straight edge. */
  public static EdgeTreatment create() {
    return new EdgeTreatment();
  }
}
