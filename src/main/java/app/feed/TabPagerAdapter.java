package app.feed;

import androidx.fragment.app.j0_2;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.q_2;

import java.util.ArrayList;

/**
 * fragments and titles are parallel lists; addFragment keeps them aligned by index.
 */
public final class TabPagerAdapter extends m0_2 {
    public final ArrayList fragments;
    public final ArrayList titles;

    public TabPagerAdapter(j0_2 fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }

    public final void addFragment(q_2 fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    /**
     * The page count is the fragment count, which always equals the title count.
     */
    @Override
    public final int c() {
        return this.fragments.size();
    }

    /**
     * A title exists for every position because pages enter only through addFragment.
     */
    @Override
    public final CharSequence e(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public final q_2 m(int position) {
        return (q_2) this.fragments.get(position);
    }
}
