/*
 * A PopupWindow that shows a text tooltip next to an anchor view, on whichever side of the anchor
 * has more vertical room. Its arrow is shifted to point at the anchor's centre, and its enter
 * animation is chosen by side and horizontal zone. The constructor caches screen size, margin and
 * the inflated layout; setText and enableAutoHide configure the popup, and showAtAnchor measures,
 * positions and shows it. With auto-hide, a DismissTask posted on mHandler dismisses it later, and
 * DismissListener removes that task when the popup closes first.
 */
package com.galvimex.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class TooltipPopup extends PopupWindow {
    private static final int SPECIFICATION_SET = 0x2;
    /**
     * Reused buffer for the anchor's screen position.
     */
    private final int[] location;
    private final Rect anchorRect;
    /**
     * One shared instance, so the dismiss listener's removeCallbacks matches the posted task.
     */
    Runnable dismissTask = new DismissTask(this);
    private Context mContext;
    private boolean enabled;
    private int margin;
    private int mScreenWidth;
    private int screenHeight;
    private String text;
    private TextView mTextView;
    private int yOffset;
    private int specFlags;  // bit pattern using the specification flag defined above.
    private boolean hasText;
    private boolean isAbove;
    Handler mHandler;

    private boolean autoHide;
    /**
     * Milliseconds before auto-hide dismisses; set to 5000 in the constructor.
     */
    private int hideDelay;

    public TooltipPopup(Context context) {
        super(context);
        this.location = new int[2];
        this.anchorRect = new Rect();
        mContext = context;
        this.enabled = true;

        this.margin = mContext.getResources().getDimensionPixelSize(DimenRes.tooltipMargin);

        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Screen size is read once here and used by every later placement.
        mScreenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();

        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        this.setContentView(layoutInflater.inflate(TooltipLayoutRes.tooltipLayout, null));

        mTextView = (TextView) getContentView().findViewById(TooltipIdRes.tooltipText);
        mHandler = new Handler();

        autoHide = false;
        hideDelay = 5000;
    }

    /**
     * Tells the dialog to automatically hide after some time
     */
    public final void enableAutoHide() {
        autoHide = true;
    }

    /**
     * Sets the text that will be set in the TextView contained inside the
     * tooltip. This can be called, if there's a need to change the text
     * dynamically. The text shouldn't be empty
     *
     * @param text The string that you want to be displayed in the TextView on
     *             the tooltip.
     */
    public final void setText(String text) {
        // Empty or null text is ignored, keeping any earlier text.
        if (!TextUtils.isEmpty(text)) {
            this.text = text;
            hasText = true;
        }
    }

    /**
     * Displays the tooltip
     *
     * @param anchor The view that the tooltip should be attached to.
     */
    public final void showAtAnchor(View anchor) {
        View rootView = this.getContentView();
        if (rootView == null) {
            throw new IllegalStateException("You need to set the content view using the setContentView method");
        }

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        anchor.getLocationOnScreen(location);

        anchorRect.set(location[0], location[1],
                location[0] + anchor.getWidth(),
                location[1] + anchor.getHeight());

        rootView.setLayoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));

        // Measured at the full screen width to get the height used for vertical placement.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(mScreenWidth, View.MeasureSpec.EXACTLY),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        final int rootHeight = rootView.getMeasuredHeight();

        final int distanceAbove = anchorRect.top;
        final int distanceBelow = screenHeight - anchorRect.bottom;

        // Ties go below. Example: an anchor spanning 800 to 900 on a 1920 screen gives 800 above
        // and 1020 below, so the tooltip goes below.
        final boolean isAbove = distanceAbove > distanceBelow;

        // compute the vertical offset
        final int yOffset = isAbove ? anchorRect.top - rootHeight + margin
                : anchorRect.bottom - margin;

        // The margin pulls the tooltip toward the anchor on both sides: placed above with top 800,
        // height 200 and margin 10, y = 610; placed below with bottom 900, y = 890.
        this.yOffset = yOffset;
        this.isAbove = isAbove;
        specFlags |= SPECIFICATION_SET;

        if ((specFlags & SPECIFICATION_SET) != SPECIFICATION_SET) {
            throw new IllegalStateException(
                    "onMeasureAndLayout() did not set the widget specification by calling"
                            + " setWidgetSpecs()");
        }

        if (hasText) {
            mTextView.setText(text);
        }

        TextView textView = (TextView) rootView.findViewById(TooltipIdRes.tooltipText);
        textView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Arrow position within the text, half the text width by default and changed when the text
        // centred on the anchor would cross a screen edge. With a 1080 screen and 400-wide text,
        // centre 1000 gives 1000+200 > 1080, so the offset is 1400-1080 = 320. Centre 100 gives
        // 100-200 < 0, so the offset is 100.
        int tooltipXOffset = textView.getMeasuredWidth() / 2;

        if (this.anchorRect.centerX() + (textView.getMeasuredWidth() / 2) > mScreenWidth) {
            tooltipXOffset = (this.anchorRect.centerX() + textView.getMeasuredWidth()) - mScreenWidth;
        } else if (this.anchorRect.centerX() - (textView.getMeasuredWidth() / 2) < 0) {
            tooltipXOffset = this.anchorRect.centerX();
        }

        View root = getContentView();
        int arrow = isAbove ? TooltipIdRes.arrowAbove : TooltipIdRes.arrowBelow;

        View arrowView = root.findViewById(arrow);
        View arrowDown = root.findViewById(TooltipIdRes.arrowBelow);
        View arrowUp = root.findViewById(TooltipIdRes.arrowAbove);

        // the arrow view is shifted using padding, configure the one to be
        // shown
        if (arrow == TooltipIdRes.arrowBelow) {
            arrowDown.setVisibility(View.VISIBLE);
            arrowUp.setVisibility(View.INVISIBLE);
        } else if (arrow == TooltipIdRes.arrowAbove) {
            arrowDown.setVisibility(View.INVISIBLE);
            arrowUp.setVisibility(View.VISIBLE);
        }

        // Padding is cleared first so the measured width excludes a shift left from an earlier
        // show.
        arrowView.setPadding(0, 0, 0, 0);
        arrowView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Left padding that centres the arrow on tooltipXOffset.
        int loc = tooltipXOffset - (arrowView.getMeasuredWidth() / 2);

        arrowView.setPadding(loc, 0, 0, 0);

        int xCenter = this.anchorRect.centerX();

        // Quarter-screen zones: on a 1080 screen, a centre at or below 270 is left and at or above
        // 810 is right.
        if (xCenter <= mScreenWidth / 4) {
            this.setAnimationStyle(isAbove ? AnimStyleRes.animAboveLeft : AnimStyleRes.animBelowLeft);
        } else if (xCenter >= (3 * mScreenWidth / 4)) {
            this.setAnimationStyle(isAbove ? AnimStyleRes.animAboveRight : AnimStyleRes.animBelowRight);
        } else {
            this.setAnimationStyle(isAbove ? AnimStyleRes.animAboveCenter : AnimStyleRes.animBelowCenter);
        }

        // The window's left edge is the text centred on the anchor's centre; yOffset is used as
        // the top.
        this.showAtLocation(anchor, Gravity.NO_GRAVITY, this.anchorRect.centerX() - textView.getMeasuredWidth() / 2, this.yOffset);

        if (autoHide) {
            // Each show with auto-hide enabled posts a dismissal after hideDelay milliseconds.
            mHandler.postDelayed(dismissTask, hideDelay);
            /**
             * Listen on the dismiss so that the delay task can be removed when
             * the tooltip is closed manually
             */
            setOnDismissListener(new DismissListener(this));
        }
    }
}
