package imaging;

import com.google.android.material.shape.CornerTreatment;

/** Corner shape of a StateBinding slot; IdleState and DoneState are its two kinds. */
public class ImageUtils extends CornerTreatment {
}
