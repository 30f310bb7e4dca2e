/*
 * Cuts a TextView's text after a set number of lines and ends it with an ellipsis and a colored,
 * tappable expand label that reports taps to a registered listener. makeTextViewResizable waits
 * for the next layout pass, because line counts exist only after layout, then trims the text and
 * hands it to addClickablePartTextViewResizable, which wraps the first occurrence of the label in
 * a span. The listener is read at tap time, so it may be set before or after the call.
 */
package com.renretor.chipsakti.libs.txvw_resize;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class TextViewResize {
  private OnSeeMoreListener onSeeMoreListener;

  public void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final
  int color) {

    // The first text seen is kept in the view's tag, and a tag that is already set is left as it
    // is.
    if (tv.getTag() == null) {
      tv.setTag(tv.getText());
    }
    ViewTreeObserver vto = tv.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

      @SuppressWarnings("deprecation")
      @Override
      public void onGlobalLayout() {

        ViewTreeObserver obs = tv.getViewTreeObserver();
        // The listener is removed at once so it runs a single time; the setText calls below
        // trigger another layout that would otherwise run it again.
        obs.removeGlobalOnLayoutListener(this);
        if (maxLine > 0 && tv.getLineCount() >= maxLine) {
          // getLineEnd gives the index just past the last allowed line, and the cut leaves room
          // for the label: a line end of 120 with a 4-character label keeps characters 0 to 116,
          // then appends the ellipsis and the label. Math.max stops the end from going below 0.
          int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
          String text = tv.getText().subSequence(0, Math.max(0, lineEndIndex - expandText.length() + 1)) + "..." +
              expandText;
          tv.setText(text);
          tv.setMovementMethod(LinkMovementMethod.getInstance());
          // Html.fromHtml parses the plain text again, so markup in it turns into styling; the
          // movement method set just before lets the span receive taps.
          tv.setText(addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, expandText,
              color), TextView.BufferType.SPANNABLE);
        } else {
          String text = tv.getText().toString();
          tv.setText(text);
        }
      }
    });

  }

  private SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView
      tv, final String spanableText, int color) {
    String str = strSpanned.toString();
    SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

    // Only the first occurrence of the label gets the span, and when the label is not in the text
    // nothing is made tappable.
    if (str.contains(spanableText)) {
      ssb.setSpan(new MySpannable(false, color) {
        @Override
        public void onClick(View widget) {
          tv.invalidate();
          if (onSeeMoreListener != null) {
            onSeeMoreListener.Onseemore();
          }
        }
      }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);
    }
    return ssb;
  }

  public void setOnSeeMoreListener(OnSeeMoreListener onSeeMoreListener) {
    this.onSeeMoreListener = onSeeMoreListener;
  }

  public interface OnSeeMoreListener{
    void Onseemore();
  }
}
