/*
 * A ViewSwitcher that wraps an AsyncImageView from an inflated layout. It shows child 0 while a
 * URL loads and child 1 once the image view reports a result. It listens to its own image view and
 * forwards pause and default-image calls to it.
 */
package com.galvimex.asyncimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

public class AsyncImageViewWithLoader extends ViewSwitcher implements OnImageLoadedListener {
  protected static final String LOG_TAG = AsyncImageViewWithLoader.class.getSimpleName();
  private AsyncImageView mImage;
  private ProgressBar mProgress;
  /**
   * The two-argument constructor may replace this from the loaderLayout attribute before init
   * inflates it.
   */
  private int mLayoutId = LayoutIdRes.asyncimageviewwithloader;

  public AsyncImageViewWithLoader(Context context) {
    super(context);
    init(context);
  }

  public AsyncImageViewWithLoader(final Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.AsyncImageViewWithLoader);
    mLayoutId = a.getResourceId(StyleableRes.AsyncImageViewWithLoader_loaderLayout,
        LayoutIdRes.asyncimageviewwithloader);

    a.recycle();

    // Must follow reading loaderLayout, since init inflates mLayoutId.
    init(context);

    a = context.obtainStyledAttributes(attrs, StyleableRes.AsyncImageView);
    a.recycle();
  }

  private void init(Context context) {
    View view = LayoutInflater.from(context).inflate(mLayoutId, this, true);

    // The layout must contain an AsyncImageView with this id; otherwise the listener call below
    // throws a NullPointerException.
    mImage = (AsyncImageView) view.findViewById(ViewIdRes.asyncimageview);
    mImage.setOnImageLoadedListener(this);
    mProgress = (ProgressBar) view.findViewById(ViewIdRes.asyncimageprogress);
  }

  public void setUrl(String url) {

    if (mImage != null) {
      setDisplayedChild(0);
      mImage.setUrl(url);
    }
  }

  public void setImageResource(int resId) {
    if (mImage != null) {
      mImage.setImageResource(resId);
      setDisplayedChild(1);
    }
  }

  @Override public void onImageLoaded(AsyncImageView asyncImageView, String url, boolean success) {
    // Switches on success and failure alike, but ignores callbacks for a URL that is no longer
    // current; an empty current URL lets any callback through.
    if (TextUtils.isEmpty(mImage.mUrl) || mImage.mUrl.equals(url)) {
      setDisplayedChild(1);
    }
  }

  /**
   * Set the request to PAUSE or UNPAUSE state.
   *
   * @param paused boolean indicating whether or not to pause the request.
   */
  public void setPaused(boolean paused) {
    mImage.setPaused(paused);
  }

  public void setDefaultImageResource(int resId) {
    mImage.setDefaultImageResource(resId);
  }

  public void setDefaultImageDrawable(Drawable drawable) {
    mImage.setDefaultImageDrawable(drawable);
  }
}
