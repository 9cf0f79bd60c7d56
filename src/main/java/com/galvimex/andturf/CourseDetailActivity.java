/*
 * Shows the details of one race, identified by a long race id passed in the launching intent,
 * along with an optional parcelable reunion. onCreate finishes the screen when the id is missing.
 * Otherwise it asks for GET_COURSE_DETAIL through loadRequest, and onRequestFinishedSuccess fills
 * the bound views from the returned Race. The view fields are set in setContentView and are used
 * both in onCreate and in the response handler. The race stored by that handler is later read by
 * onClick for the prono screen. The options menu registers a push alert for the race, capped by a
 * comma-separated list kept in shared preferences. The two prono buttons open premium screens or
 * explain why they are locked.
 */
package com.galvimex.andturf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.util.UiUtils;
import com.google.android.gcm.GCMRegistrar;
import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.adapters.EquipeListAdapter;
import com.galvimex.andturf.bo.Race;
import com.galvimex.andturf.bo.Reunion;
import com.galvimex.andturf.data.RequestBundles;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.AppPreferences;
import com.galvimex.andturf.helpers.Navigation;
import com.galvimex.andturf.pronosmart.PronosmartActivity;
import com.galvimex.andturf.views.ScrollingTextView;
import com.galvimex.asyncimageview.AsyncImageView;

import java.text.SimpleDateFormat;

public class CourseDetailActivity extends NetcoDataActivity {
    private static final String DEPART_TEXT = "D\u00e9part : %1$s";
    private static final String PARTANTS_TEXT = "Partants : %1$d";
    private static final String LENGTH_TEXT = "%1$d m\u00e8tres";
    private static final String COURSE_TITLE = "C%1$d   %2$s";
    private static final String REUNION_TITLE = "R%1$d - %2$s";
    private static final String GAINS_ALLOUES = "%1$d \u20ac";
    /**
     * The race's discipline, speciality and sub-speciality are concatenated with no separator to
     * name a drawable resource.
     */
    private static final String IMAGE_RESOURCE_NAME = "ic_cheval_%1$s%2$s%3$s";

    /**
     * RACE_EXTRA carries the race id as a long and REUNION_EXTRA a parcelable Reunion.
     * IS_QUINTE_EXTRA is a boolean that is read only when no reunion was passed.
     */
    public static final String REUNION_EXTRA = "ReunionExtra";
    public static final String RACE_EXTRA = "RaceExtra";
    public static final String IS_QUINTE_EXTRA = "isQuinteExtra";

    private TextView reunionDate;
    private TextView courseTitle;
    private TextView reunionTitle;
    private TextView courseDepart;
    private TextView courseGain;
    private ImageView courseImage;
    private AsyncImageView pictureHippodrome;
    private TextView courseLength;
    private TextView coursePartants;
    private ListView list;
    private ViewSwitcher switcher;
    private Button pronosButton;
    private Button pronosmartButton;
    private Button mHippodromeButton;
    /**
     * Tracks whether the hippodrome panel is shown. It starts false and is flipped on every
     * hippodrome button click.
     */
    private boolean mHippodromeVisible = false;

    /**
     * The reunion is optional and may stay null. The race is null until a successful detail
     * response sets it.
     */
    Reunion reunion;
    Race race;
    private long raceId;
    private boolean isQuinte;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, which the check below treats as invalid, so the screen
        // closes without sending any request.
        raceId = getIntent().getLongExtra(RACE_EXTRA, 0);
        reunion = getIntent().getParcelableExtra(REUNION_EXTRA);

        if (raceId <= 0) {
            finish();
            return;
        }
        // This relies on setContentView having bound reunionDate and reunionTitle before this
        // point.
        if (reunion != null) {
            reunionDate.setText(new SimpleDateFormat("dd-MM-yyyy").format(reunion.date));
            reunionTitle.setText(String.format(REUNION_TITLE, reunion.pmuNumber, reunion.hippodrome));
            // The quinte flag comes from the reunion when one is passed, and otherwise from the
            // intent extra, defaulting to false.
            isQuinte = reunion.quinte;
        } else {
            isQuinte = getIntent().getBooleanExtra(IS_QUINTE_EXTRA, false);
        }

        // Without a quinte the hippodrome button is removed from the layout, so its panel can
        // never be toggled.
        if (!isQuinte) {
            findViewById(R.id.button_hippodrome).setVisibility(View.GONE);
        }
        // Child 0 stays displayed until a successful detail response switches to child 1.
        switcher.setDisplayedChild(0);
        // The request carries the race id and the current premium flag. Its result comes back to
        // onRequestFinishedSuccess under GET_COURSE_DETAIL.
        loadRequest(WorkerType.GET_COURSE_DETAIL, RequestBundles.courseAlertArgs(raceId, AppPreferences.hasPremium(this)));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.alert_item, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_alert: {
                // This stays false unless the stored list is empty or short. For example,
                // "11,22,33" splits into 3 entries and allows the alert, while five entries block
                // it. The isEmpty check matters because splitting "" yields one element.
                boolean canAlert = false;
                // The registered races are stored as one comma-separated string in the private
                // "PREFS" file, and this method only reads it.
                final SharedPreferences prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
                final String liste = prefs.getString("liste_courses", "");
                // A new alert is allowed while fewer than five races are registered
                if (TextUtils.isEmpty(liste) || liste.split(",").length < 5) {
                    canAlert = true;
                }
                if (canAlert) {
                    // checkDevice throws when the device cannot use push. In both cases the
                    // registration request below is still sent, so the toast only reports which
                    // case applied.
                    try {
                        GCMRegistrar.checkDevice(this);
                        UiUtils.showToast(this, R.string.alerte_course_message);
                    } catch (Exception e) {
                        UiUtils.showToast(this, R.string.alerts_push_not_supported);
                    }
                    final Bundle bundle = new Bundle();
                    bundle.putLong("CourseId", raceId);
                    loadRequest(WorkerType.REGISTER_ALERT_COURSE, bundle);
                } else {
                    // When the limit is reached, no request is sent; the dialog offers the account
                    // screen or a plain dismissal.
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.limit_alert_races)
                            .setPositiveButton(R.string.mon_compte_dialog_button, new OpenAccountDialogListener(this))
                            .setNeutralButton(R.string.ok, new DismissDialogListener(this))
                            .show();
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.button_hippodrome:
                // To hide the panel, it goes GONE at once while the slide-out animations are
                // attached. The same Animation object is shared by the button, the buttons bar and
                // the switcher, so all three move together.
                if (mHippodromeVisible) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
                    Animation animationAlpha = AnimationUtils.loadAnimation(this, R.anim.slide_out_up_alpha);
                    final View hippodromePanel = findViewById(R.id.text_hippo);
                    hippodromePanel.setAnimation(animationAlpha);
                    mHippodromeButton.setAnimation(animation);
                    findViewById(R.id.buttonsBar).setAnimation(animation);
                    findViewById(R.id.switcher).setAnimation(animation);
                    hippodromePanel.setVisibility(View.GONE);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_down);
                    Animation animationAlpha = AnimationUtils.loadAnimation(this, R.anim.slide_in_down_alpha);
                    final View hippodromePanel = findViewById(R.id.text_hippo);
                    hippodromePanel.setAnimation(animationAlpha);
                    mHippodromeButton.setAnimation(animation);
                    findViewById(R.id.buttonsBar).setAnimation(animation);
                    findViewById(R.id.switcher).setAnimation(animation);
                    hippodromePanel.setVisibility(View.INVISIBLE);
                    animation.setAnimationListener(new HippodromeAnimationListener(this, hippodromePanel));
                }
                // The flag is flipped after either branch, so each click reverses the previous
                // one.
                mHippodromeVisible = !mHippodromeVisible;
                break;
            case R.id.btn_pronos:
                // The prono screen receives the whole Race parcel from the detail response, while
                // the pronosmart screen below gets only the race id.
                if (AppPreferences.hasPremium(this)) {
                    startActivity(new Intent(this, PronosActivity.class).putExtra("raceExtra", race));
                } else {
                    String message;
                    // The refusal text depends on whether the user has already registered.
                    if (AppPreferences.isRegistered(this)) {
                        message = getString(R.string.premium_needed_after_registration);
                    } else {
                        message = getString(R.string.premium_needed);
                    }
                    new AlertDialog.Builder(this)
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
                break;
            case R.id.btn_pronosmart:
                if (AppPreferences.hasPremium(this)) {
                    final Intent intent = new Intent(this, PronosmartActivity.class);
                    intent.putExtra("CourseIdExtra", raceId);
                    startActivity(intent);
                } else {
                    String message;
                    if (AppPreferences.isRegistered(this)) {
                        message = getString(R.string.premium_needed_after_registration);
                    } else {
                        message = getString(R.string.premium_needed);
                    }
                    new AlertDialog.Builder(this)
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                }
                break;
        }
    }

    @Override
    public void onRequestFinishedError(final WorkerType workerType, final Bundle resultData) {
    }

    @Override
    public void setContentView() {
        // The layout is inflated and every view field is bound here. The hippodrome and both prono
        // buttons route their clicks to onClick.
        setContentView(R.layout.layout_course_detail);
        courseImage = (ImageView) findViewById(R.id.coursePicture);
        reunionTitle = (TextView) findViewById(R.id.reunion_name);
        reunionDate = (TextView) findViewById(R.id.reunion_date);
        courseTitle = (TextView) findViewById(R.id.course_name);
        courseGain = (TextView) findViewById(R.id.course_gains);
        coursePartants = (TextView) findViewById(R.id.course_partants);
        courseDepart = (TextView) findViewById(R.id.course_hour);
        courseLength = (TextView) findViewById(R.id.course_length);
        list = (ListView) findViewById(R.id.list);
        switcher = (ViewSwitcher) findViewById(R.id.switcher);
        pronosButton = (Button) findViewById(R.id.btn_pronos);
        pronosmartButton = (Button) findViewById(R.id.btn_pronosmart);
        pronosmartButton.setOnClickListener(this);

        mHippodromeButton = (Button) findViewById(R.id.button_hippodrome);
        pictureHippodrome = (AsyncImageView) findViewById(R.id.hippodrome_picture);
        mHippodromeButton.setOnClickListener(this);

        // Premium users get a green prono button without an icon. Otherwise both buttons turn grey
        // with a padlock drawn at the right end, the third of the left, top, right, bottom
        // arguments.
        if (AppPreferences.hasPremium(this)) {
            pronosButton.setBackgroundResource(R.drawable.button_green_d);
            pronosButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            pronosButton.setBackgroundResource(R.drawable.button_grey_d);
            pronosButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cadenas, 0);
            pronosmartButton.setBackgroundResource(R.drawable.button_grey_d);
            pronosmartButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cadenas, 0);
        }
        pronosButton.setOnClickListener(this);
    }

    @Override
    public boolean hasTopBar() {
        return true;
    }

    @Override
    public int getActivityType() {
        return ActivityType.DETAIL;
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return "CourseDetail";
    }

    @Override
    public void onRequestFinishedSuccess(final WorkerType workerType,
            final Bundle resultData) {
        switch (workerType) {
            case GET_FIL_INFOS:
                // The ticker text is handed to Navigation for the scrolling alerts bar.
                Navigation.showFilInfos(resultData, (ScrollingTextView) findViewById(R.id.alerts_bar));
                break;
            case GET_COURSE_DETAIL:
                // The race is kept in a field so that onClick can pass it to the prono screen.
                race = resultData.getParcelable("result");
                if (race != null) {
                    // For a quinte race the top bar is set up again in highlight mode, using the
                    // first child of the content root.
                    if (race.hasQuinte) {
                        Navigation.setupTopBar(ActivityType.HIGHLIGHT, this, ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
                    }
                    // The runners feed the list. Row clicks go to a listener that receives this
                    // activity.
                    list.setAdapter(new EquipeListAdapter(this, race.runners));
                    list.setOnItemClickListener(new RunnerItemClickListener(this));
                    // Example: discipline "A", speciality "B" and sub-speciality "C" give
                    // "ic_cheval_ABC", then "ic_cheval_abc". A null field formats as the text
                    // "null".
                    final String runnerPicture = String.format(IMAGE_RESOURCE_NAME,
                            race.discipline, race.specialite, race.ssSpecialite).toLowerCase();
                    // getIdentifier returns 0 when no drawable has that name.
                    final int id = this.getResources().getIdentifier(runnerPicture,
                            "drawable", this.getPackageName());
                    courseImage.setImageResource(id);
                    // The reunion texts are written again here, with the same values as in
                    // onCreate.
                    if (reunion != null) {
                        reunionDate.setText(new SimpleDateFormat("dd-MM-yyyy").format(reunion.date));
                        reunionTitle.setText(String.format(REUNION_TITLE, reunion.pmuNumber, reunion.hippodrome));
                    }
                    // Example: numPmu 3 and name "Prix X" give "C3   Prix X", with three spaces.
                    // An allocGlobale of 50000 gives "50000 €".
                    courseTitle.setText(String.format(COURSE_TITLE, race.numPmu, race.name));
                    courseGain.setText(String.format(GAINS_ALLOUES, race.allocGlobale));
                    coursePartants.setText(String.format(PARTANTS_TEXT, race.nbPartants));
                    // The quoted h is a literal character, so a start at 14:05 shows "Départ :
                    // 14h05".
                    courseDepart.setText(String.format(DEPART_TEXT,
                            new SimpleDateFormat("HH'h'mm").format(race.date)));
                    courseLength.setText(String.format(LENGTH_TEXT, race.length));
                    pictureHippodrome.setUrl(race.parcoursImg);
                    // Only a non-null race reaches child 1. A null result shows the empty state on
                    // the switcher instead.
                    switcher.setDisplayedChild(1);
                } else {
                    UiUtils.showEmpty(switcher);
                }
        }

    }

}
