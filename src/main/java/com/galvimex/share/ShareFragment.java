/*
 * Builds a share screen with a header, a footer and a row, each showing a fixed image and text,
 * above a list of every activity that accepts a plain-text ACTION_SEND. Facebook, Twitter, Gmail
 * and Google+ are listed first. Tapping a list entry sends the app name and Play Store link to
 * that entry's package through a chooser, except Facebook, which gets the link alone. The header
 * opens the app's Play Store page, the footer opens a configured URL, and the row starts a
 * feedback mail that carries the device, Android and app versions. mInfos, filled in
 * onViewCreated, is the same list the adapter shows, so a list position indexes it directly.
 */
package com.galvimex.share;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvimex.res.DrawableIds;
import com.galvimex.res.LayoutIds;
import com.galvimex.res.Strings;
import com.galvimex.res.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ShareFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * %s receives the app's own package name in getPlayStoreLink.
     */
    public static final String BASE_PLAY_STORE = "https://play.google.com/store/apps/details?id=%s";

    public static final String CARRIER_RETURN = "\n";

    /**
     * MIME type set only on the feedback intent in onClick. The share intents use TEXT_PLAIN.
     */
    public static final String PLAIN_TEXT = "plain/text";

    public static final String TEXT_PLAIN = "text/plain";

    private static final String COM_FACEBOOK_KATANA = "com.facebook.katana";

    private static final String COM_TWITTER_ANDROID = "com.twitter.android";

    private static final String COM_GOOGLE_ANDROID_GM = "com.google.android.gm";

    private static final String GOOGLE_PLUS = "com.google.android.apps.plus";

    /**
     * Share targets in display order. It is null until onViewCreated has run, and onItemClick
     * depends on it.
     */
    private List<ResolveInfo> mInfos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.LAYOUT_FRAGMENT, container, false);
    }

    /**
     * parent must contain views with the ids image and text. Otherwise findViewById returns null
     * and the setter call throws.
     */
    protected void setImageAndText(View parent, int imageRes, String value) {
        ImageView image = (ImageView) parent.findViewById(ViewIds.image);
        TextView text = (TextView) parent.findViewById(ViewIds.text);
        image.setImageResource(imageRes);
        text.setText(value);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View header = view.findViewById(ViewIds.VIEW_HEADER);
        setImageAndText(header, DrawableIds.DRAWABLE_BACKGROUND, getString(Strings.SHARE_HEADER_TEXT));

        View footer = view.findViewById(ViewIds.VIEW_FOOTER);
        setImageAndText(footer, DrawableIds.DRAWABLE_BORDER, getString(Strings.SHARE_FOOTER_TEXT));

        View row = view.findViewById(ViewIds.VIEW_ROW);
        setImageAndText(row, DrawableIds.DRAWABLE_ICON, getString(Strings.SHARE_ROW_TEXT));

        header.setOnClickListener(this);
        footer.setOnClickListener(this);
        row.setOnClickListener(this);

        ListView list = (ListView) view.findViewById(ViewIds.list);
        // This probe intent is never started. It only asks the PackageManager which activities
        // accept a plain-text send.
        Intent testIntent = new Intent(Intent.ACTION_SEND);
        testIntent.putExtra(Intent.EXTRA_SUBJECT, getSubject());
        testIntent.putExtra(Intent.EXTRA_TEXT, getText());
        testIntent.setType(TEXT_PLAIN);
        List<ResolveInfo> infos = getActivity().getPackageManager().queryIntentActivities(testIntent, 0);

        mInfos = new ArrayList<ResolveInfo>();
        List<ResolveInfo> others = new ArrayList<ResolveInfo>();
        ResolveInfo facebook = null;
        ResolveInfo twitter = null;
        ResolveInfo gmail = null;
        ResolveInfo gplus = null;
        // Each of the four known packages keeps only its last matching activity. Every other match
        // is kept in query order.
        for (ResolveInfo info : infos) {
            String pkg = info.activityInfo.packageName;
            if (pkg.equals(COM_FACEBOOK_KATANA)) {
                facebook = info;
            } else if (pkg.equals(COM_TWITTER_ANDROID)) {
                twitter = info;
            } else if (pkg.equals(COM_GOOGLE_ANDROID_GM)) {
                gmail = info;
            } else if (pkg.equals(GOOGLE_PLUS)) {
                gplus = info;
            } else {
                others.add(info);
            }
        }

        // Fixed order with absent apps skipped. For example, if only Gmail and two other apps
        // match, the list is Gmail, then the two others.
        if (facebook != null) {
            mInfos.add(facebook);
        }
        if (twitter != null) {
            mInfos.add(twitter);
        }
        if (gmail != null) {
            mInfos.add(gmail);
        }
        if (gplus != null) {
            mInfos.add(gplus);
        }

        mInfos.addAll(others);

        // The adapter gets this same list, which keeps its rows aligned with the mInfos lookups in
        // onItemClick.
        list.setAdapter(new ShareTargetAdapter(getActivity().getPackageManager(), mInfos));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResolveInfo info = mInfos.get(position);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String packageName = info.activityInfo.packageName;
        // Limits resolution to the tapped entry's package, not to its exact activity.
        shareIntent.setPackage(packageName);
        if (packageName.equals(COM_FACEBOOK_KATANA)) {
            // Facebook receives only the Play Store link, with no subject.
            shareIntent.putExtra(Intent.EXTRA_TEXT, getPlayStoreLink());
        } else {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getSubject());
            shareIntent.putExtra(Intent.EXTRA_TEXT, getText());
        }
        shareIntent.setType(TEXT_PLAIN);
        startActivity(Intent.createChooser(shareIntent, getString(Strings.SHARE_CHOOSER_TITLE)));
    }

    private String getText() {
        // Strings.SHARE_TEXT is a format that takes the app name and then the Play Store link.
        return getString(Strings.SHARE_TEXT, getAppName(), getPlayStoreLink());
    }

    private String getSubject() {
        return getString(Strings.SHARE_SUBJECT, getAppName());
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. A click from any other view does nothing.
        if (v.getId() == ViewIds.VIEW_FOOTER) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(Strings.FOOTER_LINK_URL)));
            startActivity(intent);
        } else if (v.getId() == ViewIds.VIEW_ROW) {
            String emails[] = new String[1];
            emails[0] = getString(Strings.FEEDBACK_EMAIL);
            // If the package lookup throws, the catch swallows it. subject then stays null,
            // version stays empty and versionCode stays 0.
            String subject = null;
            PackageInfo pInfo;
            String version = "";
            int versionCode = 0;

            try {
                pInfo = getActivity().getPackageManager().getPackageInfo(this.getActivity().getPackageName(), 0);
                version = pInfo.versionName;
                versionCode = pInfo.versionCode;
                ApplicationInfo appInfos = pInfo.applicationInfo;
                subject = getString(Strings.FEEDBACK_SUBJECT,
                        getActivity().getPackageManager().getApplicationLabel(appInfos));
            } catch (Exception ex) {
            }
            String hook = CARRIER_RETURN;
            StringBuilder bodyBuilder = new StringBuilder();
            // The body is two newlines, then the device model, Android release and app version
            // lines, each followed by a newline, then one more newline.
            bodyBuilder.append(hook).append(hook).append(getString(Strings.DEVICE_MODEL_FORMAT, Build.MODEL))
                    .append(hook).append(getString(Strings.ANDROID_VERSION_FORMAT, Build.VERSION.RELEASE)).append(hook)
                    .append(getString(Strings.APP_VERSION_FORMAT, version, versionCode)).append(hook).append(hook);

            String body = bodyBuilder.toString();

            Intent feedback = new Intent(Intent.ACTION_SEND);
            // EXTRA_EMAIL takes a String array, which is why emails is a one-element array.
            feedback.putExtra(Intent.EXTRA_EMAIL, emails);
            feedback.putExtra(Intent.EXTRA_SUBJECT, subject);
            feedback.putExtra(Intent.EXTRA_TEXT, body);
            feedback.setType(PLAIN_TEXT);
            startActivity(feedback);
        } else if (v.getId() == ViewIds.VIEW_HEADER) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getPlayStoreLink()));
            startActivity(intent);
        }
    }

    /**
     * Returns an empty label when this app's own package can't be found.
     */
    protected CharSequence getAppName() {
        PackageManager pm = getActivity().getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(getActivity().getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            ai = null;
        }
        return (ai != null ? pm.getApplicationLabel(ai) : "");
    }

    protected String getPlayStoreLink() {
        // Dereferences getActivity(), so this call, like getAppName, getText and getSubject, needs
        // the fragment to be attached.
        return String.format(BASE_PLAY_STORE, getActivity().getPackageName());
    }

}
