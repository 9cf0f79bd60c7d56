/*
 * Builds the two pages of the account screen: page 0 shows the horse and race alert lists, and
 * page 1 reuses the registration layout as a form for editing saved details. Clicks on the two
 * alert section titles and on the terms link go to the activity's own click handler. The save
 * button goes to a RegistrationSubmitListener that reads the five form fields and mCheckCgu.
 * mCheckCgu is assigned only while page 1 is built, and that is the page that holds the save
 * button.
 */
package com.galvimex.andturf.more;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.helpers.AppPreferences;

final class AccountPagerAdapter extends PagerAdapter {

    final MonCompteActivity activity;
    /**
     * Terms-acceptance checkbox of page 1; it is null until that page is first instantiated and is
     * replaced each time the page is built again.
     */
    CheckBox                mCheckCgu;
    Context                 mContext;

    public AccountPagerAdapter(MonCompteActivity activity, Context context) {
        this.activity = activity;
        mContext = context;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Stays null for positions other than 0 and 1, which the pager does not request because
        // getCount returns 2.
        View view = null;
        switch(position) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_setup_alertes, null,
                    false);
                ((ListView) view.findViewById(R.id.chevaux_list)).setAdapter(null);
                ((ListView) view.findViewById(R.id.courses_list)).setAdapter(null);

                // Both titles share the activity as their listener, so the activity has to tell
                // them apart by view id.
                view.findViewById(R.id.chevaux_title).setOnClickListener(activity);
                view.findViewById(R.id.courses_title).setOnClickListener(activity);
                break;

            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_inscription, null,
                    false);
                // Hides the parts of the registration layout that do not apply when editing an
                // account: the heading, the social login button, its separator and the
                // already-registered link.
                view.findViewById(R.id.title).setVisibility(View.GONE);
                view.findViewById(R.id.btn_facebook).setVisibility(View.GONE);
                view.findViewById(R.id.first_separator).setVisibility(View.GONE);
                view.findViewById(R.id.already_subscribed).setVisibility(View.GONE);
                mCheckCgu = ((CheckBox) view.findViewById(R.id.accept_cgu));
                ((Button) view.findViewById(R.id.cgu)).setOnClickListener(activity);
                Button inscription_btn = (Button) view.findViewById(R.id.inscription);
                EditText nomET = (EditText) view.findViewById(R.id.nom);
                EditText prenomET = (EditText) view.findViewById(R.id.prenom);
                EditText cpET = (EditText) view.findViewById(R.id.code_postal);
                EditText telephoneET = (EditText) view.findViewById(R.id.telephone);
                EditText emailET = (EditText) view.findViewById(R.id.email);
                // The same submit button is relabelled as a save button.
                inscription_btn.setText(R.string.sauvegarder);

                inscription_btn.setOnClickListener(new RegistrationSubmitListener(this, nomET,
                        prenomET, cpET, telephoneET, emailET));

                // Prefills the form from the private "PREFS" file, where a missing key gives an
                // empty field; the email comes from AppPreferences instead.
                nomET.setText(mContext.getSharedPreferences("PREFS", Context.MODE_PRIVATE)
                                      .getString("name", ""));
                prenomET.setText(mContext.getSharedPreferences("PREFS", Context.MODE_PRIVATE)
                                         .getString("prenom", ""));
                cpET.setText(mContext.getSharedPreferences("PREFS", Context.MODE_PRIVATE)
                                     .getString("codePostal", ""));
                telephoneET.setText(mContext.getSharedPreferences("PREFS", Context.MODE_PRIVATE)
                                            .getString("phoneNumber", ""));
                emailET.setText(AppPreferences.getLogin(mContext));

                break;

            default:
                break;
        }

        // The inflated view is both attached to the container and returned as the page key, which
        // is what isViewFromObject compares.
        container.addView(view, 0);
        return view;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        if(position == 0) {
            return activity.getString(R.string.mes_alertes_label).toUpperCase();
        }
        else if(position == 1) {
            return activity.getString(R.string.mon_compte_label).toUpperCase();
        }
        // Any other position falls back to PagerAdapter's default title.
        return super.getPageTitle(position);
    }

}
