package com.galvimex.asyncimageview;

/**
 * Layout inflated by AsyncImageViewWithLoader when no loaderLayout attribute is given.
 */
public final class LayoutIdRes {

    public static final int asyncimageviewwithloader;
    static {
        asyncimageviewwithloader = 2130903066;
    }

}
