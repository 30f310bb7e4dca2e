/*
 * Builds an input form at runtime from a JSON array of field descriptors and reads it back as
 * name/value pairs. create() turns each entry into either a typed text or number box or a
 * pick-from-list field. It packs them into horizontal rows whose summed "skala" weights fill four
 * units, and adds the help button to the first row that fills. Each field puts its input view in
 * views and its error label in viewError at the same index. getData() relies on that pairing when
 * it checks every field, toggles the error labels and collects the filled values.
 */
package com.renretor.chipsakti.trans.game.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormView extends MyLayout {

    /**
     * Input views in form order: the EditText for typed fields, the display TextView for select
     * fields; index i here pairs with index i of viewError.
     */
    private ArrayList<View> views = new ArrayList<>();
    private ArrayList<View> viewError = new ArrayList<>();
    private LinearLayout lnly_root_00;
    private RelativeLayout rvly_help_00;
    private OnSelectedListener mOnSelectedListener;
    /**
     * Set only by getData(), so it reflects the latest check.
     */
    private boolean isError = false;

    public FormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.trans_game_view_form;
    }

    @Override
    protected void initLayout() {

        lnly_root_00 = findViewById(R.id.lnly_root_00);
        // The help button is built once here and moved into whichever first row create() fills; it
        // is a 50x40 dp box with a centered 24 dp icon.
        rvly_help_00 = new RelativeLayout(mActivity, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utility.dpToPx(mActivity, 50), Utility.dpToPx(mActivity, 40));
        rvly_help_00.setLayoutParams(params);
        rvly_help_00.setGravity(Gravity.CENTER);

        ImageView imvw_help_00 = new ImageView(mActivity, null);
        params = new LinearLayout.LayoutParams(Utility.dpToPx(mActivity, 24), Utility.dpToPx(mActivity, 24));
        rvly_help_00.addView(imvw_help_00, params);
        imvw_help_00.setImageResource(R.drawable.ic_help);

        this.views = new ArrayList<>();
        this.viewError = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        // A help tap only forwards to the registered listener; with none set, nothing happens.
        rvly_help_00.setOnClickListener(view -> {
            if (mOnSelectedListener != null)
                mOnSelectedListener.openHelp();
        });
    }

    public void create(JSONArray array) {

        // Clears old rows and both lists so a repeated create() starts a fresh form and the two
        // lists stay index-aligned.
        lnly_root_00.removeAllViews();
        this.views.clear();
        this.viewError.clear();
        try {

            LinearLayout.LayoutParams lnparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lnparam.bottomMargin = Utility.dpToPx(mActivity, 5);

            // A 10 dp gap placed after each field that does not close its row.
            LinearLayout.LayoutParams spacerparam = new LinearLayout.LayoutParams(Utility.dpToPx(mActivity, 10), Utility.dpToPx(mActivity, 40));
            // Placeholder only; the real first row is made at i == 0, so an empty array adds no
            // row at all.
            LinearLayout lnly_child_00 = new LinearLayout(mActivity, null);

            int countline = 1;
            for (int i = 0; i < array.length(); i++) {

                JSONObject object = array.getJSONObject(i);
                float lwid = 0f;
                if (i == 0) {
                    lnly_child_00 = new LinearLayout(mActivity, null);
                    lnly_child_00.setOrientation(LinearLayout.HORIZONTAL);
                    lnly_child_00.setWeightSum(4f);
                    lnly_root_00.addView(lnly_child_00, lnparam);
                }

                // skala is the field's share of its row's 4-unit weight sum, read as a string and
                // parsed.
                Float skala = Float.parseFloat(object.getString("skala"));
                // Any type other than "text" or "number" is built as a select field.
                if (object.getString("type").equals("text") || object.getString("type").equals("number")) {

                    View inputView;
                    if (object.getString("type").equals("number"))
                        inputView = createInputText(object.getString("name"), object.getString("label"), object.getInt("length"), skala, InputType.TYPE_CLASS_NUMBER);
                    else
                        inputView = createInputText(object.getString("name"), object.getString("label"), object.getInt("length"), skala, InputType.TYPE_CLASS_TEXT);

                    lnly_child_00.addView(inputView);

                    // The row's running weight total lives in its tag: each field adds its skala
                    // to the previous total, so skala 2 then 2 gives tags 2.0 then 4.0.
                    lwid += skala;
                    if (lnly_child_00.getTag() != null)
                        lwid += Float.parseFloat(lnly_child_00.getTag().toString());
                    lnly_child_00.setTag(lwid);

                } else {

                    View selectView = createSelect(object.getString("name"), object.getString("placeholder"), skala, object.getString("options"));
                    lnly_child_00.addView(selectView);

                    lwid += skala;
                    if (lnly_child_00.getTag() != null)
                        lwid += Float.parseFloat(lnly_child_00.getTag().toString());
                    lnly_child_00.setTag(lwid);
                }

                // A row closes once its total reaches 4, even if it overshoots (1.5 + 3 = 4.5);
                // otherwise a spacer is added and the next field joins the same row. With skala 2
                // and 2, the first field gets a spacer and the second closes the row.
                if (Float.parseFloat(lnly_child_00.getTag().toString()) >= 4f) {

                    // countline is 1 only until the first row fills, so help is added only to that
                    // row; if no row ever reaches 4, the help button is not shown.
                    if (countline == 1) {
                        // On a repeated create() the button is still attached to the discarded
                        // first row, and a View that has a parent cannot be added again, so it is
                        // detached first.
                        if (rvly_help_00.getParent() != null)
                            ((ViewGroup) rvly_help_00.getParent()).removeView(rvly_help_00);
                        lnly_child_00.addView(rvly_help_00);
                    }

                    // A new row opens at once, so when the last field closes a row, an empty row
                    // stays at the bottom.
                    lnly_child_00 = new LinearLayout(mActivity, null);
                    lnly_child_00.setOrientation(LinearLayout.HORIZONTAL);
                    lnly_child_00.setWeightSum(4f);
                    lnly_root_00.addView(lnly_child_00, lnparam);
                    countline++;

                } else {
                    lnly_child_00.addView(new View(mActivity, null), spacerparam);
                }
            }

        } catch (JSONException e) {
            // A malformed entry ends the loop; fields built before it stay on screen.
            e.printStackTrace();
        }
    }

    /**
     * Wraps an EditText and its hidden error label in a vertical column with width 0 and weight
     * ratio, so the columns in a row split the width in proportion to their skala.
     */
    private View createInputText(String name, String textval, int maxlen, float ratio, int type) {

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, WRAP_CONTENT, ratio);
        LinearLayout lnly_root_00 = new LinearLayout(mActivity, null);
        lnly_root_00.setOrientation(LinearLayout.VERTICAL);
        lnly_root_00.setLayoutParams(param);

        EditText edtx_00 = new EditText(getContext(), null);
        edtx_00.setBackgroundResource(R.drawable.line_cddbe5_l1);
        edtx_00.setTextColor(Color.parseColor("#de000000"));
        edtx_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        edtx_00.setGravity(Gravity.CENTER);
        edtx_00.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_medium));
        edtx_00.setHint(textval);
        edtx_00.setMaxLines(1);
        edtx_00.setInputType(type);
        // Caps typed input at maxlen characters.
        edtx_00.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlen)});
        lnly_root_00.addView(edtx_00, new LinearLayout.LayoutParams(MATCH_PARENT, Utility.dpToPx(mActivity, 40)));

        TextView txvw_error_00 = new TextView(mActivity, null);
        txvw_error_00.setTextColor(Color.parseColor("#d0021b"));
        txvw_error_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        txvw_error_00.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        txvw_error_00.setText("Harus diisi!");
        LinearLayout.LayoutParams paramerror = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        paramerror.bottomMargin = Utility.dpToPx(mActivity, 3);
        lnly_root_00.addView(txvw_error_00, paramerror);
        // INVISIBLE rather than GONE keeps the label's height reserved, so showing the error later
        // does not shift the layout.
        txvw_error_00.setVisibility(View.INVISIBLE);

        // Swaps to the highlighted border while the field has focus and back when it loses it.
        edtx_00.setOnFocusChangeListener((view, b) -> {
            if (b)
                edtx_00.setBackgroundResource(R.drawable.line_007aff_r2);
            else
                edtx_00.setBackgroundResource(R.drawable.line_cddbe5_l1);
        });
        // The tag carries the field name that getData() sends as the key.
        edtx_00.setTag(name);
        // Both lists get one entry per field, keeping their indexes paired.
        this.views.add(edtx_00);
        this.viewError.add(txvw_error_00);
        return lnly_root_00;
    }

    /**
     * Builds a tap-to-choose field: the placeholder text with a down arrow, above a hidden error
     * label; its TextView has no tag until a choice is made.
     */
    private View createSelect(String name, String textval, float ratio, String options) {

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, WRAP_CONTENT, ratio);
        LinearLayout lnly_root_00 = new LinearLayout(mActivity, null);
        lnly_root_00.setOrientation(LinearLayout.VERTICAL);
        lnly_root_00.setLayoutParams(param);

        RelativeLayout rvly_root_00 = new RelativeLayout(mActivity, null);
        lnly_root_00.addView(rvly_root_00, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, ratio));
        rvly_root_00.setBackgroundResource(R.drawable.line_cddbe5_l1);

        ImageView imvw_down_00 = new ImageView(mActivity, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utility.dpToPx(mActivity, 24), Utility.dpToPx(mActivity, 24));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.rightMargin = Utility.dpToPx(mActivity, 10);
        imvw_down_00.setImageResource(R.drawable.ic_arrow_down);
        imvw_down_00.setColorFilter(Color.BLACK);
        rvly_root_00.addView(imvw_down_00, params);

        TextView txvw_isi_00 = new TextView(getContext(), null);
        txvw_isi_00.setTextColor(Color.parseColor("#de000000"));
        txvw_isi_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txvw_isi_00.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        txvw_isi_00.setEllipsize(TextUtils.TruncateAt.END);
        txvw_isi_00.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_medium));
        txvw_isi_00.setText(textval);
        txvw_isi_00.setLines(1);

        RelativeLayout.LayoutParams iparam = new RelativeLayout.LayoutParams(MATCH_PARENT, Utility.dpToPx(mActivity, 40));
        iparam.rightMargin = Utility.dpToPx(mActivity, 45);
        iparam.leftMargin = Utility.dpToPx(mActivity, 15);
        rvly_root_00.addView(txvw_isi_00, iparam);

        TextView txvw_error_00 = new TextView(mActivity, null);
        txvw_error_00.setTextColor(Color.parseColor("#d0021b"));
        txvw_error_00.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        txvw_error_00.setTypeface(ResourcesCompat.getFont(getContext(), R.font.roboto_regular));
        txvw_error_00.setText("Harus diisi!");
        LinearLayout.LayoutParams paramerror = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        paramerror.bottomMargin = Utility.dpToPx(mActivity, 3);
        lnly_root_00.addView(txvw_error_00, paramerror);
        txvw_error_00.setVisibility(View.INVISIBLE);

        // Each tap opens a new SelectWindow, passing options as the group to load and the
        // placeholder as its title. A choice shows the item's display value and stores name::key
        // in the tag, e.g. "zone::12" for name zone and key 12.
        rvly_root_00.setOnClickListener(view -> {
            SelectWindow dialog = new SelectWindow(mActivity);
            dialog.show(options, textval);
            dialog.setChooseListener(object -> {
                txvw_isi_00.setText(object.value);
                txvw_isi_00.setTag(name + "::" + object.key);
            });
        });

        // The error label's tag holds the placeholder; nothing in this class reads it.
        txvw_error_00.setTag(textval);
        this.views.add(txvw_isi_00);
        this.viewError.add(txvw_error_00);
        return lnly_root_00;
    }

    /**
     * Checks every field and returns ObjectAPI pairs for the filled ones only, in form order.
     * Empty fields show their error label and set isError, so callers must check getIsError()
     * after this call and not rely on the list alone.
     */
    public ArrayList<ObjectAPI> getData() {

        this.isError = false;
        ArrayList<ObjectAPI> datas = new ArrayList<>();
        int count = 0;
        for (View item : views) {
            // EditText extends TextView, so this test must come first or typed fields would be
            // handled as selects.
            if (item instanceof EditText) {
                EditText edtx_00 = (EditText) item;
                String isi_00 = edtx_00.getText().toString();
                if (isi_00.isEmpty()) {
                    this.viewError.get(count).setVisibility(View.VISIBLE);
                    this.isError = true;
                } else {
                    this.viewError.get(count).setVisibility(View.INVISIBLE);
                    datas.add(new ObjectAPI(item.getTag().toString(), isi_00));
                }
            } else if (item instanceof TextView) {
                TextView txvw_00 = (TextView) item;
                String isi_00 = txvw_00.getText().toString();
                // An unchosen select still shows its non-empty placeholder, so the missing tag is
                // what marks it as unfilled.
                if (isi_00.isEmpty() || item.getTag() == null) {
                    this.viewError.get(count).setVisibility(View.VISIBLE);
                    this.isError = true;
                } else {
                    // The tag splits on "::" into the field name [0] and the chosen key [1].
                    String value = item.getTag().toString().split("::")[1];
                    this.viewError.get(count).setVisibility(View.INVISIBLE);
                    datas.add(new ObjectAPI(item.getTag().toString().split("::")[0], value));
                }
            }
            // count advances for every view, keeping it on the matching error label.
            count++;
        }

        return datas;
    }

    /**
     * True if the latest getData() found an empty field; false before any call.
     */
    public boolean getIsError() {
        return isError;
    }

    public interface OnSelectedListener {
        void openHelp();
    }

    /**
     * The listener receives help-button taps; it may be left null.
     */
    public void setOnSelectedListener(OnSelectedListener listener) {
        this.mOnSelectedListener = listener;
    }
}
