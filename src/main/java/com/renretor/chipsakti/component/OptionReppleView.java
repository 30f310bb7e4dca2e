/*
 * Shows a tappable option field with a hint, a chosen label, an error line and a two-part
 * underline, and reports taps and value changes to one OnSelectedListener. When the field is
 * enabled, a tap plays the ripple and calls onSelected at once with the stored key and label. 450
 * ms later the handler paints the underline in the theme color. setLostFocus asks the handler to
 * restore the grey line after 110 ms. setValue stores the pair, swaps the hint for the label and
 * calls afterSelected.
 */
package com.renretor.chipsakti.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.themeapps.ThemeApps;

public class OptionReppleView extends RelativeLayout {
    private OnSelectedListener mListener;

    private MaterialRippleLayout rvly_underline_00;
    private RelativeLayout rvly_line_00;
    private RelativeLayout rvly_line_01;
    private RelativeLayout rvly_root_00;
    private TextView txvw_value_00;
    private TextView txvw_hint_00;
    private TextView txvw_error_00;
    private ImageView imvw_selector_00;

    private boolean isEnable = true;

    private String key = "";
    private String value = "";

    public OptionReppleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.component_optionrepple, this, true);
        initLayout();
        initListener();
    }

    void initLayout(){
        rvly_underline_00 = findViewById(R.id.rvly_underline_00);
        rvly_line_00 = findViewById(R.id.rvly_line_00);
        rvly_line_01 = findViewById(R.id.rvly_line_01);
        rvly_root_00 = findViewById(R.id.rvly_root_00);
        txvw_error_00 = findViewById(R.id.txvw_error_00);
        txvw_value_00 = findViewById(R.id.txvw_value_00);
        txvw_hint_00 = findViewById(R.id.txvw_hint_00);
        imvw_selector_00 = findViewById(R.id.imvw_selector_00);

        // INVISIBLE rather than GONE keeps room for the error and the second underline, so showing
        // them later does not shift the layout. The value text starts GONE because no label is set
        // yet.
        txvw_error_00.setVisibility(INVISIBLE);
        txvw_value_00.setVisibility(GONE);
        rvly_line_01.setVisibility(INVISIBLE);

        imvw_selector_00.setColorFilter(Color.parseColor("#4D000000"));

    }

    void initListener(){
        rvly_root_00.setOnClickListener(view -> {
            // When read-only, a tap does nothing at all: no ripple, no highlight and no callback.
            if (isEnable){
                rvly_underline_00.performRipple();
                handler.sendEmptyMessageDelayed(1, 450);
                // Runs before the delayed highlight, so the listener sees the tap while the
                // underline is still grey.
                if (mListener != null) mListener.onSelected(key, value);
            }
        });
    }

    public void setTitle(String title){
        txvw_hint_00.setText(title);
    }

    public void setValue(String key, String label){
        this.key = key;
        this.value = label;
        txvw_value_00.setText(label);

        // label must not be null, since isEmpty would throw. An empty label such as "" brings the
        // hint back and hides the value text.
        if (label.isEmpty()){
            txvw_hint_00.setVisibility(VISIBLE);
            txvw_value_00.setVisibility(GONE);
        }else{
            txvw_hint_00.setVisibility(GONE);
            txvw_value_00.setVisibility(VISIBLE);
        }

        // Fires on every call, including calls made from code rather than by the user, and even
        // when the value has not changed.
        if (mListener != null) mListener.afterSelected(key, this.value);
    }

    public void setReadOnly(boolean readOnly){
        // Changes only the arrow tint and the tap gate. The current key, label and underline stay
        // as they are.
        if (readOnly){
            imvw_selector_00.setColorFilter(Color.parseColor("#e0e0e0"));
            isEnable = false;
        }else{
            imvw_selector_00.setColorFilter(Color.parseColor("#4D000000"));
            isEnable = true;
        }
    }

    public void setLostFocus(){
        handler.sendEmptyMessageDelayed(2, 110);
    }

    /**
     * Created in a field initializer, which runs before the constructor body, so the handler
     * exists by the time initListener wires the click. With no explicit Looper it uses the thread
     * that builds the view. Messages 1 and 2 are ordered only by their delays. For example, if
     * setLostFocus is called within 340 ms of a tap, message 2 fires at 110 ms and message 1 at
     * 450 ms, which leaves the line highlighted.
     */
    Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1 :
                    rvly_line_00.setBackgroundColor(ThemeApps.getTheme(getContext()));
                    rvly_line_01.setBackgroundColor(ThemeApps.getTheme(getContext()));
                    rvly_line_01.setVisibility(View.VISIBLE);
                    break;
                case 2 :
                    rvly_line_00.setBackgroundColor(Color.parseColor("#19000000"));
                    rvly_line_01.setVisibility(View.INVISIBLE);
                    break;
            }
            // Returning false lets Handler.handleMessage run as well, and the base Handler does
            // nothing there.
            return false;
        }
    });

    public void showError(String message){
        txvw_error_00.setVisibility(VISIBLE);
        txvw_error_00.setText(message);
    }

    public void hideError(){
        txvw_error_00.setVisibility(INVISIBLE);
    }

    public String getID(){
        // Returns the key from the last setValue, or "" if none has been set.
        return key;
    }

    public String getValue(){
        return value;
    }


    public void setOnSelectedListener(OnSelectedListener listener){
        mListener = listener;
    }

    public interface OnSelectedListener {
        void onSelected(String id_value, String value);
        void afterSelected(String id_value, String value);
    }

}
