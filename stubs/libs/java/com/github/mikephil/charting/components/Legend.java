// Stand-in for com.github.PhilJay:MPAndroidChart (JitPack only): the chart legend (kept, not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
