/*
 * Shows one alert article passed in the launching intent, with share buttons and a bounded text
 * zoom. setContentView binds the views and routes their clicks to onClick. onCreate then fills
 * date, title and body from the Article and records the starting size used as the zoom reference.
 * Of the request callbacks, only a GET_FIL_INFOS success does anything, updating the scrolling
 * alerts bar.
 */
package com.galvimex.andturf;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvimex.andturf.abstracts.ActivityType;
import com.galvimex.andturf.abstracts.NetcoDataActivity;
import com.galvimex.andturf.bo.Article;
import com.galvimex.andturf.helpers.Navigation;
import com.galvimex.andturf.helpers.ShareIntents;
import com.galvimex.andturf.data.WorkerType;
import com.galvimex.andturf.views.ScrollingTextView;

import java.text.SimpleDateFormat;

public class AlertesDetailActivity extends NetcoDataActivity implements View.OnClickListener {
    public static final String ARTICLE_EXTRA = "ArticleExtra";

    /**
     * Number of FONT_SIZE_INCREMENT steps allowed above or below the reference size.
     */
    private static final int MAX_ZOOM_TIMES = 4;
    /**
     * Step per zoom click; setTextSize is called with COMPLEX_UNIT_PX, so this is in raw pixels,
     * not sp.
     */
    private static final float FONT_SIZE_INCREMENT = 2;

    private Article article;
    private TextView date;
    private TextView title;
    private TextView text;
    private ImageView mail;
    private ImageView twitter;
    private ImageView facebook;
    private ImageView zoomIn;
    private ImageView zoomOut;

    /**
     * Reference size in pixels for both zoom bounds, taken from the title view once in onCreate.
     */
    private float initialTextSize;

    @Override
    public String getGoogleAnalyticsPageName() {
        return "Alerte_Detail";
    }

    @Override
    public boolean hasTopBar() {
        return true;
    }

    @Override
    public int getActivityType() {
        return ActivityType.ALERTE_DETAIL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an article there is nothing to show, and later clicks would dereference a null
        // article, so the activity closes at once.
        if (getIntent().getParcelableExtra(ARTICLE_EXTRA) == null) {
            finish();
            return;
        }

        article = getIntent().getParcelableExtra(ARTICLE_EXTRA);

        // The date row keeps its layout text when the article has no date.
        if (article.getDate() != null) {
            date.setText(new SimpleDateFormat("yyyy-MM-dd - HH:mm").format(article.getDate()));
        }
        // Title and content are treated as HTML, so tags in them are rendered rather than shown.
        title.setText(Html.fromHtml(article.getTitle()));
        text.setText(Html.fromHtml(article.getContent()));
        initialTextSize = title.getTextSize();
    }

    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle data) {
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle data) {
        switch (workerType) {
            case GET_FIL_INFOS:
                // Relies on the layout holding a ScrollingTextView with id alerts_bar.
                Navigation.showFilInfos(data, (ScrollingTextView) findViewById(R.id.alerts_bar));
                break;

            default:
                break;
        }
    }

    @Override
    public void setContentView() {
        // The view fields below stay null until this runs, and onCreate writes to them.
        setContentView(R.layout.layout_alertes_detail);
        date = (TextView) findViewById(R.id.date);
        title = (TextView) findViewById(R.id.title);
        text = (TextView) findViewById(R.id.text);

        facebook = (ImageView) findViewById(R.id.facebook);
        twitter = (ImageView) findViewById(R.id.twitter);
        mail = (ImageView) findViewById(R.id.mail);
        zoomIn = (ImageView) findViewById(R.id.zoom_in);
        zoomOut = (ImageView) findViewById(R.id.zoom_out);

        facebook.setOnClickListener(this);
        twitter.setOnClickListener(this);
        mail.setOnClickListener(this);
        zoomIn.setOnClickListener(this);
        zoomOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mail:
                // All three share actions send the article's raw title and content, not the
                // HTML-rendered text.
                startActivity(ShareIntents.buildEmailChooser(this, article.getTitle(), article.getContent()));
                break;
            case R.id.twitter:
                startActivity(ShareIntents.buildTwitterIntent(this, article.getTitle(), article.getContent()));
                break;
            case R.id.facebook:
                startActivity(ShareIntents.buildFacebookIntent(this, article.getTitle(), article.getContent()));
                break;

            case R.id.zoom_in:
                // Zoom-in only acts while the size is below reference + 8 px (2 × 4); each click
                // adds 2 px and re-shows zoom-out.
                if (text.getTextSize() < initialTextSize + (FONT_SIZE_INCREMENT * MAX_ZOOM_TIMES)) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() + FONT_SIZE_INCREMENT);
                    // Hides zoom-in once the cap is reached. With a 20 px base, reaching 28 px
                    // hides it.
                    if (text.getTextSize() >= initialTextSize + (FONT_SIZE_INCREMENT * MAX_ZOOM_TIMES)) {
                        findViewById(R.id.zoom_in).setVisibility(View.INVISIBLE);
                    }
                    findViewById(R.id.zoom_out).setVisibility(View.VISIBLE);
                }
                break;
            case R.id.zoom_out:
                // Mirrors zoom-in. With a 20 px reference, clicks step 18, 16, 14, 12, and
                // zoom-out hides at 12 px, the lower cap.
                if (text.getTextSize() > initialTextSize - (FONT_SIZE_INCREMENT * MAX_ZOOM_TIMES)) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() - FONT_SIZE_INCREMENT);
                    if (text.getTextSize() <= initialTextSize - (FONT_SIZE_INCREMENT * MAX_ZOOM_TIMES)) {
                        findViewById(R.id.zoom_out).setVisibility(View.INVISIBLE);
                    }
                    findViewById(R.id.zoom_in).setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Any other view id is left to the parent activity's click handling.
                super.onClick(v);
                break;
        }
    }
}
