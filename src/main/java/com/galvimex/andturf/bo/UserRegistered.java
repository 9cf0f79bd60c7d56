/*
 * Holds the six string fields of a registered user, read from JSON or from a Parcel. Its JSON keys
 * are short names such as prenom, cpost and pass; only user_login_turf is shared with UserInfo.
 */
package com.galvimex.andturf.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.network.JsonHttp;

import org.json.JSONObject;

public class UserRegistered implements Parcelable {

    public final String prenom;
    public final String login;
    public final String postalCode;
    public final String tel;
    public final String nom;
    public final String password;

    public static final Creator<UserRegistered> CREATOR = new UserRegisteredCreator();

    public UserRegistered(JSONObject user) {
        this.prenom = JsonHttp.readString(user, "prenom");
        this.login = JsonHttp.readString(user, "user_login_turf");
        // postalCode comes from cpost and password from pass, so field names and JSON keys differ
        // here.
        this.postalCode = JsonHttp.readString(user, "cpost");
        this.tel = JsonHttp.readString(user, "tel");
        this.nom = JsonHttp.readString(user, "nom");
        this.password = JsonHttp.readString(user, "pass");
    }

    /**
     * Reads prenom, login, postalCode, tel, nom and password, which is the order writeToParcel
     * writes them, so both sides must change together.
     */
    public UserRegistered(Parcel in) {
        prenom = in.readString();
        login = in.readString();
        postalCode = in.readString();
        tel = in.readString();
        nom = in.readString();
        password = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prenom);
        dest.writeString(login);
        dest.writeString(postalCode);
        dest.writeString(tel);
        dest.writeString(nom);
        dest.writeString(password);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
