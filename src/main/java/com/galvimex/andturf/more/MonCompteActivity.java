/*
 * Account screen whose ViewPager pages come from AccountPagerAdapter, with a TabPageIndicator
 * above them. onCreate requests GET_PUSH_ALERTS. On success, each non-empty list of horse or race
 * alerts gets an adapter, an item-click listener that unregisters a single alert, and a remove
 * icon on its title, and then the tab indicator is refreshed. Tapping a title whose adapter has
 * rows asks for confirmation before that whole category is cleared. The cgu view opens the terms
 * page in WebActivity. When REGISTER_USER succeeds, the held form fields are saved to
 * AppPreferences and the loader is dismissed.
 */
package com.galvimex.andturf.more;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.foxykeep.datadroid.util.UiUtils;
import com.galvimex.andturf.R;
import com.galvimex.andturf.WebActivity;
import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.adapters.PushAlertChevalAdapter;
import com.galvimex.andturf.adapters.PushAlertCourseAdapter;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.helpers.AppPreferences;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class MonCompteActivity extends NetcoDataActivity
{
    private static final String MON_COMPTE = "MonCompte";
    private ViewPager pager;

    private TabPageIndicator tabIndicator;
    /**
     * Both adapters stay null until a non-empty list arrives. onClick relies on this to skip the
     * confirmation dialog when there is nothing to clear.
     */
    PushAlertCourseAdapter mAdapterCourses;

    PushAlertChevalAdapter mAdapterChevaux;
    /**
     * Both request callbacks dismiss it only when it is non-null and showing, so a REGISTER_USER
     * result is safe even if no loader was shown.
     */
    ProgressDialog loader;

    /**
     * These values are held until REGISTER_USER succeeds and are then saved to AppPreferences
     * exactly as they are. checkForm reads login.
     */
    String cp, name, prenom, login, phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(R.string.mon_compte_label);
        // The request bundle is null, so no parameters are passed with GET_PUSH_ALERTS.
        loadRequest(WorkerType.GET_PUSH_ALERTS, null);
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle data)
    {

        switch (workerType)
        {
            case GET_PUSH_ALERTS:
                // Either key may be absent, which gives null. The null and size checks below treat
                // null and empty the same way.
                ArrayList listCheval = data.getParcelableArrayList("ALERTS_CHEVAUX");
                ArrayList listCourse = data.getParcelableArrayList("ALERTS_COURSES");

                // When the horse list is absent or empty, the list gets no adapter and
                // mAdapterChevaux stays null. Its title then gets no remove icon, and tapping it
                // does nothing.
                if (listCheval != null && listCheval.size() != 0)
                {
                    ListView chevauxList = (ListView) findViewById(R.id.chevaux_list);
                    mAdapterChevaux = new PushAlertChevalAdapter(listCheval);
                    chevauxList.setAdapter(mAdapterChevaux);
                    chevauxList.setOnItemClickListener(new ChevalUnregisterListener(this, listCheval));
                    ((TextView) findViewById(R.id.chevaux_title)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_remove_alert, 0);
                }

                if (listCourse != null && listCourse.size() != 0)
                {
                    ListView coursesList = (ListView) findViewById(R.id.courses_list);
                    coursesList.setAdapter(new PushAlertCourseAdapter(listCourse));

                    ListView courseList = (ListView) findViewById(R.id.courses_list);
                    mAdapterCourses = new PushAlertCourseAdapter(listCourse);
                    courseList.setAdapter(mAdapterCourses);
                    courseList.setOnItemClickListener(new CourseUnregisterListener(this, listCourse));
                    ((TextView) findViewById(R.id.courses_title)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R
                            .drawable.ic_remove_alert, 0);
                }
                // Binding the pager again and calling notifyDataSetChanged makes TabPageIndicator
                // rebuild its tabs from the pager adapter once the lists are filled.
                tabIndicator.setViewPager(pager);
                tabIndicator.notifyDataSetChanged();
                break;
            case REGISTER_USER:
                // The fields are saved as they are held now. The toast confirms the save whether
                // or not a loader was showing.
                AppPreferences.saveRegistration(this, name, prenom, cp, phoneNumber, login);
                if (loader != null && loader.isShowing()) loader.dismiss();
                Toast.makeText(this, R.string.donnees_sauvegardees, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle data)
    {
        // A failed save keeps the stored values: the loader goes and the user is told.
        if (workerType == WorkerType.REGISTER_USER)
        {
            if (loader != null && loader.isShowing()) loader.dismiss();
            Toast.makeText(this, R.string.message_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setContentView()
    {
        setContentView(R.layout.layout_mon_compte);
        tabIndicator = (TabPageIndicator) findViewById(R.id.tabPageIndicator);
        pager = (ViewPager) findViewById(R.id.viewPager);
        pager.setAdapter(new AccountPagerAdapter(this, this));
        tabIndicator.setViewPager(pager);
    }

    @Override
    public boolean hasTopBar()
    {
        return true;
    }

    @Override
    public int getActivityType()
    {
        return ActivityType.MORE;
    }

    @Override
    public String getGoogleAnalyticsPageName()
    {
        return "MonCompte";
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Tapping chevaux_title or courses_title asks to clear that whole category, but only when
        // its adapter exists and has at least one row.
        if (v.getId() == R.id.chevaux_title)
        {
            if (mAdapterChevaux != null && mAdapterChevaux.getCount() != 0)
            {
                // Oui hands off to ClearChevalAlertsListener, and Annuler hands off to
                // DismissAlertDialogListener.
                new AlertDialog.Builder(this).setMessage(R.string.delete_horses_alerts_confirm).setPositiveButton(R
                        .string.oui, new ClearChevalAlertsListener(
                        this)).setNegativeButton(R.string.annuler, new DismissAlertDialogListener(this)).create().show();
            }
        }
        else if (v.getId() == R.id.courses_title)
        {
            if (mAdapterCourses != null && mAdapterCourses.getCount() != 0)
            {
                // Same confirmation for races, with ClearCourseAlertsListener on Oui and
                // DismissConfirmDialogListener on Annuler.
                new AlertDialog.Builder(this).setMessage(R.string.delete_courses_alerts_confirm).setPositiveButton(R
                        .string.oui, new ClearCourseAlertsListener(
                        this)).setNegativeButton(R.string.annuler, new DismissConfirmDialogListener(this)).create().show();
            }
        }
        else if (v.getId() == R.id.cgu) {
            // WebActivity receives the page address through its url extra.
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", "http://www.turf-partner.example/data_externe_iphone/pocketurf/cgv_android.html");
            startActivity(intent);
        }
    }

    /**
     * False for a null or empty login. Otherwise the login must also pass
     * UiUtils.isValidEmail.
     */
    protected boolean checkForm() {
        return !TextUtils.isEmpty(login) && UiUtils.isValidEmail(login);
    }
}
