package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served): the legend.
 */
public class Legend extends ComponentBase {
}
