/*
 * Reports count pages and makes a new ImagePageFragment for each position asked for. The state
 * adapter drops fragments that leave the pager and keeps only their saved state.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/** The picture pager: one ImagePageFragment per picture, page 0 showing picture 1. */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public final int count;

    public ImagePagerAdapter(FragmentManager fragmentManager, int count) {
        // Only the page on screen reaches the resumed state. Neighbouring pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        return ImagePageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return count;
    }
}
