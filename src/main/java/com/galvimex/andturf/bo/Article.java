package com.galvimex.andturf.bo;

import android.os.Parcelable;

import java.util.Date;

/**
 * A news item as the news lists and the detail screen show it: FilInfo and HotNews are both
 * Articles. Title and content are HTML; the date may be null.
 */
public abstract class Article implements Parcelable {

    public abstract Date getDate();

    public abstract String getTitle();

    public abstract String getContent();

    @Override
    public int describeContents() {
        return 0;
    }
}
