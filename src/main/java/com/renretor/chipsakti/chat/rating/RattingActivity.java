/*
 * Shows the screen where a user rates a support agent and sends that rating to the server.
 * initLayout binds and styles the views, initData records a RATING_ACTIVITY flag row and fills the
 * agent name and photo from intent extras, and initListener wires the rating bar, the sliding
 * panel and keyboard detection. Each rating change rebuilds the reason chips and prompts in the
 * ResonView. Pressing the submit button posts the score, the selected reasons and the note. On
 * HTTP 200 the flag is cleared and the activity finishes with RESULT_OK; any other code shows the
 * server message and finishes with RESULT_CANCELED.
 */
package com.renretor.chipsakti.chat.rating;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.MyToast;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.connection.database.table.FlagDB;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RattingActivity extends MyActivity{
    private CircleImageView imvw_photo_00;
    private TextView txvw_name_00;
    private MaterialRatingBar rtbr_ratting_00;
    private EditText edtx_note_00;
    private MaterialRippleLayout mrly_rating_00;
    private SlidingUpPanelLayout sliding_layout;
    private NestedScrollView nstd_root_00;
    private RelativeLayout rvly_body_00;
    private TextView txvw_reason_00, txvw_note_01;
    private ResonView rsvw_reason_00;
    /**
     * Rebuilt with new holders on every rating change and passed to ResonView.create, which copies
     * the entries into its own list, so earlier chip selections are dropped whenever the score
     * changes.
     */
    private ArrayList<ReasonHolder> reasons = new ArrayList<>();
    /**
     * These defaults are overwritten in initData by the ADMIN_ID and ISSUE_ID intent extras.
     */
    private String adminID = "1";
    private String issueid = "";

    @Override
    protected void initLayout(){
        rsvw_reason_00 = findViewById(R.id.rsvw_reason_00);
        sliding_layout = findViewById(R.id.sliding_layout);
        imvw_photo_00 = findViewById(R.id.imvw_photo_00);
        nstd_root_00 = findViewById(R.id.nstd_root_00);
        rtbr_ratting_00 = findViewById(R.id.rtbr_ratting_00);
        txvw_name_00 = findViewById(R.id.txvw_name_00);
        mrly_rating_00 = findViewById(R.id.mrly_rating_00);
        txvw_reason_00 = findViewById(R.id.txvw_reason_00);
        txvw_note_01 = findViewById(R.id.txvw_note_01);
        edtx_note_00 = findViewById(R.id.edtx_note_00);
        rvly_body_00 = findViewById(R.id.rvly_body_00);
        // Whole-star steps keep the rating integral, which the submit handler relies on when it
        // cuts the value at the decimal point.
        rtbr_ratting_00.setStepSize(1f);
        // View.setBackground needs API 16 (Jelly Bean), so older devices keep the backgrounds from
        // the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            mrly_rating_00.setBackground(Utility.getRectBackground("108fe4", Utility.getPixelValue(mActivity, 2)));
            edtx_note_00.setBackground(Utility.getRectBackground("f7f7f7", Utility.getPixelValue(mActivity, 3)));
        }
        // Submit stays hidden until the user picks a rating above zero.
        mrly_rating_00.setVisibility(View.INVISIBLE);
    }

    /**
     * Holds the last detected keyboard state, so onKeyboardVisibilityChanged runs only on
     * transitions and not on every layout pass.
     */
    boolean isKeyboardShowing = false;
    @Override
    protected void initData() {
       // The flag row marks a rating as pending; it is reset only after a successful submission in
       // ratting.
       FlagDB dbTable = new FlagDB();
       dbTable.id = "RATING_ACTIVITY";
       dbTable.value = "1";
       dbTable.insert(mActivity);
        // Posting to the view defers the scroll and keyboard hide until after layout, when the
        // scroll view has a measured height.
        nstd_root_00.post(() -> {
            nstd_root_00.fullScroll(View.FOCUS_UP);
            Utility.hideKeyboard(mActivity);
        });
        adminID = getIntent().getStringExtra("ADMIN_ID");
        issueid = getIntent().getStringExtra("ISSUE_ID");
        // The literal string "null" as the name is shown as "Admin" instead.
        txvw_name_00.setText(getIntent().getStringExtra("ADMIN_NAME").equals("null")?"Admin" : getIntent().getStringExtra("ADMIN_NAME"));
        String image = getIntent().getStringExtra("IMAGE_URL");
        // A photo is loaded only for a non-empty value other than "null"; the stored path is
        // appended to the account's s3Path.
        if (!image.isEmpty() && !image.equals("null")){
            CircleImageView photoView = findViewById(R.id.imvw_photo_00);
            Glide.with(mActivity).load(mAccountDB.s3Path + image).into(photoView);
        }
    }

    @Override
    protected void initListener() {
        // The float rating becomes text and is cut at the dot, so 4.0 gives "4.0" and then "4".
        mrly_rating_00.setOnClickListener(view -> ratting((rtbr_ratting_00.getRating()+"").split("\\.")[0]));
        rtbr_ratting_00.setOnRatingChangeListener((ratingBar, rating) -> {
            // Any rating change, including back to zero, expands the panel.
            sliding_layout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            if (rating > 0) {
                mrly_rating_00.setVisibility(View.VISIBLE);
            }else{
                mrly_rating_00.setVisibility(View.INVISIBLE);
            }
            // Scores 0 to 2 get the complaint prompt and three complaint reasons; scores 3 to 5
            // get the suggestion prompt and four improvement reasons.
            if (rating <= 2) {
                txvw_reason_00.setText("Sampaikan penyebabnya?");
                txvw_note_01.setText("Tuliskan keluhan kamu");
                reasons.clear();
                reasons.add(new ReasonHolder("Respon lama", false));
                reasons.add(new ReasonHolder("CS tidak sopan", false));
                reasons.add(new ReasonHolder("Jawaban CS tidak memuaskan", false));
                rsvw_reason_00.create(reasons);
            }else {
                txvw_reason_00.setText("Apa yang harus kami tingkatkan?");
                txvw_note_01.setText("Tuliskan saran kamu");
                reasons.clear();
                reasons.add(new ReasonHolder("Sikap CS", false));
                reasons.add(new ReasonHolder("Penambahan fitur", false));
                reasons.add(new ReasonHolder("Kecepatan transaksi", false));
                reasons.add(new ReasonHolder("Penambahan produk", false));
                rsvw_reason_00.create(reasons);
            }
        });

        sliding_layout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }
            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // The enum state is compared by name; on expand the photo is animated from a 70dp
                // value to 0, on collapse from 0 back to 70dp, both with duration argument 100.
                if (newState.name().equals("EXPANDED")) {
                    Utility.startAnim(imvw_photo_00, Utility.dpToPx(mActivity, 70), 0, 100);
                }else if (newState.name().equals("COLLAPSED")){
                    Utility.startAnim(imvw_photo_00, 0, Utility.dpToPx(mActivity, 70), 100);
                    // Collapsing the panel also closes the keyboard so the note field does not
                    // stay in focus.
                    Utility.hideKeyboard(mActivity);
                }
            }
        });

        // Detects the soft keyboard by comparing the visible window frame with the root view
        // height on every global layout.
        rvly_body_00.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rvly_body_00.getWindowVisibleDisplayFrame(r);
            int screenHeight = rvly_body_00.getRootView().getHeight();
            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - r.bottom;

            Log.d(TAG, "keypadHeight = " + keypadHeight);
            // A gap above 15% of the root height counts as open: with a 2000px root the threshold
            // is 300, so r.bottom 1400 gives 600 and means open, while r.bottom 1950 gives 50 and
            // means closed.
            double screenProcent = screenHeight * 0.15;
            if (keypadHeight > screenProcent) { // 0.15 ratio is perhaps enough to determine keypad height.
                // keyboard is opened
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true;
                    onKeyboardVisibilityChanged(true);
                }
            }
            else {
                // keyboard is closed
                if (isKeyboardShowing) {
                    isKeyboardShowing = false;
                    onKeyboardVisibilityChanged(false);
                }
            }
        });
    }

    /**
     * Frees space for the note field by removing the txvw_note_00 text and the agent name while
     * the keyboard is open, and shows them again once it closes.
     */
    void onKeyboardVisibilityChanged(boolean opened) {
        if (opened){
            findViewById(R.id.txvw_note_00).setVisibility(View.GONE);
            txvw_name_00.setVisibility(View.GONE);
        }else{
            findViewById(R.id.txvw_note_00).setVisibility(View.VISIBLE);
            txvw_name_00.setVisibility(View.VISIBLE);
        }
    }


    /**
     * [API CALL]
     * @param rating
     * rating cs
     * or
     * penilaian pelayanan
     **/
    private void ratting(String rating) {
        String note="";
        // An empty note is sent as "-" rather than an empty string.
        if (!edtx_note_00.getText().toString().isEmpty())
            note = edtx_note_00.getText().toString();
        else
            note = "-";

        // Sends issues_id, admin_id, rating, reason and note as POST parameters to the rating
        // endpoint.
        PostManager postManager = new PostManager(mActivity, "/api/android/rating/add");
        postManager.addParam(new ObjectAPI("issues_id", issueid));
        postManager.addParam(new ObjectAPI("admin_id", adminID));
        postManager.addParam(new ObjectAPI("rating", rating));
        // Reasons go as a JSON array string of the selected chip labels, e.g. ["Respon lama"], or
        // "[]" if none is selected.
        postManager.addParam(new ObjectAPI("reason", rsvw_reason_00.getReasons()));
        postManager.addParam(new ObjectAPI("note", note));
        postManager.execute("POST");
        postManager.setOnReceiveListener((data, code, message) -> {
            // Only code 200 counts as success; the rating bar is reset and the pending flag
            // cleared before finishing.
            if (code==200) {
                rtbr_ratting_00.setRating(0);
                FlagDB dbTable = new FlagDB();
                dbTable.reset(mActivity, "RATING_ACTIVITY");
                setResult(RESULT_OK);
                mActivity.finish();
            }else{
                // On failure the server message is shown as a red toast and the activity still
                // finishes, so the caller receives RESULT_CANCELED.
                MyToast myToast = new MyToast(mActivity, null);
                myToast.setIcon(R.drawable.ic_clear, Color.RED);
                myToast.setMessage(message);
                myToast.show(1, Gravity.CENTER,0,0);
                setResult(RESULT_CANCELED);
                mActivity.finish();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.chat_activity_rating;
    }
}
