/*
 * Caches a supplier row's root view and its name, address, contact person, contact number and
 * tests name text views, found once by id so binding code can fill them on each reuse.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavo.R;

public final class SupplierViewHolder extends RecyclerView.ViewHolder {
    public final TextView name, address,
            contactPerson, contactNumber, testsName;
    public final View rootView;

    public SupplierViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;

        name = rootView.findViewById(R.id.name);
        address = rootView.findViewById(R.id.address);
        contactPerson = rootView.findViewById(R.id.contact_person);
        contactNumber = rootView.findViewById(R.id.contact_number);
        testsName = rootView.findViewById(R.id.tests_name);

    }
}
