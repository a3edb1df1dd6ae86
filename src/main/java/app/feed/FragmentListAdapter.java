package app.feed;

import java.util.ArrayList;

public final class FragmentListAdapter extends androidx.fragment.app.m0_2 {

    /**
     * Pages are served in list order, and the page count is the list's size.
     */
    public final ArrayList fragments = new ArrayList();

    @Override
    public final androidx.fragment.app.q_2 m(int position) {
        return (androidx.fragment.app.q_2) fragments.get(position);
    }

    public FragmentListAdapter(androidx.fragment.app.j0_2 fm) {
        super(fm);
    }

    @Override
    public final int c() {
        return fragments.size();
    }
}
