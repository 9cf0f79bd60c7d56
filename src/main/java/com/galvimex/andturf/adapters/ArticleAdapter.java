/*
 * Binds each Article row in a LoadMoreAdapter list to a formatted date and a title rendered from
 * HTML. The base class supplies the list through getItems and calls getItemView for article rows.
 */
package com.galvimex.andturf.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvimex.andturf.R;
import com.galvimex.andturf.abstracts.LoadMoreAdapter;
import com.galvimex.andturf.bo.Article;

import java.text.SimpleDateFormat;

public final class ArticleAdapter extends LoadMoreAdapter<Article> {
    private final Context mContext;

    /**
     * The quoted parts are literal text, so the output is year-month-day, then " - ", then a
     * 24-hour hour:minute.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy'-'MM'-'dd' - 'HH':'mm");

    public ArticleAdapter(Context aContext) {
        super(aContext);
        mContext = aContext;
    }

    @Override
    protected final View getItemView(int position, View convertView) {
        Article article = getItems().get(position);

        if (convertView == null) {
            // A recycled row skips the inflate and only has its two texts reset below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_alertes, null);
        }

        ((TextView) convertView.findViewById(R.id.date)).setText(dateFormat.format(article.getDate()));
        ((TextView) convertView.findViewById(R.id.title)).setText(Html.fromHtml(article.getTitle()));

        return convertView;
    }

}
