/*
 * A Picasso-backed ImageView that loads an image from a URL. It can resize the image within max
 * dimensions and centre-crop it, and falls back to a default resource or drawable. setUrl builds
 * and starts the request, handing it an ImageLoadCallback that sets mIsLoaded and notifies the
 * listener. While paused, setUrl only stores the URL and shows the default, and unpausing replays
 * it. Subclasses can change cropping and add request options through the two protected hooks.
 */
package com.galvimex.asyncimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class AsyncImageView extends ImageView {
    protected String mUrl;
    /**
     * -1 means unset; resizing happens only when both maximums are set.
     */
    protected float mMaxHeight = -1;
    protected float mMaxWidth = -1;
    protected OnImageLoadedListener mOnImageLoadedListener;
    protected Transformation mTransformation;
    protected boolean mPaused = false;
    protected boolean mIsLoaded = false;
    Drawable mDefaultDrawable;
    int mDefaultResId = 0;

    public AsyncImageView(Context context) {
        this(context, null);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AsyncImageView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes absent from XML keep their defaults: no url means no request, and missing max
        // dimensions stay -1.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.AsyncImageView);
        final String url = a.getString(StyleableRes.AsyncImageView_url);
        if (!TextUtils.isEmpty(url)) {
            setUrl(url);
        }
        final Drawable drawable = a.getDrawable(StyleableRes.AsyncImageView_defaultSrc);
        if (drawable != null) {
            mDefaultDrawable = drawable;
            setImageDrawable(drawable);
        }
        mMaxHeight = a.getDimension(StyleableRes.AsyncImageView_async_image_max_height, -1);
        mMaxWidth = a.getDimension(StyleableRes.AsyncImageView_async_image_max_width, -1);
        a.recycle();
    }

    public boolean setUrl(String url) {
        return setUrl(url, -1F);
    }

    /**
     * Returns true only when a request was started. With both maximums set, a positive ratio
     * (width over height) fixes the target size from one side: for a 300x200 maximum and ratio 2,
     * the test 300 > 400 fails, so the target is 400x200. A ratio of 0 or below resizes to the
     * maximums themselves.
     */
    public boolean setUrl(String url, float ratio) {
        // Stored even when paused or empty, so setPaused(false) can replay it.
        mUrl = url;

        boolean started = false;
        if (!mPaused && !TextUtils.isEmpty(mUrl)) {
            mIsLoaded = false;
            RequestCreator rc = Picasso.with(getContext())
                    .load(url);

            if (mMaxHeight != -1 && mMaxWidth != -1) {
                if (ratio > 0) {
                    if (mMaxWidth > mMaxHeight * ratio) {
                        rc = rc.resize((int) mMaxWidth, (int) (mMaxWidth / ratio));
                    } else {
                        rc = rc.resize((int) (mMaxHeight * ratio), (int) mMaxHeight);
                    }
                } else {
                    rc = rc.resize((int) mMaxWidth, (int) mMaxHeight);
                }
                rc = addCropWithRatio(rc);
            }

            rc = addCustomParams(mTransformation != null ? rc.transform(mTransformation) : rc);


            rc.into(this, new ImageLoadCallback(this, mUrl));
            started = true;
        } else {
            // The resource default takes precedence over the drawable; the same order is used when
            // a load fails.
            if (mDefaultResId != 0) {
                setImageResource(mDefaultResId);
            } else if (mDefaultDrawable != null) {
                setImageDrawable(mDefaultDrawable);
            } else {
                setImageDrawable(null);
            }
        }
        return started;
    }

    /**
     * Called only when a resize was applied; centre-crop fills that target size.
     */
    protected RequestCreator addCropWithRatio(RequestCreator rc) {
        return rc.centerCrop();
    }

    protected RequestCreator addCustomParams(RequestCreator rq) {
        return rq;
    }

    public void setOnImageLoadedListener(OnImageLoadedListener listener) {
        mOnImageLoadedListener = listener;
    }

    public void setTransformation(Transformation transformation) {
        if (transformation != null) {
            mTransformation = transformation;
        }
    }

    /**
     * Set the request to PAUSE or UNPAUSE state.
     *
     * @param paused boolean indicating whether or not to pause the request.
     */
    public void setPaused(boolean paused) {
        mPaused = paused;
        // Unpausing re-issues the stored URL without a ratio, so a ratio given earlier is not
        // reapplied.
        if (!mPaused)
            setUrl(mUrl);
    }

    public void reset() {
        setImageBitmap(null);
        mUrl = null;
    }

    public void setDefaultImageResource(int resId) {
        mDefaultResId = resId;
        setImageResource(resId);
    }

    public void setDefaultImageDrawable(Drawable drawable) {
        mDefaultDrawable = drawable;
        setImageDrawable(drawable);
    }
}
