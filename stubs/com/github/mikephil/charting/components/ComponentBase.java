/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay/MPAndroidChart 3.x): not served by the
 * registry (published on JitPack only). The charts here are renderers: they keep the data, legend, axes and
 * settings they are given, for the screen and for tests to see, and draw nothing. Own code, only the members
 * the app calls.
 * ComponentBase: a part of a chart (axis, legend, description) that can be switched off and has text.
 */
package com.github.mikephil.charting.components;

/**
 * Text size is stored as given, unlike the library, which clamps it to 6–24 and converts dp to
 * pixels.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mTextSize = 10f;
    protected int mTextColor = 0xff000000;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }
}
