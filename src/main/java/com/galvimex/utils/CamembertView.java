/*
 * Draws a pie chart of coloured slices on top of the ImageView's own content, inside the largest
 * square centred in the view. addValue appends a CamembertSlice and adds its value to mTotal. Once
 * onSizeChanged has set bounds, computeValues has every slice work out its start and end angles,
 * telling each whether it is the last. On API 11 and up the view's own rotation turns the chart;
 * below that, onDraw pre-rotates the canvas matrix. The view renders on a software layer on API 11
 * and up.
 */
package com.galvimex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public class CamembertView extends ImageView {

    protected Paint mPaint;

    /**
     * Sum of all added values. When it is zero, computeValues switches to computeEqualAngles.
     */
    protected int mTotal = 0;

    /**
     * Set back to 0 before every recomputation.
     */
    protected int mCurrentAngle = 0;

    protected ArrayList<CamembertSlice> mValues;

    /**
     * Null until the first size change. Until then addValue defers angle computation.
     */
    protected RectF mBounds;

    private static final float HIGHLIGHTSTRENGTH = 1.15f;

    /**
     * Read only by the pre-API-11 path in onDraw.
     */
    protected float mRotation = 0f;

    protected Matrix mTransform = new Matrix();

    public CamembertView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CamembertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CamembertView(Context context) {
        super(context);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(getResources().getDimensionPixelSize(DimenIds.STROKE_WIDTH));
        mValues = new ArrayList<CamembertSlice>();
        setLayerToSW();
    }

    /**
     * Neither recomputes nor invalidates. The cleared chart appears at the next draw.
     */
    public void reset() {
        mValues.clear();
        mTotal = 0;
        mCurrentAngle = 0;
    }

    public void addValue(int value, int color) {
        mValues.add(new CamembertSlice(this, value, color));
        mTotal += value;
        mCurrentAngle = 0;
        // Recomputes every slice, not only the new one, because mTotal has changed.
        if (mBounds != null) {
            computeValues();
        }
    }

    protected void computeValues() {
        for (int i = 0; i < mValues.size(); i++) {
            CamembertSlice current = mValues.get(i);
            if (mTotal == 0) {
                // no total to share out: slices are sized by their count
                current.computeEqualAngles(mValues.size(), i == mValues.size() - 1);
            } else {
                current.computeAngles(i == mValues.size() - 1);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Takes a centred square of side w. For example, w=100 and h=300 give bounds
        // (0,100,100,200).
        if (h > w) {
            mBounds = new RectF(0, (h - w) / 2, w, (w + h) / 2);
        } else if (h == w) {
            mBounds = new RectF(0, 0, w, h);
        } else {
            // Takes a centred square of side h. For example, w=300 and h=100 give bounds
            // (100,0,200,100).
            mBounds = new RectF((w - h) / 2, 0, (w + h) / 2, h);
        }
        mCurrentAngle = 0;
        computeValues();
        invalidate();
    }

    // call it in the constructor
    private void setLayerToSW() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Only fall back to software rendering if we're on API11 or higher.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    public void setViewRotation(int rotationDegree) {
        mRotation = rotationDegree;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setRotation(rotationDegree);
        } else {
            invalidate();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // Below API 11 setRotation can't be used, so the canvas turns about the square's
            // centre. save and restore keep that rotation from leaking out of this draw.
            mTransform.set(canvas.getMatrix());
            mTransform.preRotate(mRotation, mBounds.centerX(), mBounds.centerY());
            canvas.setMatrix(mTransform);
        }
        for (CamembertSlice current : mValues) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(current.color);
            // Draws from 360 - endAngle and sweeps endAngle - startAngle clockwise. A slice
            // spanning 30 to 90 is therefore drawn from 270 to 330, so increasing angles run
            // counter-clockwise on screen.
            canvas.drawArc(mBounds, 360 - current.endAngle, current.endAngle - current.startAngle, true, mPaint);

        }
        canvas.restore();
    }
}
