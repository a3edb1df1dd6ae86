/*
 * Pager adapter whose pages are the entries of a public fragment list that callers fill; the count
 * and page lookups read that list directly.
 */
package app.feed;

import java.util.ArrayList;

public final class FragmentListAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public final ArrayList fragments = new ArrayList();

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        // Entries are cast to Fragment, so only fragments may be added.
        return (androidx.fragment.app.Fragment) fragments.get(position);
    }

    public FragmentListAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
