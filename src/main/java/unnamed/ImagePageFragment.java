/*
 * Builds one pager page: newInstance stores the zero-based position in the fragment arguments.
 * onCreateView inflates page_image as an ImageView and hands it to ImageStripAdapter.load with the
 * one-based picture number. That makes the download and stale-result check the same as the home
 * strip's.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import studio.zenroro.sweet.psychologyfactsoflife.R;

/** One page of the picture pager: picture position + 1, downloaded in the background. */
public class ImagePageFragment extends Fragment {
    public static ImagePageFragment newInstance(int position) {
        ImagePageFragment fragment = new ImagePageFragment();
        Bundle args = new Bundle();
        // Arguments survive the system recreating the fragment through its no-argument
        // constructor, unlike a field set here.
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = (ImageView) inflater.inflate(R.layout.page_image, container, false);
        // Page 0 loads picture 1, page 1 loads picture 2.
        ImageStripAdapter.load(image, requireArguments().getInt("position") + 1);
        return image;
    }
}
