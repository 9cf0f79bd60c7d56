/*
 * Picasso callback bound to one view and the URL requested. Both outcomes mark the view loaded and
 * notify its listener, and a failure first shows the view's default image in the same precedence
 * as setUrl.
 */
package com.galvimex.asyncimageview;

import com.squareup.picasso.Callback;

final class ImageLoadCallback implements Callback {
    final AsyncImageView view;
    /**
     * The URL at request time, so listeners can detect stale results.
     */
    final String url;

    ImageLoadCallback(AsyncImageView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public final void onSuccess() {
        view.mIsLoaded = true;

        if (view.mOnImageLoadedListener != null) {
            view.mOnImageLoadedListener.onImageLoaded(view, url, true);
        }
    }

    @Override
    public final void onError() {
        view.mIsLoaded = true;

        if (view.mDefaultResId != 0) {
            view.setImageResource(view.mDefaultResId);
        } else if (view.mDefaultDrawable != null) {
            view.setImageDrawable(view.mDefaultDrawable);
        } else {
            view.setImageDrawable(null);
        }

        if (view.mOnImageLoadedListener != null) {
            view.mOnImageLoadedListener.onImageLoaded(view, url, false);
        }
    }
}
