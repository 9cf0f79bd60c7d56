/*
 * Holds a push alert payload read from JSON: sound, alert text, xid, badge, type and quinte. It
 * also carries that payload through parcels. The parcel constructor reads in the order
 * writeToParcel writes: three strings, an int, a string and an int. Both sides must change
 * together.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import org.json.JSONObject;

public class PushAlert implements Parcelable {

    public final String sound, alert, xid, type;
    public final int badge, quinte;

    public PushAlert(JSONObject jsonObject) {
        sound = JsonHttp.readString(jsonObject, "sound");
        alert = JsonHttp.readString(jsonObject, "alert");
        xid = JsonHttp.readString(jsonObject, "xid");
        // badge and quinte are the only int fields and are read with JsonHttp.readInt. The other
        // fields are strings.
        badge = JsonHttp.readInt(jsonObject, "badge");
        type = JsonHttp.readString(jsonObject, "type");
        quinte = JsonHttp.readInt(jsonObject, "quinte");
    }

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
