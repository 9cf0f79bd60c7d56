/*
 * Builds a two-child LinearLayout: a bold title read from the layout's attributes and a value view
 * filled by setText. Both children are created in the constructor, title first, so the title comes
 * before the value.
 */
package com.galvimex.andturf.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvimex.andturf.R;

/**
 * A title, given in layout XML by android:title, followed by a value set from code. The
 * orientation comes from the layout (horizontal by default).
 */
public class TextWithTitleView extends LinearLayout {

    private TextView mTitle;

    private TextView mText;

    public TextWithTitleView(Context context) {
        // With no attributes, the attribute block below is skipped and the title stays empty.
        this(context, null);
    }

    public TextWithTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitle = new TextView(context);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // 8 dp of right padding separates title and value: a density of 1.5 gives 12 px, and the
        // cast drops any fraction.
        mTitle.setPadding(0, 0, (int) (8 * getResources().getDisplayMetrics().density), 0);
        mText = new TextView(context);
        addView(mTitle);
        addView(mText);
        // recycle hands the TypedArray back to the system once the title has been read.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextWithTitleView);
            mTitle.setText(a.getString(R.styleable.TextWithTitleView_android_title));
            a.recycle();
        }
    }

    public void setText(String text) {
        mText.setText(text);
    }
}
