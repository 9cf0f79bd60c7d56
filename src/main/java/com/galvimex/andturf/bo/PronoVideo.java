/*
 * Holds one media entry tied to a course, read from a JSON object and carried through parcels.
 * Every field is final and set once, either from JSON keys through JsonHttp readers or from a
 * Parcel. The parcel constructor and writeToParcel share one fixed sequence: four strings, a long,
 * two strings, an int, a string and a long. A new field must go at the same position in both.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import org.json.JSONObject;

public class PronoVideo implements Parcelable {

    public final String course, mediaType, mediaDateInsert, mediaRefPhoto, mediaZone, mediaUrlVideo, mediaCaption;
    public final long mediaId, courseId;
    public final int mediaOrder;

    public PronoVideo(JSONObject jsonObject) {
        course = JsonHttp.readString(jsonObject, "course");
        mediaType = JsonHttp.readString(jsonObject, "media_type");
        mediaDateInsert = JsonHttp.readString(jsonObject, "media_date_insert");
        mediaRefPhoto = JsonHttp.readString(jsonObject, "media_ref_photo");
        // The media id and the course id are read as longs, and the order number as an int.
        mediaId = JsonHttp.readLong(jsonObject, "media_id");
        mediaZone = JsonHttp.readString(jsonObject, "media_zone");
        mediaUrlVideo = JsonHttp.readString(jsonObject, "media_url_video");
        // The JSON key "media_num_ordre" feeds mediaOrder, and "media_legende" feeds mediaCaption.
        mediaOrder = JsonHttp.readInt(jsonObject, "media_num_ordre");
        mediaCaption = JsonHttp.readString(jsonObject, "media_legende");
        // courseId comes from "fk_course_id" and links this media to a course by its id.
        courseId = JsonHttp.readLong(jsonObject, "fk_course_id");
    }

    /**
     * Reads in the same sequence writeToParcel writes, so mediaId comes fifth and courseId last.
     */
    public PronoVideo(Parcel in) {
        course = in.readString();
        mediaType = in.readString();
        mediaDateInsert = in.readString();
        mediaRefPhoto = in.readString();
        mediaId = in.readLong();
        mediaZone = in.readString();
        mediaUrlVideo = in.readString();
        mediaOrder = in.readInt();
        mediaCaption = in.readString();
        courseId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(course);
        dest.writeString(mediaType);
        dest.writeString(mediaDateInsert);
        dest.writeString(mediaRefPhoto);
        dest.writeLong(mediaId);
        dest.writeString(mediaZone);
        dest.writeString(mediaUrlVideo);
        dest.writeInt(mediaOrder);
        dest.writeString(mediaCaption);
        dest.writeLong(courseId);
    }

    public static final Parcelable.Creator<PronoVideo> CREATOR = new PronoVideoCreator();
}
