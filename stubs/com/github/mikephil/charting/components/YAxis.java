package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served): a y axis.
 */
public class YAxis extends ComponentBase {
}
