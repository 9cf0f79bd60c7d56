/*
 * Holds a user account and its subscription record, read from one flat JSON object, and carries
 * them across a Parcel. The JSON constructor reads sixteen keys, user_*_turf ones for the account
 * and abonnement_* ones for the subscription. The Parcel constructor reads the values back in
 * writeToParcel's order.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import org.json.JSONObject;

public class UserInfo implements Parcelable {

    /**
     * Fields named as dates are kept as the raw ints read from JSON; nothing here converts them to
     * Date.
     */
    public final int userDateCreation;
    public final String udid;
    public final int abonnementForfait;
    public final String postalCode;
    /**
     * Ids are longs, while the dates and the forfait and renouvellement values are ints, so the
     * parcel methods must use matching readLong/writeLong and readInt/writeInt calls.
     */
    public final long abonnementUserId;
    public final int abonnementDateCreation;
    public final int abonnementRenewal;
    public final int userDateConnection;
    public final long userId;
    public final long abonnementId;
    public final String prenom;
    public final String login;
    public final String password;
    public final int abonnementRenewalDate;
    public final String nom;
    public final String tel;

    public static final Creator<UserInfo> CREATOR = new UserInfoCreator();

    /**
     * Each field comes from one key through JsonHttp with no validation, so a key absent from the
     * object yields whatever JsonHttp returns for it.
     */
    public UserInfo(JSONObject user) {
        this.userDateCreation = JsonHttp.readInt(user, "user_date_creation_turf");
        this.udid = JsonHttp.readString(user, "user_udid_turf");
        this.abonnementForfait = JsonHttp.readInt(user, "abonnement_forfait");
        this.postalCode = JsonHttp.readString(user, "user_cp_turf");
        this.abonnementUserId = JsonHttp.readLong(user, "abonnement_fk_user_id");
        this.abonnementDateCreation = JsonHttp.readInt(user, "abonnement_date_creation");
        this.abonnementRenewal = JsonHttp.readInt(user, "abonnement_renouvellement");
        this.userDateConnection = JsonHttp.readInt(user, "user_date_connection_turf");
        this.userId = JsonHttp.readLong(user, "user_id_turf");
        this.abonnementId = JsonHttp.readLong(user, "abonnement_id");
        this.prenom = JsonHttp.readString(user, "user_prenom_turf");
        this.login = JsonHttp.readString(user, "user_login_turf");
        this.password = JsonHttp.readString(user, "user_password_turf");
        this.abonnementRenewalDate = JsonHttp.readInt(user, "abonnement_date_renouvellement");
        this.nom = JsonHttp.readString(user, "user_nom_turf");
        this.tel = JsonHttp.readString(user, "user_tel_turf");
    }

    /**
     * Reads the sixteen values in exactly the order and width writeToParcel writes them. A Parcel
     * carries no field names, so a mismatched type or order misaligns every field after it.
     */
    public UserInfo(Parcel in) {
        userDateCreation = in.readInt();
        udid = in.readString();
        abonnementForfait = in.readInt();
        postalCode = in.readString();
        abonnementUserId = in.readLong();
        abonnementDateCreation = in.readInt();
        abonnementRenewal = in.readInt();
        userDateConnection = in.readInt();
        userId = in.readLong();
        abonnementId = in.readLong();
        prenom = in.readString();
        login = in.readString();
        password = in.readString();
        abonnementRenewalDate = in.readInt();
        nom = in.readString();
        tel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here needs the same read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userDateCreation);
        dest.writeString(udid);
        dest.writeInt(abonnementForfait);
        dest.writeString(postalCode);
        dest.writeLong(abonnementUserId);
        dest.writeInt(abonnementDateCreation);
        dest.writeInt(abonnementRenewal);
        dest.writeInt(userDateConnection);
        dest.writeLong(userId);
        dest.writeLong(abonnementId);
        dest.writeString(prenom);
        dest.writeString(login);
        dest.writeString(password);
        dest.writeInt(abonnementRenewalDate);
        dest.writeString(nom);
        dest.writeString(tel);
    }
}
