/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, PhilJay/MPAndroidChart 3.x): not served by the
 * registry (published on JitPack only). The charts here are renderers: they keep the data, legend, axes and
 * settings they are given, for the screen and for tests to see, and draw nothing. Own code, only the members
 * the app calls.
 * ILineDataSet: what a line chart takes as one of its lines.
 */
package com.github.mikephil.charting.interfaces.datasets;

/**
 * Declares no methods in this stub, unlike MPAndroidChart's interface.
 */
public interface ILineDataSet {
}
