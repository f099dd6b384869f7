package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served): the x axis; position 2 is the bottom.
 */
public class XAxis extends ComponentBase {
    public int position;
    public float granularity;
    public boolean granularityEnabled;
}
