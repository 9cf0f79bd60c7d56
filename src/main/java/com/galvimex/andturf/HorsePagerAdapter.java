/*
 * Builds the two pages of a horse detail pager from one Equipe. Page 0 shows the horse with its
 * team and form, and page 1 shows its race record. Each page is inflated on demand in
 * instantiateItem, filled only when an equipe was given, and added to the container. getPageTitle
 * supplies matching titles from the activity's string resources. Any other position gets a blank
 * view and the default title.
 */
package com.galvimex.andturf;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvimex.andturf.bo.Equipe;
import com.galvimex.andturf.views.TextWithTitleView;

final class HorsePagerAdapter extends PagerAdapter {
    final ChevalActivity chevalActivity;
    private final Context mContext;
    private final Equipe equipe;

    public HorsePagerAdapter(ChevalActivity activity, Context context, Equipe equipe) {
        chevalActivity = activity;
        this.equipe = equipe;
        mContext = context;
    }

    @Override
    public int getCount() {
        // Fixed at two pages; instantiateItem and getPageTitle each handle positions 0 and 1 and
        // fall back for anything else.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // The page object is the view itself, since instantiateItem returns the view it added.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        switch (position) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_page_cheval, null);

                // With a null equipe the page is still shown, just left unfilled; inside this
                // block equipe.cheval is read without a check, so it must be set whenever equipe
                // is.
                if (equipe != null) {
                    ((TextWithTitleView) view.findViewById(R.id.jockey)).setText(equipe.jockey);
                    ((TextWithTitleView) view.findViewById(R.id.entraineur)).setText(equipe.entraineur);
                    ((TextWithTitleView) view.findViewById(R.id.proprietaire)).setText(
                            equipe.proprietaire);
                    ((TextWithTitleView) view.findViewById(R.id.sexe)).setText(
                            equipe.cheval.sexe);
                    ((TextWithTitleView) view.findViewById(R.id.age)).setText(
                            equipe.cheval.age + " ans");
                    ((TextWithTitleView) view.findViewById(R.id.robe)).setText(
                            equipe.cheval.robe);
                    ((TextWithTitleView) view.findViewById(R.id.handicap)).setText(
                            equipe.handicap);
                    ((TextWithTitleView) view.findViewById(R.id.pere)).setText(
                            equipe.cheval.pere);
                    ((TextWithTitleView) view.findViewById(R.id.mere)).setText(
                            equipe.cheval.mere);
                    ((TextWithTitleView) view.findViewById(R.id.musique)).setText(
                            equipe.musique);
                }

                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_page_palmares, null);

                // Counts are shown as plain integers and gains with a euro sign appended, e.g.
                // gains of 12500 show as 12500€.
                if (equipe != null) {
                    ((TextView) view.findViewById(R.id.courses)).setText(
                            Integer.toString(equipe.cheval.courses));
                    ((TextView) view.findViewById(R.id.victoires)).setText(
                            Integer.toString(equipe.cheval.victoires));
                    ((TextView) view.findViewById(R.id.quinte)).setText(
                            Integer.toString(equipe.cheval.quinte));
                    ((TextView) view.findViewById(R.id.place)).setText(
                            Integer.toString(equipe.cheval.place));
                    ((TextView) view.findViewById(R.id.top5)).setText(
                            Integer.toString(equipe.cheval.top5));
                    ((TextView) view.findViewById(R.id.gains)).setText(
                            Long.toString(equipe.cheval.gains) + "€");
                    ((TextView) view.findViewById(R.id.gains_moyens)).setText(
                            Long.toString(equipe.cheval.gainsMoyens) + "€");
                    // Turns a fraction into a percentage truncated to two decimals: reussite
                    // 0.123456 gives 1234.56, cast to int as 1234, then 12.34, shown as 12.34%;
                    // the cast truncates toward zero rather than rounding.
                    final double reussite = 
                        ((int) (equipe.cheval.reussite * 10000.0)) / 100.0;
                    ((TextView) view.findViewById(R.id.reussite)).setText(
                            Double.toString(reussite) + "%");
                }

                break;
            default:
                // Positions past 1 fall outside getCount, but still get a blank view so the pager
                // always has something to attach.
                view = new View(mContext);
                break;
        }

        // The view is inserted at child index 0 and also returned, so isViewFromObject can match
        // it to this page.
        container.addView(view, 0);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = null;

        if (position == 0) {
            title = chevalActivity.getString(R.string.cheval);
        } else if (position == 1) {
            title = chevalActivity.getString(R.string.palmares);
        } else {
            // Falls back to PagerAdapter's default title for positions other than 0 and 1.
            title = super.getPageTitle(position);
        }

        return title;
    }

}
