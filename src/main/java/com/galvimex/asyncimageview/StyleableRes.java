/*
 * Attribute arrays and indices for the image view attributes. Each index is a position in its
 * array, since obtainStyledAttributes returns values in array order, so AsyncImageView_url = 1
 * reads the array's second entry.
 */
package com.galvimex.asyncimageview;

public final class StyleableRes {
  public static final int[] AsyncImageView;

  public static final int[] AsyncImageViewWithLoader;

  public static final int AsyncImageViewWithLoader_loaderLayout;

  public static final int AsyncImageView_async_image_max_height;
  public static final int AsyncImageView_defaultSrc;
  public static final int AsyncImageView_async_image_max_width;
  public static final int AsyncImageView_url;

  static {

    // The loader array has one entry, so its only attribute sits at index 0.
    AsyncImageViewWithLoader_loaderLayout = 0;
    AsyncImageView_async_image_max_height = 0x00000004;
    AsyncImageView_async_image_max_width = 0x00000003;
    AsyncImageView_defaultSrc = 0x00000000;
    AsyncImageView_url = 0x00000001;
    AsyncImageView = new int[] {
        2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014
    };

    AsyncImageViewWithLoader = new int[] { 2130772015
    };

  }
}
