/*
 * Shows a single payment group row with icon and name, keeps that group's payment_methods array,
 * and hands both to its listener on tap. create must run after the layout is bound, because it
 * writes into the views that initLayout finds; the group id is kept as the name view's tag and
 * read back by getId.
 */
package com.renretor.chipsakti.deposit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;

import org.json.JSONArray;

public class MethodView extends MyLayout {

    private TextView txvw_method_00;

    private View view_disable_00, view_line_00;
    private ImageView imvw_icon_00;
    private OnSelectedListener mOnSelectedListener;
    /**
     * Starts empty, so a tap before setMethod reports an empty array rather than null.
     */
    private JSONArray mData = new JSONArray();

    public MethodView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initLayout() {
        imvw_icon_00 = findViewById(R.id.imvw_icon_00);
        txvw_method_00 = findViewById(R.id.txvw_method_00);
        view_disable_00 = findViewById(R.id.view_disable_00);
        view_line_00 = findViewById(R.id.view_line_00);
    }

    /**
     * The overlay is made visible and given its own click listener.
     */
    public void setDisable() {
        view_disable_00.setVisibility(VISIBLE);
        // swallow taps so the method underneath cannot be selected
        view_disable_00.setOnClickListener(v -> {});
    }

    public void hideLine() {
        view_line_00.setVisibility(GONE);
    }

    @Override
    protected void initListener() {
        // Reports the text currently shown, not the name passed to create, together with the
        // method array.
        findViewById(R.id.mrly_action_00).setOnClickListener(v -> {
            if (mOnSelectedListener != null)
                mOnSelectedListener.onSelected(txvw_method_00.getText().toString(), mData);
        });
    }

    public void create(int id, String name, int icon) {
        imvw_icon_00.setImageResource(icon);
        txvw_method_00.setText(name);
        // The tag carries the group id for getId.
        txvw_method_00.setTag(id);
    }

    public void setMethod(JSONArray array) {
        // Keeps the given array reference as is, so later changes by the caller show through
        // getData.
        mData = array;
    }

    public JSONArray getData() {
        return mData;
    }

    public String getName() {
        return txvw_method_00.getText().toString();
    }

    /**
     * Replaces View.getId with the group id stored as the tag. A missing or non-numeric tag gives
     * 0 instead of an exception.
     */
    @Override
    public int getId() {
        try {
            return Integer.parseInt(txvw_method_00.getTag().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    @Override
    protected int setlayout() {
        return R.layout.deposit_view_method;
    }

    public interface OnSelectedListener {
        void onSelected(String name, JSONArray data);
    }
}
