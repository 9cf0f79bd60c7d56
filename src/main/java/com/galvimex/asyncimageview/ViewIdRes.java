package com.galvimex.asyncimageview;

/**
 * Fixed view ids that AsyncImageViewWithLoader looks up in its loader layout.
 */
public final class ViewIdRes {

    public static final int asyncimageprogress;

    public static final int asyncimageview;
    static {
        asyncimageprogress = 2131427426;

        asyncimageview = 2131427427;
    }

}
