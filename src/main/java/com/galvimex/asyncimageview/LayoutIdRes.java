/*
 * Exposes the loader's default layout id as a constant read from the library's R class.
 */
package com.galvimex.asyncimageview;

import com.galvimex.andturf.R;

public final class LayoutIdRes {

    public static final int asyncimageviewwithloader;
    static {
        asyncimageviewwithloader = R.layout.asyncimageviewwithloader;
    }

}
