/*
 * Feeds a ViewPager one page per entry of a bead image array: a distinct first image, then
 * repeated bead images, 109 in all, so positions run from 0 to 108. instantiateItem inflates a
 * page layout, turns and fills its image, adds it to the container and returns the view itself as
 * the page key. isViewFromObject matches that key by identity, and destroyItem removes the same
 * view again.
 */
package mala.user.mala;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class CustomAdapter extends PagerAdapter {

    // One main bead followed by 108 beads
    int[] imageId = {R.mipmap.mainbead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead,
            R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead,
            R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead,
            R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead,
            R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead,
            R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead,
            R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead,
            R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead,
            R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead,
            R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead,
            R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead, R.mipmap.bead};
    /**
     * Must be an Activity: instantiateItem casts it to get the layout inflater, and a plain
     * Context would throw ClassCastException.
     */
    Context context;


    public CustomAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();

        // attachToRoot is false because the view is added explicitly below; passing the container
        // still supplies fitting layout parameters.
        View viewItem = layoutInflater.inflate(R.layout.image_item, container, false);

        ImageView imageView = viewItem.findViewById(R.id.imageView);

        // Make it Portrait all the time
        imageView.setRotation(90);

        // position stays between 0 and getCount() minus 1, so page 0 shows the main bead. The
        // image's 90-degree turn plus the pager's 270-degree turn in MainActivity totals 360, so
        // beads appear upright.
        imageView.setImageResource(imageId[position]);

        container.addView(viewItem);

        return viewItem;
    }

    @Override
    public int getCount() {
        return imageId.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own view, so identity is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // object is the view that instantiateItem added and returned.
        container.removeView((View) object);
    }

}
