package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (not served): a chart part that can be switched off and coloured.
 */
public abstract class ComponentBase {
    public boolean enabled = true;
    public int textColor;
}
