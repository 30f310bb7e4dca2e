// Stand-in for io.github.douglasjunior.androidSimpleTooltip (not served): a PopupWindow with the text beside the anchor.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows bare text in a popup without the library's arrow or coloured bubble.
 */
public class SimpleTooltip implements PopupWindow.OnDismissListener {
    private final Context context;
    private final View anchorView;
    private final TextView contentView;
    private final int gravity;
    private final OnDismissListener onDismissListener;
    private PopupWindow popupWindow;

    private SimpleTooltip(Builder builder) {
        context = builder.context;
        anchorView = builder.anchorView;
        gravity = builder.gravity;
        onDismissListener = builder.onDismissListener;
        contentView = builder.contentView != null ? builder.contentView : new TextView(context);
        if (builder.contentView == null) contentView.setTextColor(Color.WHITE);
        contentView.setText(builder.text);
    }

    public void show() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);
        // A missing anchor makes show do nothing, whereas the library's Builder.build throws
        // IllegalArgumentException when no anchor view was given.
        if (anchorView == null) return;
        anchorView.post(() -> {
            if (anchorView.getWindowToken() == null) return;
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = contentView.getMeasuredWidth(), h = contentView.getMeasuredHeight();
            int xoff = 0, yoff = 0;
            if (gravity == Gravity.START || gravity == Gravity.LEFT) {
                xoff = -w;
                yoff = -(anchorView.getHeight() + h) / 2;
            } else if (gravity == Gravity.END || gravity == Gravity.RIGHT) {
                xoff = anchorView.getWidth();
                yoff = -(anchorView.getHeight() + h) / 2;
            } else if (gravity == Gravity.TOP) {
                yoff = -(anchorView.getHeight() + h);
            }
            popupWindow.showAsDropDown(anchorView, xoff, yoff);
        });
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) popupWindow.dismiss();
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onDismiss() {
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text = "";
        private TextView contentView;
        private int gravity = Gravity.BOTTOM;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder text(int textRes) {
            this.text = context.getString(textRes);
            return this;
        }

        /** Not animated here: accepted and ignored. */
        public Builder animated(boolean animated) {
            return this;
        }

        public Builder contentView(TextView textView) {
            this.contentView = textView;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** No dimming overlay is drawn here: accepted and ignored. */
        public Builder transparentOverlay(boolean transparentOverlay) {
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
