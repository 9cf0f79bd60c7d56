package com.galvimex.asyncimageview;

import com.galvimex.andturf.R;

/**
 * View ids that AsyncImageViewWithLoader looks up in its loader layout.
 */
public final class ViewIdRes {

    public static final int asyncimageprogress;

    public static final int asyncimageview;
    static {
        asyncimageprogress = R.id.asyncimageprogress;

        asyncimageview = R.id.asyncimageview;
    }

}
