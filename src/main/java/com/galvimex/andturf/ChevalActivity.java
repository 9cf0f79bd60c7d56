/*
 * Detail screen built from the Reunion, Race and Equipe parcelables that generateIntent packs into
 * the launching intent. setContentView binds the header views and pager, and onCreate fills them
 * from the three objects. onCreate also hands the Equipe to a HorsePagerAdapter whose pages are
 * tabbed by a TabPageIndicator. The options menu's alert action is capped by a list kept in shared
 * preferences. Under the cap it checks push support and queues a REGISTER_ALERT_CHEVAL request
 * with the horse id; at the cap it shows a dialog with an account button and an OK button.
 */
package com.galvimex.andturf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.foxykeep.datadroid.util.UiUtils;
import com.google.android.gcm.GCMRegistrar;
import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.bo.Equipe;
import com.galvimex.andturf.bo.Race;
import com.galvimex.andturf.bo.Reunion;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.Navigation;
import com.galvimex.andturf.views.ScrollingTextView;
import com.galvimex.asyncimageview.AsyncImageView;
import com.viewpagerindicator.TabPageIndicator;

import java.text.SimpleDateFormat;

public class ChevalActivity extends NetcoDataActivity {
    private static final String EQUIPE_EXTRA = "EquipeExtra";
    private static final String RACE_EXTRA = "RaceExtra";
    private static final String REUNION_EXTRA = "ReunionExtra";

    /**
     * COURSE_TITLE renders race 3 named "Prix X" as "C3   Prix X" (three spaces); REUNION_TITLE
     * renders reunion 1 at "Y" as "R1 - Y".
     */
    private static final String COURSE_TITLE = "C%1$d   %2$s";
    private static final String REUNION_TITLE = "R%1$d - %2$s";
    /**
     * Drawable name templates; the filled name is lower-cased and resolved at run time with
     * getIdentifier, so a value "A" needs a drawable named ic_deferre_a.
     */
    private static final String IMAGE_DEFERRE_NAME = "ic_deferre_%1$s";
    private static final String IMAGE_OEILLERES_NAME = "ic_oeilleres_%1$s";

    /**
     * Compared case-insensitively against the cote string, which can hold the text "false" instead
     * of odds.
     */
    private static final String FALSE = "false";

    /**
     * Cote trend markers: "+" gets the red background, "-" the green and "=" the orange; any other
     * text keeps the default background.
     */
    private static final String EQUALS_COTE_VARIATION_SIGN = "=";
    private static final String NEGATIVE_COTE_VARIATION_SIGN = "-";
    private static final String POSITIVE_COTE_VARIATION_SIGN = "+";

    private Reunion reunion;
    private Race race;
    private Equipe equipe;
    private TextView reunionTitle;
    private TextView reunionDate;
    private TextView courseTitle;
    private TextView chevalName;
    private AsyncImageView casaqueImage;
    private TextView cote;
    private TextView coteTendance;
    private ImageView repereIcone;
    private TabPageIndicator tabIndicator;
    private ViewPager pager;

    @Override
    public String getGoogleAnalyticsPageName() {
        return "Cheval";
    }

    @Override
    public boolean hasTopBar() {
        return true;
    }

    @Override
    public int getActivityType() {
        return ActivityType.CHEVAL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reunion may be absent, and then its header rows keep their layout text; race and equipe
        // are used without a null check, so callers must supply both.
        reunion = getIntent().getParcelableExtra(REUNION_EXTRA);
        race = getIntent().getParcelableExtra(RACE_EXTRA);
        equipe = getIntent().getParcelableExtra(EQUIPE_EXTRA);

        if (reunion != null) {
            reunionTitle.setText(String.format(REUNION_TITLE, reunion.pmuNumber, reunion.hippodrome));
            reunionDate.setText(new SimpleDateFormat("dd-MM-yyyy").format(reunion.date));
        }
        courseTitle.setText(String.format(COURSE_TITLE, race.numPmu, race.name));

        // Numbers below 10 get a leading zero, so runner 7 named "Star" reads "07 - STAR".
        chevalName.setText(new StringBuilder().append(equipe.numero < 10 ? "0" : "").append(equipe.numero)
                .append(" - ").append(equipe.cheval.name.toUpperCase()).toString());

        // Oeilleres
        if (!TextUtils.isEmpty(equipe.oeilleres)) {
            // Oeilleres takes precedence, so when both fields are set only its icon is drawn, in
            // the right-hand slot; an unknown value makes getIdentifier return 0, which draws
            // nothing.
            chevalName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    getResources().getIdentifier(String.format(IMAGE_OEILLERES_NAME, equipe.oeilleres).toLowerCase(),
                            "drawable", getPackageName()), 0);
        // Deferre
        } else if (!TextUtils.isEmpty(equipe.deferre)) {
            chevalName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    getResources().getIdentifier(String.format(IMAGE_DEFERRE_NAME, equipe.deferre).toLowerCase(),
                            "drawable", getPackageName()), 0);
        }

        // Repere wins over isSpecialiste; with neither flag the icon is removed from the layout
        // (GONE), not just hidden.
        if (equipe.repere) {
            repereIcone.setImageResource(R.drawable.ic_cheval_repere);
        } else if (equipe.isSpecialiste) {
            repereIcone.setImageResource(R.drawable.ic_cheval_specialiste);
        } else {
            repereIcone.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(equipe.cote) || equipe.cote.equalsIgnoreCase(FALSE)) {
            cote.setText(R.string.na);
        } else {
            cote.setText(equipe.cote);
        }

        if (!TextUtils.isEmpty(equipe.coteTendance)) {
            coteTendance.setText(equipe.coteTendance);
            if (POSITIVE_COTE_VARIATION_SIGN.equals(equipe.coteTendance)) {
                coteTendance.setBackgroundResource(R.drawable.background_cote_indicator_red);
            } else if (NEGATIVE_COTE_VARIATION_SIGN.equals(equipe.coteTendance)) {
                coteTendance.setBackgroundResource(R.drawable.background_cote_indicator_green);
            } else if (EQUALS_COTE_VARIATION_SIGN.equals(equipe.coteTendance)) {
                coteTendance.setBackgroundResource(R.drawable.background_cote_indicator_orange);
            }
        }

        casaqueImage.setUrl(equipe.casaqueUrl);

        pager.setAdapter(new HorsePagerAdapter(this, this, equipe));
        // The adapter must already be set, since TabPageIndicator reads it to build the tabs and
        // rejects a pager without one.
        tabIndicator.setViewPager(pager);
    }

    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle data) {
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle data) {
        switch (workerType) {
            case GET_FIL_INFOS:
                Navigation.showFilInfos(data, (ScrollingTextView) findViewById(R.id.alerts_bar));
                break;

            default:
                break;
        }
    }

    @Override
    public void setContentView() {
        // Binds every view field that onCreate fills, so it must have run before those writes.
        setContentView(R.layout.layout_cheval_v2);

        reunionTitle = (TextView) findViewById(R.id.reunion);
        reunionDate = (TextView) findViewById(R.id.date);
        courseTitle = (TextView) findViewById(R.id.course);
        chevalName = (TextView) findViewById(R.id.cheval_name);
        cote = (TextView) findViewById(R.id.cote);
        coteTendance = (TextView) findViewById(R.id.cote_tendance);
        casaqueImage = (AsyncImageView) findViewById(R.id.casaque_picture);
        casaqueImage.setDefaultImageResource(R.drawable.ic_default_casaque);
        repereIcone = (ImageView) findViewById(R.id.repere_picture);
        tabIndicator = (TabPageIndicator) findViewById(R.id.tabPageIndicator);
        pager = (ViewPager) findViewById(R.id.viewPager);
    }

    /**
     * Generate the intent used to launch the activity
     * @param context the caller context
     * @param reunion the selected reunion
     * @param race the selected race
     * @param equipe the selected equipe
     * @return the intent used to launch the activity
     */
    public static Intent generateIntent(Context context, Reunion reunion, Race race, Equipe equipe) {
        // Extras go under the same private keys onCreate reads, so outside callers should start
        // the screen through this method.
        return new Intent(context, ChevalActivity.class)
                .putExtra(REUNION_EXTRA, reunion)
                .putExtra(RACE_EXTRA, race)
                .putExtra(EQUIPE_EXTRA, equipe);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.alert_item, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_alert) {
            // The stored list is comma-separated, and fewer than five entries (or an empty string)
            // allows another alert: "1,2,3,4" splits into 4 and passes, while "1,2,3,4,5" gives 5
            // and opens the limit dialog.
            String listeChevaux = getSharedPreferences("PREFS", MODE_PRIVATE).getString("liste_chevaux", "");
            boolean couldAlert = TextUtils.isEmpty(listeChevaux) || listeChevaux.split(",").length < 5;
            if (couldAlert) {
                try {
                    // checkDevice throws when the device cannot use push, which swaps the toast to
                    // the not-supported message; the registration request below is queued either
                    // way.
                    GCMRegistrar.checkDevice(this);
                    UiUtils.showToast(this, R.string.alerte_cheval_message);
                } catch (Exception e) {
                    UiUtils.showToast(this, R.string.alerts_push_not_supported);
                }
                final Bundle bundle = new Bundle();
                // The worker receives only the horse id, under "chevalId".
                bundle.putLong("chevalId", equipe.cheval.id);
                loadRequest(WorkerType.REGISTER_ALERT_CHEVAL, bundle);
            } else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.limit_alert_races).setPositiveButton(R.string.mon_compte_dialog_button,
                        new ChevalMonCompteClickListener(this))
                        .setNeutralButton(R.string.ok, new ChevalDismissListener(this)).show();
            }
        }
        // The parent handler still runs for every item, including after the alert action.
        return super.onOptionsItemSelected(item);
    }
}
