/*
 * A clickable text span that paints its text in the given color, with or without underline, and
 * does nothing when tapped unless a subclass overrides onClick.
 */
package com.renretor.chipsakti.libs.txvw_resize;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MySpannable extends ClickableSpan {

  private boolean isUnderline = true;
  private int color = Color.BLACK;

  /**
   * Package-private, so only code in this package can create one.
   */
  MySpannable(boolean isUnderline, int color) {
    this.isUnderline = isUnderline;
    this.color = color;
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    ds.setUnderlineText(isUnderline); // set to false to remove underline
    ds.setColor(color);
  }

  @Override
  public void onClick(View widget) {

  }
}
