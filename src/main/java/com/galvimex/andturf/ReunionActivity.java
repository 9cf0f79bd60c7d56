/*
 * Shows one race meeting: a header with its number, racecourse and date, the list of its races,
 * and two premium-only panels of marked horses. The meeting comes from the launching intent or,
 * when that is absent, from the detail response. Only a known non-zero id lets the marked-horse
 * request run. Requests go through loadRequest, and their results arrive in
 * onRequestFinishedSuccess, which fills the list, the header and the panels by worker type.
 */
package com.galvimex.andturf;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.foxykeep.datadroid.util.UiUtils;
import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.adapters.CourseListAdapter;
import com.galvimex.andturf.bo.Reunion;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.AppPreferences;
import com.galvimex.andturf.helpers.Navigation;
import com.galvimex.andturf.views.ScrollingTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ReunionActivity extends NetcoDataActivity implements View.OnClickListener {

    public static final String REUNION_EXTRA = "ReunionExtra";
    /**
     * Header pattern: meeting 3 at racecourse X gives "R3 - X".
     */
    private static final String REUNION_TITLE = "R%1$d - %2$s";
    /**
     * Formats the meeting date as two-digit day, two-digit month and four-digit year separated by
     * dashes.
     */
    private final static SimpleDateFormat sDateFormat = new SimpleDateFormat("dd-MM-yyyy");

    private TextView reunionName;
    private TextView reunionDate;
    private TextView chevalReunion;
    private TextView chevauxRepere;

    private ViewSwitcher repereSwitch;
    private ViewSwitcher reunionSwitch;
    private ViewSwitcher switcher;
    Reunion reunion;

    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        reunion = getIntent().getParcelableExtra(REUNION_EXTRA);

        // Without an extra the id stays 0. The detail is still requested, but the marked horses
        // wait until the response supplies the meeting.
        long reunionId = 0;
        if (reunion != null) {
            reunionDate.setText(sDateFormat.format(reunion.date));
            reunionName.setText(String.format(REUNION_TITLE, reunion.pmuNumber, reunion.hippodrome));
            reunionId = reunion.id;
        }

        updateData(reunionId);
    }

    private void updateData(long reunionId) {
        // Shows the switcher's first child while the detail loads; a result switches it to the
        // second child or to the empty state.
        switcher.setDisplayedChild(0);
        final Bundle b = new Bundle();
        b.putLong("ReunionId", reunionId);
        loadRequest(WorkerType.GET_REUNION_DETAIL, b);

        loadChevauxReperes(reunionId);
    }

    private void loadChevauxReperes(long reunionId) {
        // Zero means no known meeting; non-premium users never request the marked horses.
        if (reunionId != 0 && AppPreferences.hasPremium(this)) {
            final Bundle b = new Bundle();
            b.putLong("ReunionId", reunionId);
            loadRequest(WorkerType.GET_CHEVAUX_REPERES, b);
        }
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {
        switch (workerType) {
            case GET_REUNION_DETAIL:
                ArrayList data = resultData.getParcelableArrayList("result");
                // The adapter is created on the first result and reused afterwards, so later
                // reloads only replace its races.
                if (list.getAdapter() == null) {
                    list.setAdapter(new CourseListAdapter(this, data));
                } else {
                    ((CourseListAdapter) list.getAdapter()).setRaces(data);
                }

                // Opened without an extra: the meeting comes from the response, and only now is
                // its id known for the marked-horse request.
                if (reunion == null) {
                    reunion = resultData.getParcelable("ReunionResult");
                    if (reunion != null) {
                        loadChevauxReperes(reunion.id);
                    }
                }

                if (reunion != null) {
                    reunionDate.setText(sDateFormat.format(reunion.date));
                    reunionName.setText(String.format(REUNION_TITLE, reunion.pmuNumber, reunion.hippodrome));
                    switcher.setDisplayedChild(1);
                } else {
                    // Neither the intent nor the response gave a meeting, so the switcher shows
                    // its empty state instead of the list.
                    UiUtils.showEmpty(switcher);
                }

                break;

            case GET_FIL_INFOS:
                Navigation.showFilInfos(resultData,
                        (ScrollingTextView) findViewById(R.id.alerts_bar));
                break;

            case GET_CHEVAUX_REPERES:
                final String reperes = resultData.getString("reperes");
                final String chevalReunionText = resultData.getString("reunion");
                // Premium is checked again when the result arrives, so for a user without premium
                // the locked panels stay as they are.
                if (AppPreferences.hasPremium(this)) {

                    // Empty or null texts show a dash placeholder.
                    chevalReunion.setText(!TextUtils.isEmpty(chevalReunionText) ? chevalReunionText : "-");
                    chevauxRepere.setText(!TextUtils.isEmpty(reperes) ? reperes : "-");

                    // The tap handler depends on content: an empty list gets
                    // ReunionRepereClickListener, and a filled one gets ReunionAlertClickListener
                    // with the text.
                    if (TextUtils.isEmpty(reperes)) {
                        findViewById(R.id.linearReperes).setOnClickListener(new ReunionRepereClickListener(this));
                    } else {
                        findViewById(R.id.linearReperes).setOnClickListener(new ReunionAlertClickListener(
                                this, reperes));
                    }

                    if (TextUtils.isEmpty(chevalReunionText)) {
                        findViewById(R.id.linearReunion).setOnClickListener(new ReunionNoChevalClickListener(this));
                    } else {
                        findViewById(R.id.linearReunion).setOnClickListener(new ReunionChevalAlertClickListener(
                                this, chevalReunionText));
                    }

                    // Showing child 0 of both lock switchers reverses the child 1 selected for
                    // non-premium users in setContentView.
                    reunionSwitch.setDisplayedChild(0);
                    repereSwitch.setDisplayedChild(0);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.layout_reunion);

        reunionName = (TextView) findViewById(R.id.reunion_name);
        reunionDate = (TextView) findViewById(R.id.reunion_date);
        chevalReunion = (TextView) findViewById(R.id.cheval_reunion);
        chevauxRepere = (TextView) findViewById(R.id.chevaux_repere);
        repereSwitch = (ViewSwitcher) findViewById(R.id.repere_lock);
        reunionSwitch = (ViewSwitcher) findViewById(R.id.reunion_lock);
        switcher = (ViewSwitcher) findViewById(R.id.switcher);
        list = (ListView) findViewById(R.id.list);
        list.setOnItemClickListener(new RaceItemClickListener(this));

        // Non-premium users start on child 1 of both lock switchers; a later marked-horse result
        // switches back only when premium holds.
        if (!AppPreferences.hasPremium(this)) {
            reunionSwitch.setDisplayedChild(1);
            repereSwitch.setDisplayedChild(1);
        }
    }

    @Override
    public boolean hasTopBar() {
        return true;
    }

    @Override
    public int getActivityType() {
        // The activity type follows how the screen was opened: DETAIL with a meeting extra,
        // TYPE_QUINTE without one.
        return getIntent().getParcelableExtra(REUNION_EXTRA) != null ? ActivityType.DETAIL : ActivityType.TYPE_QUINTE;
    }

    @Override
    public String getGoogleAnalyticsPageName() {
        return "ReunionDetail";
    }
}
