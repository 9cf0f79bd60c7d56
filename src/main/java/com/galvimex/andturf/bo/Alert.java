package com.galvimex.andturf.bo;

import android.os.Parcel;

/**
 * Built only by AlertCreator and AlertParcelCreator; nothing reads an Alert, so it holds no data.
 */
public class Alert {

    public Alert(Parcel in) {
    }
}
