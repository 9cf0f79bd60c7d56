package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

/**
 * Payload of a push notification. badge and quinte are read as ints, the rest as strings.
 */
public class PushAlert implements Parcelable {

    public final String sound, alert, xid, type;
    public final int badge, quinte;

    public PushAlert(JSONObject jsonObject) {
        sound = d.a(jsonObject, "sound");
        alert = d.a(jsonObject, "alert");
        xid = d.a(jsonObject, "xid");
        badge = d.b(jsonObject, "badge");
        type = d.a(jsonObject, "type");
        quinte = d.b(jsonObject, "quinte");
    }

    /**
     * Must read fields in the order writeToParcel writes them, which is also the JSON
     * constructor's order.
     */
    public PushAlert(Parcel in) {
        sound = in.readString();
        alert = in.readString();
        xid = in.readString();
        badge = in.readInt();
        type = in.readString();
        quinte = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sound);
        dest.writeString(alert);
        dest.writeString(xid);
        dest.writeInt(badge);
        dest.writeString(type);
        dest.writeInt(quinte);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PushAlert> CREATOR = new PushAlertCreator();
}
