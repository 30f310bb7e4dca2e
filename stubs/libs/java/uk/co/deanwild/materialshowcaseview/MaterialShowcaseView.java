// Stand-in for uk.co.deanwild:materialshowcaseview (not served): a plain full-screen overlay with a title and a text, dismissed by a touch.
package uk.co.deanwild.materialshowcaseview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    /**
     * Target and shape are only stored and read back here, whereas the library cuts a circle or
     * rectangle around the target out of the mask.
     */
    private View target;
    private boolean dismissOnTouch;
    private boolean rectangleShape;
    private final TextView titleView, contentView;
    private Runnable onDismissed;

    public MaterialShowcaseView(Context context) {
        super(context);
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        contentView = new TextView(context);
        // the library's own layout ids, which callers look the texts up by (declared in the app's resources)
        titleView.setId(context.getResources().getIdentifier("tv_title", "id", context.getPackageName()));
        contentView.setId(context.getResources().getIdentifier("tv_content", "id", context.getPackageName()));
        titleView.setTextColor(Color.WHITE);
        contentView.setTextColor(Color.WHITE);
        box.addView(titleView);
        box.addView(contentView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public View getTarget() {
        return target;
    }

    public boolean isRectangleShape() {
        return rectangleShape;
    }

    /** Adds the overlay over the activity's window; onDismissed runs after a touch removes it. */
    void show(Activity activity, Runnable onDismissed) {
        this.onDismissed = onDismissed;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean show(Activity activity) {
        show(activity, null);
        // This is always true in this stub, whereas the library returns false when a single-use
        // showcase has already fired.
        return true;
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (onDismissed != null) {
            Runnable r = onDismissed;
            onDismissed = null;
            r.run();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dismissOnTouch && event.getAction() == MotionEvent.ACTION_UP) hide();
        return true;
    }

    @Override
    public boolean performClick() {
        if (dismissOnTouch) hide();
        return super.performClick();
    }

    public static class Builder {
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setMaskColour(int colour) {
            view.setBackgroundColor(colour);
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            view.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentView.setText(text);
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            view.titleView.setText(text);
            return this;
        }

        public Builder withRectangleShape() {
            view.rectangleShape = true;
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }
    }
}
