/*
 * Looks up the three plan buttons of the premium card once, in the constructor. The holder only
 * keeps references to these buttons; click handling and labels are set by whatever binds it.
 */
package app.holder;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

/** Views of the feed's premium card (item_pro_version): one button per subscription plan. */
public final class ProVersionViewHolder extends RecyclerView.ViewHolder {
    public final Button firstPlanButton;
    public final Button secondPlanButton;
    public final Button thirdPlanButton;

    public ProVersionViewHolder(View view) {
        super(view);
        firstPlanButton = view.findViewById(R.id.first_plan);
        secondPlanButton = view.findViewById(R.id.second_plan);
        thirdPlanButton = view.findViewById(R.id.third_plan);
    }
}
