/*
 * Models one race meeting, built from a JSON object, from a HomeReunion, or from a Parcel. Both
 * non-Parcel constructors turn a seconds timestamp into a Date and derive hasQuinteOrPick5 and
 * past from other fields. The Parcel path restores every stored value as written instead of
 * recomputing it.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import java.util.Date;

import org.json.JSONObject;

public class Reunion implements Parcelable {

    public final long id;
    public final String hippodrome;
    public final Date date;
    public final int pmuNumber;
    public final boolean quinte;
    public final boolean multi;
    public final boolean pick5;
    public final boolean hasQuinteOrPick5;
    public final String terrain;
    /**
     * Set once when the object is built, by comparing date with the clock at that moment; it is
     * never refreshed, and a parcelled copy keeps the old value.
     */
    public final boolean past;
    public final boolean finished;

    private final String idKey = "reunion_id";
    private final String hippodromeKey = "reunion_hippodrome";
    private final String timestampKey = "reunion_timestamp";
    private final String pmuNumKey = "num_reunion_pmu";
    private final String quinteKey = "quinte";
    private final String multiKey = "multi";
    private final String pick5Key = "pick5";
    private final String finishedKey = "finished";
    private final String terrainKey = "reunion_terrain";

    public static final Creator<Reunion> CREATOR = new ReunionCreator();

    public Reunion(Parcel in) {
        id = in.readLong();
        hippodrome = in.readString();
        // The parcel holds milliseconds taken from date.getTime(), so this value is not multiplied
        // by 1000 the way the other constructors do.
        date = new Date(in.readLong());
        pmuNumber = in.readInt();
        // Booleans travel as ints: exactly 1 reads as true and anything else as false. The eleven
        // reads must follow writeToParcel's order.
        quinte = (in.readInt() == 1) ? true : false;
        multi = (in.readInt() == 1) ? true : false;

        pick5 = (in.readInt() == 1) ? true : false;
        hasQuinteOrPick5 = (in.readInt() == 1) ? true : false;
        terrain = in.readString();
        past = (in.readInt() == 1) ? true : false;
        finished = (in.readInt() == 1) ? true : false;
    }

    public Reunion(JSONObject reunion) {
        this.id = JsonHttp.readLong(reunion, idKey);
        this.hippodrome = reunion.optString(hippodromeKey);
        // The timestamp is taken as seconds; for example, 90 becomes 90,000 ms.
        this.date = new Date((JsonHttp.readLong(reunion, timestampKey)) * 1000L);
        this.pmuNumber = JsonHttp.readInt(reunion, pmuNumKey);
        // A flag is true only when the value equals 1, so 0, 2 or whatever readInt yields for a
        // missing key all give false.
        this.quinte = JsonHttp.readInt(reunion, quinteKey) == 1;
        this.multi = JsonHttp.readInt(reunion, multiKey) == 1;
        this.pick5 = JsonHttp.readInt(reunion, pick5Key) == 1;
        this.hasQuinteOrPick5 = (pick5 || quinte);
        this.terrain = reunion.optString(terrainKey);
        this.past = date.before(new Date());
        this.finished = JsonHttp.readInt(reunion, finishedKey) == 1;
    }

    public Reunion(HomeReunion hr) {
        this.id = hr.id;
        this.hippodrome = hr.hippodrome;
        this.date = new Date((hr.timestamp) * 1000L);
        this.pmuNumber = hr.numReunionPmu;
        this.quinte = hr.quinte;
        // HomeReunion supplies no multi or pick5 flag, so both are false and hasQuinteOrPick5
        // reduces to quinte; finished mirrors hasNoNextCourse.
        this.multi = false;
        this.pick5 = false;
        this.hasQuinteOrPick5 = (pick5 || quinte);
        this.terrain = hr.terrain;
        this.past = date.before(new Date());
        this.finished = hr.hasNoNextCourse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(hippodrome);
        dest.writeLong(date.getTime());
        dest.writeInt(pmuNumber);
        dest.writeInt(quinte ? 1 : 0);
        dest.writeInt(multi ? 1 : 0);
        dest.writeInt(pick5 ? 1 : 0);
        dest.writeInt(hasQuinteOrPick5 ? 1 : 0);
        dest.writeString(terrain);
        dest.writeInt(past ? 1 : 0);
        dest.writeInt(finished ? 1 : 0);
    }
}
