package com.galvimex.asyncimageview;

/**
 * Told when an AsyncImageView request ends, with the url it was started for.
 */
public interface OnImageLoadedListener {

    void onImageLoaded(AsyncImageView image, String url, boolean success);
}
