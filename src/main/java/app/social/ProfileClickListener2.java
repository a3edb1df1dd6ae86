/*
 * A single click handler for HomeFragment whose action is chosen by index. Index 0 opens
 * CompleteProfileActivity; any other value hides the LinearLayout held in the fragment's binding.
 */
package app.social;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.zendavo.Activity.CompleteProfileActivity;

public final class ProfileClickListener2 implements View.OnClickListener {
    public final HomeFragment owner;
    public final int index;

    public ProfileClickListener2(HomeFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                owner.startActivity(new Intent(owner.getActivity(), CompleteProfileActivity.class));
                break;
            // Every index except 0 lands here, so a new index also hides the layout unless it gets
            // its own case.
            default:
                ((LinearLayout) owner.binding.q).setVisibility(View.GONE);
                break;
        }

    }
}
