// Stand-in for com.github.PhilJay:MPAndroidChart (JitPack only): the chart description (kept, not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
