/*
 * Supplies ViewPager pages for a list of CarouselImage items, each page an optional title over an
 * image loaded from its URL. instantiateItem inflates a page, adds it to the container and returns
 * the view itself as the page key, which is why isViewFromObject compares identity and destroyItem
 * removes that same view. Every image shares the one click listener given to the constructor, and
 * a null list yields zero pages.
 */
package com.galvimex.andturf.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.bo.CarouselImage;
import com.galvimex.asyncimageview.AsyncImageView;

import java.util.ArrayList;

public final class CarouselPagerAdapter extends PagerAdapter {
    private ArrayList<CarouselImage> images;

    private final Context mContext;

    private final View.OnClickListener clickListener;

    public CarouselPagerAdapter(Context aContext, ArrayList<CarouselImage> itemsList,
            View.OnClickListener aClickListener) {
        images = itemsList;
        mContext = aContext;
        clickListener = aClickListener;
    }

    @Override
    public final int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view, so only identity needs checking.
        return view == object;
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching; addView below attaches it to the pager.
        View view = LayoutInflater.from(mContext).inflate(R.layout.carousel_item, null, false);

        CarouselImage item = images.get(position);
        TextView title = (TextView) view.findViewById(R.id.title);

        // An empty title hides the TextView with GONE so it takes no space; item.title must not be
        // null or length() throws.
        if (item.title.length() > 0) {
            title.setVisibility(View.VISIBLE);
            title.setText(item.title);
        } else {
            title.setVisibility(View.GONE);
        }

        AsyncImageView image = (AsyncImageView) view.findViewById(R.id.image);
        image.setUrl(item.imageUrl);
        // The same listener is set on every page's image, so it has to work out for itself which
        // image was tapped.
        image.setOnClickListener(clickListener);

        ((ViewPager) container).addView(view, 0);

        // This returned view is the object later passed to isViewFromObject and destroyItem.
        return view;
    }

}
