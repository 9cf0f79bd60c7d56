package com.galvimex.utils;

/**
 * One slice of a CamembertView: a value, its color and the angles it covers, in degrees.
 */
public class CamembertSlice {

    private final CamembertView view;

    private final int value;

    public final int color;

    public int startAngle;

    public int endAngle;

    public CamembertSlice(CamembertView view, int value, int color) {
        this.view = view;
        this.value = value;
        this.color = color;
    }

    /**
     * Starts where the previous slice ended and covers value / total of the circle. The last
     * slice closes the circle at 360, so rounding leaves no gap.
     */
    public void computeAngles(boolean last) {
        setAngles(value * 360 / view.mTotal, last);
    }

    /**
     * Same as computeAngles, with each of the n slices covering 360 / n.
     */
    public void computeEqualAngles(int n, boolean last) {
        setAngles(360 / n, last);
    }

    private void setAngles(int sweep, boolean last) {
        startAngle = view.mCurrentAngle;
        endAngle = last ? 360 : startAngle + sweep;
        view.mCurrentAngle = endAngle;
    }
}
