/*
 * Lets a user buy tickets for one event. The event is unpacked from the "DATA" intent extra, and
 * its ticket categories are fetched into allData. The user opens the category list, taps a
 * category, then picks a quantity on a snapping vertical list. Confirmed choices reach the summary
 * fragment through a "SUMMARY" broadcast. A "PAY_ACTIVE" broadcast stores the buyer's identity
 * extras in mParsdata and reveals the pay button. Paying runs a PIN check, posts the order, then
 * fetches the invoice detail and opens one or more e-ticket screens, so mCategory, selected and
 * mParsdata must all be set before pay runs.
 */
package com.renretor.chipsakti.trans.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.account.pin.PincheckWindow;
import com.renretor.chipsakti.component.EmptyDataView;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.component.MyToast;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.trans.global.PinCheck;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryActivity extends MyActivity {

    private TextView txvw_name_00, txvw_category_00;
    private LinearLayout lnly_category_00;
    private RecyclerView rcvw_category_00, rcvw_qty_00;
    private ImageView imvw_arrow_00;

    private CategoryAdapter mAdapter;
    private ArrayList<CategoryHolder> allData = new ArrayList<>();
    private ArrayList<Integer> qtyData = new ArrayList<>();
    private QtyAdapter qtyAdapter;
    private RelativeLayout rvly_pics_00;
    private FrameLayout frame_summary_00;

    /**
     * selected is the quantity under the picker's snap point; selected_tmp is the last quantity
     * actually sent to the summary, kept so cancel can restore it.
     */
    private int selected = 0;
    private int selected_tmp = 0;
    private MaterialRippleLayout mrly_action_00;
    private EventListHolder event;
    /**
     * The last tapped category that still had stock; the summary prices and the order request both
     * read from it.
     */
    private CategoryHolder mCategory;
    private PincheckWindow pincheckWindow;
    /**
     * The last PAY_ACTIVE intent; initSendData reads the NAME, ID_TYPE, NO_ID and EMAIL extras
     * from it.
     */
    private Intent mParsdata;
    private EmptyDataView empty_view_00;

    @Override
    protected int setLayout() {
        return R.layout.trans_event_activity_category;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and only for broadcasts from inside the app.
        ContextCompat.registerReceiver(this, broadcast, new IntentFilter("PAY_ACTIVE"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // unregisterReceiver throws when the receiver is not registered, so that failure is
            // only logged.
            unregisterReceiver(broadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initLayout() {

        ImageView imvw_back_00 = findViewById(R.id.imvw_back_00);
        imvw_back_00.setColorFilter(Color.BLACK);

        txvw_name_00 = findViewById(R.id.txvw_name_00);
        lnly_category_00 = findViewById(R.id.lnly_category_00);
        imvw_arrow_00 = findViewById(R.id.imvw_arrow_00);
        rcvw_category_00 = findViewById(R.id.rcvw_category_00);
        txvw_category_00 = findViewById(R.id.txvw_category_00);
        TextView txvw_save_00 = findViewById(R.id.txvw_save_00);
        rcvw_qty_00 = findViewById(R.id.rcvw_qty_00);
        rvly_pics_00 = findViewById(R.id.rvly_pics_00);
        frame_summary_00 = findViewById(R.id.frame_summary_00);
        mrly_action_00 = findViewById(R.id.mrly_action_00);
        empty_view_00 = findViewById(R.id.empty_view_00);

        imvw_arrow_00.setColorFilter(Color.BLACK);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rcvw_category_00.setLayoutManager(mLayoutManager);
        rcvw_category_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_category_00.setNestedScrollingEnabled(false);
        // The adapter shares the allData list that initData fills, so new rows appear after
        // notifyDataSetChanged.
        mAdapter = new CategoryAdapter(mActivity, allData);
        rcvw_category_00.setAdapter(mAdapter);

        txvw_category_00.setText(getResources().getString(R.string.please_choose_ticket));
        txvw_category_00.setTextColor(Color.parseColor("#848c95"));
        Typeface typeface = ResourcesCompat.getFont(mActivity, R.font.roboto_regular);
        txvw_category_00.setTypeface(typeface);
        // Tag 0 means no category is chosen yet; a selection replaces it with the category id, and
        // intSummary checks it.
        txvw_category_00.setTag(0);

        txvw_save_00.setBackground(Utility.getRectBackground("43b4fb", Utility.dpToPx(mActivity, 5)));

        qtyAdapter = new QtyAdapter(qtyData);

        // The quantity picker is three theme list-row heights tall, so about three numbers show at
        // once; if the theme attribute does not resolve, the height stays 0.
        int listPreferredItemHeight = 0;
        TypedValue typedValue = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.listPreferredItemHeight, typedValue, true)) {
            listPreferredItemHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());

            listPreferredItemHeight *= 3;
        }

        android.widget.RelativeLayout.LayoutParams relativeParams = (android.widget.RelativeLayout.LayoutParams) rcvw_qty_00.getLayoutParams();
        relativeParams.height = listPreferredItemHeight;
        rcvw_qty_00.setLayoutParams(relativeParams);

        rcvw_qty_00.setAdapter(qtyAdapter);
        rvly_pics_00.setVisibility(View.GONE);

        // The summary fragment is attached here but stays hidden until intSummary has both a
        // category and a quantity; it gets its figures from the SUMMARY broadcast.
        frame_summary_00.setVisibility(View.GONE);
        SummaryFragment details = new SummaryFragment();
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        tr.replace(frame_summary_00.getId(), details, "main");
        tr.detach(details);
        tr.attach(details);
        tr.commit();
        // The pay button stays hidden until a PAY_ACTIVE broadcast arrives.
        mrly_action_00.setVisibility(View.GONE);

        empty_view_00.setMessage("Mohon maaf saat ini tiket tidak tersedia");
        empty_view_00.setTitle("Tiket tidak tersedia");
        empty_view_00.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Both lists are cleared first so that a repeated initData does not duplicate rows.
        allData.clear();
        qtyData.clear();

        event = new EventListHolder();
        event.unpack(getIntent().getStringExtra("DATA"));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txvw_name_00.setText(Html.fromHtml(event.description, Html.FROM_HTML_MODE_LEGACY));
        } else {
            txvw_name_00.setText(Html.fromHtml(event.description));
        }

        PostManager postManager = new PostManager(mActivity, "/api/android/event/tiket");
        postManager.addParam(new ObjectAPI("id_event", event.id));
        postManager.execute("POST");
        // Each element of the response's "data" array becomes one CategoryHolder; the handler then
        // opens the list or, when nothing was added, shows the empty view.
        postManager.setOnReceiveListener((object, httpCode, message) -> {
            if (httpCode == 200) {
                try {
                    JSONArray tickets = new JSONArray(object.getString("data"));
                    for (int i = 0; i < tickets.length(); i++) {
                        JSONObject obj = tickets.getJSONObject(i);

                        CategoryHolder item = new CategoryHolder();
                        item.id = obj.getString("id");
                        item.name = obj.getString("label");
                        item.price = obj.getString("harga");
                        item.image = obj.getString("image");
                        item.disc_price = obj.getString("harga_diskon");

                        // Dates use the pattern "yyyy-MM-dd HH:mm:ss"; if start_date fails to
                        // parse, both dates keep the holder's default, and if only end_date fails,
                        // just that one does.
                        DateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                        try {
                            item.sc_date = dfDate.parse(obj.getString("start_date"));
                            item.ec_date = dfDate.parse(obj.getString("end_date"));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // "jumlah" must be a whole-number string, because parseInt throws
                        // NumberFormatException otherwise and this catch does not handle it.
                        item.quantity = Integer.parseInt(obj.getString("jumlah"));
                        allData.add(item);
                    }

                } catch (JSONException e) {
                    // On a JSONException, any tickets added before the failure stay in the list.
                    Utility.broadcastError(mActivity, e);
                    e.printStackTrace();
                }
            }

            // This runs for every response code, so a failed request still refreshes and opens an
            // empty list.
            mAdapter.notifyDataSetChanged();

            // Tag 1 records that the list is now open, matching the arrow rotation.
            lnly_category_00.setTag(1);
            startRoted(imvw_arrow_00, true);

            // With no tickets, including after a non-200 reply, the empty view replaces the
            // category picker.
            if (allData.size() == 0) {
                empty_view_00.setVisibility(View.VISIBLE);
                lnly_category_00.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initListener() {

        lnly_category_00.setOnClickListener(v -> {
            //open and close category
            if (lnly_category_00.getTag().toString().equals("0")) {
                lnly_category_00.setTag(1);
                startRoted(imvw_arrow_00, true);
                frame_summary_00.setVisibility(View.GONE);

                Animation translateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out);
                frame_summary_00.setAnimation(translateAnim);

            } else {
                lnly_category_00.setTag(0);
                startRoted(imvw_arrow_00, false);
                intSummary();
            }
        });

        mAdapter.setOnSelectedListener(item -> {

            // Sold-out categories, which the adapter shows with an overlay, cannot be chosen.
            if (item.quantity == 0){
                return;
            }

            // Choosing a category collapses the list, and tag 0 keeps the open and closed state in
            // step.
            lnly_category_00.setTag(0);
            startRoted(imvw_arrow_00, false);

            //select category item
            txvw_category_00.setText(item.name);
            Typeface typeface = ResourcesCompat.getFont(mActivity, R.font.roboto_medium);
            txvw_category_00.setTypeface(typeface);
            txvw_category_00.setTextColor(Color.parseColor("#000000"));
            txvw_category_00.setTag(item.id);

            Animation translateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);
            rvly_pics_00.setAnimation(translateAnim);
            rvly_pics_00.setVisibility(View.VISIBLE);

            mCategory = item;
            qtyData.clear();
            int quantity = item.quantity;
            // The picker's values are built from the stock count. For example, a quantity of 3
            // gives qtyData [0, 1, 2, 3, 0], and the snapped position indexes this list.
            for (int i = 0; i <= quantity; i++) {
                qtyData.add(i);
            }

            qtyData.add(0);
            qtyAdapter.notifyDataSetChanged();
        });

        LinearLayoutManager manager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        // The snap helper makes the picker settle with one row at the snap point, which the scroll
        // listener reads.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rcvw_qty_00);
        rcvw_qty_00.setLayoutManager(manager);

        rcvw_qty_00.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When scrolling stops, the snapped row's position is looked up in qtyData; for
                // example, snapping to position 2 of [0, 1, 2, 3, 0] sets selected to 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(manager);

                    int pos = manager.getPosition(centerView);
                    selected = qtyData.get(pos);
                }
            }
        });

        findViewById(R.id.mrly_cancel_00).setOnClickListener(v -> {
            Animation translateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out);
            rvly_pics_00.setAnimation(translateAnim);
            rvly_pics_00.setVisibility(View.GONE);

            // With no quantity confirmed yet, cancel only closes the picker; otherwise the
            // scrolled value is dropped and the summary is shown again with the last confirmed
            // quantity.
            if (selected_tmp == 0) {
                return;
            }

            selected = selected_tmp;
            intSummary();
        });

        findViewById(R.id.mrly_save_00).setOnClickListener(v -> {
            Animation translateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_out);
            rvly_pics_00.setAnimation(translateAnim);
            rvly_pics_00.setVisibility(View.GONE);

            // Saving while the picker shows 0 buys one ticket.
            if (selected == 0) {
                selected = 1;
            }

            intSummary();
        });

        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());

        mrly_action_00.setOnClickListener(v -> {
            PinCheck pinCheck = new PinCheck();
            // PinCheck calls back when PIN entry should be shown, and choosing a PIN in the window
            // triggers pay.
            pinCheck.setOnCheckListener(() -> {
                pincheckWindow = new PincheckWindow(mActivity);
                pincheckWindow.show();
                pincheckWindow.setChooseListener(pin -> pay());
            });

            pinCheck.check(mActivity, getLoadingBar());
        });
    }

    private void pay() {
        PostManager postManager = initSendData();
        postManager.execute("POST");
        postManager.setOnReceiveListener((object, httpCode, message) -> {
            // The PIN window is closed whatever the outcome; on success the returned id_invoice
            // goes to checkDetial, and anything else shows the server message in an error dialog.
            pincheckWindow.hideLoading();
            pincheckWindow.dismiss();

            if (httpCode == 200) {

                try {
                    String uuid = object.getString("id_invoice");
                    checkDetial(uuid);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ErrorDialog errorDialog = new ErrorDialog(mActivity);
                errorDialog.setTitleCustom(getResources().getString(R.string.failed));
                errorDialog.setDescriptionCustom(message);
                errorDialog.show();
            }
        });
    }

    // rotates the arrow and expands or collapses the category list
    private void startRoted(View view, boolean isOpen) {
        // The list animates between 0 and 67 units per category, converted by
        // Utility.getPixelValue; with 3 categories it runs between 0 and the pixel value of 201.
        int h = Utility.getPixelValue(mActivity, allData.size() * 67);
        // isOpen true opens the list and turns the arrow to 180 degrees.
        if (isOpen) { // open
            view.animate().rotation(180).setDuration(500).start();
            Utility.startAnim(rcvw_category_00, 0, h);
        } else { // close
            Utility.startAnim(rcvw_category_00, h, 0);
            view.animate().rotation(0).setDuration(500).start();
        }
    }

    private void intSummary() {

        // The summary needs both a chosen category (tag no longer 0) and a non-zero quantity.
        if (txvw_category_00.getTag().toString().equals("0") || selected == 0) {
            return;
        }

        // Remembers this confirmed quantity so that cancel can roll back to it.
        selected_tmp = selected;
        frame_summary_00.setVisibility(View.VISIBLE);
        Animation translateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);
        frame_summary_00.setAnimation(translateAnim);

        Handler mHandler = new Handler();
        // Both price strings must parse as int. With price 100000, disc_price 80000 and 2 tickets,
        // PRICE is 100000, TOTAL is 160000 and DISCOUNT is 20000, so DISCOUNT is per ticket and is
        // not multiplied.
        mHandler.postAtTime(() -> {
            final Intent intnt = new Intent("SUMMARY");
            intnt.putExtra("QTY", selected);
            intnt.putExtra("PRICE", Integer.parseInt(mCategory.price));
            intnt.putExtra("TOTAL", Integer.parseInt(mCategory.disc_price) * selected);
            intnt.putExtra("DISCOUNT", Integer.parseInt(mCategory.price) - Integer.parseInt(mCategory.disc_price));
            intnt.putExtra("CATEGORY", txvw_category_00.getText().toString());
            sendBroadcast(intnt);
        }, 1000);
    }

    private PostManager initSendData() {
        Locale locale = Locale.getDefault();
        DateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);

        // Discount percentage: prices 100000 and 80000 give 20000 / 100000 = 0.2, sent as 20. If
        // both prices are "0", 0.0 / 0.0 is NaN and Math.round(NaN) gives 0.
        double discount = Integer.parseInt(mCategory.price) - Integer.parseInt(mCategory.disc_price);
        double price = Integer.parseInt(mCategory.price);
        double result = discount / price;

        PostManager postManager = new PostManager(mActivity, "/api/android/event/order");
        postManager.addParam(new ObjectAPI("id_event", event.id));
        postManager.addParam(new ObjectAPI("id_voucher", mCategory.id));
        postManager.addParam(new ObjectAPI("harga_original", mCategory.price));
        postManager.addParam(new ObjectAPI("harga_diskon", mCategory.disc_price));
        postManager.addParam(new ObjectAPI("diskon", Math.round(result * 100)));
        postManager.addParam(new ObjectAPI("nama_event", event.name));
        postManager.addParam(new ObjectAPI("alamat_lokasi", event.address));
        postManager.addParam(new ObjectAPI("penyelenggara", event.promoter));
        postManager.addParam(new ObjectAPI("image", mCategory.image));
        // Event dates are sent in the same pattern used to parse the ticket dates.
        postManager.addParam(new ObjectAPI("start_date", dfDate.format(event.event_start)));
        postManager.addParam(new ObjectAPI("end_date", dfDate.format(event.event_end)));
        postManager.addParam(new ObjectAPI("nama_tiket", mCategory.name));
        postManager.addParam(new ObjectAPI("jumlah_tiket", selected));
        postManager.addParam(new ObjectAPI("jumlah_tiket", selected));
        // These extras come from the PAY_ACTIVE broadcast, which is also what makes the pay button
        // visible.
        postManager.addParam(new ObjectAPI("nama_identitas", mParsdata.getStringExtra("NAME")));
        postManager.addParam(new ObjectAPI("jenis_identitas", mParsdata.getStringExtra("ID_TYPE")));
        postManager.addParam(new ObjectAPI("nomor_identitas", mParsdata.getStringExtra("NO_ID")));
        postManager.addParam(new ObjectAPI("email", mParsdata.getStringExtra("EMAIL")));
        postManager.addTransParam();
        return postManager;
    }

    private void checkDetial(String id) {
        setLoadingBarColor(0, 0);
        PostManager postManager = new PostManager(mActivity, "/api/android/event/detail");
        postManager.addParam(new ObjectAPI("id_invoice", id));
        postManager.setLoadingParent(getLoadingBar());
        postManager.execute("POST");
        postManager.setOnReceiveListener((object, httpCode, message) -> {
            if (httpCode == 200) {

                try {
                    MyToast toast = new MyToast(mActivity, null);
                    toast.setIcon(R.drawable.ic_check, Color.parseColor("#25c36d"));
                    toast.setMessage(getResources().getString(R.string.transaction_success));
                    toast.show(Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);

                    sendBroadcast(new Intent("FINISH"));
                    JSONArray tickets = new JSONArray(object.getString("data"));
                    // A single ticket opens the single e-ticket screen with that object; any other
                    // count opens the list screen with the whole array and the invoice id.
                    if (tickets.length() == 1) {
                        JSONObject obj = tickets.getJSONObject(0);

                        Intent intent = new Intent(mActivity, EtickectActivity.class);
                        intent.putExtra("DATA", obj.toString());
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(mActivity, EticketListActivity.class);
                        intent.putExtra("DATA", tickets.toString());
                        intent.putExtra("INVOICE", id);
                        startActivity(intent);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The activity finishes after a 200 reply even if parsing the tickets failed.
                sendBroadcast(new Intent("FINISH"));
                mActivity.finish();

            } else {
                ErrorDialog errorDialog = new ErrorDialog(mActivity);
                errorDialog.setDescriptionCustom(message);
                errorDialog.setTitleCustom(getResources().getString(R.string.failed));
                errorDialog.show();
            }
        });
    }

    BroadcastReceiver broadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent parsdata) {

            Log.d("TAGRZ", "BroadcastReceiver PAY_ACTIVE");

            // Keeps the intent for initSendData and then slides the pay button into view.
            if (parsdata.getAction().equals("PAY_ACTIVE")) {
                mParsdata = parsdata;

                Animation translateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.push_up_in);
                mrly_action_00.setAnimation(translateAnim);
                mrly_action_00.setVisibility(View.VISIBLE);
            }
        }
    };

}
