package fr.netcosport.netcomob;

import android.content.Context;

/**
 * Stand-in for the ad SDK's banner settings: the setters keep their values, no ad server is called.
 */
public final class AdBannerParam {
    static Context mContext;
    static String mBannerHeadText, mZoneId, mSiteName;
    static int mBannerHeadColor, mWidth, mHeight, mBannerPosition, mBannerType;

    private AdBannerParam() {
    }

    public static void setmContext(Context context) {
        mContext = context;
    }

    public static void setmBannerHeadText(String text, int color) {
        mBannerHeadText = text;
        mBannerHeadColor = color;
    }

    public static void setDimension(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public static void setBannerPosition(int position) {
        mBannerPosition = position;
    }

    public static void setZoneId(String zoneId) {
        mZoneId = zoneId;
    }

    public static void setBannerType(int type) {
        mBannerType = type;
    }

    public static void setSiteName(String siteName) {
        mSiteName = siteName;
    }
}
