package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served): the description text.
 */
public class Description extends ComponentBase {
}
