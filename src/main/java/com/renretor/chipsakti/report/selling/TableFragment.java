/*
 * Shows a sales report as a table for one period, with summed totals in a bottom panel. While the
 * fragment is resumed, a broadcast with one of four period actions triggers loadData. loadData
 * posts a date range to the server and rebuilds the TableHolder list that it shares with
 * TableAdapter, then writes the totals into the TextKeyValue widgets. Tapping a row whose payment
 * is "bon" opens PayWindow, and pay sends the chosen method. On success pay reloads the period
 * stored earlier as the tag of txkv_debt_00. Swiping the bottom panel expands or collapses it, and
 * horizontal scrolling moves an indicator bar.
 */
package com.renretor.chipsakti.report.selling;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.component.MyToast;
import com.renretor.chipsakti.connection.api.ObjectAPI;
import com.renretor.chipsakti.connection.api.PostManager;
import com.renretor.chipsakti.libs.MyCurrency;
import com.renretor.chipsakti.libs.MyHorizonScrollView;
import com.renretor.chipsakti.libs.OnSwipeTouchListener;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.themeapps.ThemeApps;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TableFragment extends Fragment {

    private RecyclerView rcvw_report_00;
    private MyHorizonScrollView hzsc_body_00;
    private TableAdapter mAdapter;
    /**
     * This list is shared by reference with mAdapter. loadData clears and refills it in place, so
     * assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<TableHolder> list = new ArrayList<>();
    private RelativeLayout view_indicator_00, rvly_bottom_00;
    private TextView txvw_total_00;
    private View view1;
    /**
     * Width of view1 in pixels, copied by the handler. The scroll listener uses it to turn the
     * scroll value into an indicator x position.
     */
    private int line_width = 0;
    private TextKeyValue txkv_capital_00,txkv_sell_00, txkv_discount_00, txkv_profit_00, txkv_debt_00, txkv_debtpaid_00, txkv_paydebt_00, txkv_paycash_00;
    /**
     * Any message delivered to this handler copies view1's current width. Returning false only
     * reports the message as not handled.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            line_width = view1.getWidth();
            return false;
        }
    });

    /**
     * The action string itself is the period name, so it is passed unchanged to loadData's switch.
     */
    BroadcastReceiver broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadData(intent.getAction());
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Only these four actions are accepted, so loadData receives only values its switch
        // handles. The receiver is added on resume and removed on pause, so reports reload only
        // while the fragment is showing.
        IntentFilter filter = new IntentFilter();
        filter.addAction("TODAY");
        filter.addAction("YESTERDAY");
        filter.addAction("WEEK");
        filter.addAction("MONTH");
        getContext().registerReceiver(broadcast, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any exception from unregistering, such as the receiver not being registered, is
        // swallowed so that pausing never throws.
        try {
            getActivity().unregisterReceiver(broadcast);
        }catch (Exception e){}
    }

    public TableFragment() {
    }

    /**
     * The Bundle is empty, and onCreate reads no values from it.
     */
    public static TableFragment newInstance() {
        TableFragment fragment = new TableFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setTitle also resets each value to "-", so every summary field shows a dash until the
        // first successful load.
        View v = inflater.inflate(R.layout.report_selling_frg_table, container, false);
        rcvw_report_00 = (RecyclerView)v.findViewById(R.id.rcvw_report_00);
        hzsc_body_00 = (MyHorizonScrollView)v.findViewById(R.id.hzsc_body_00);
        view_indicator_00 = (RelativeLayout)v.findViewById(R.id.view_indicator_00);
        rvly_bottom_00 = (RelativeLayout)v.findViewById(R.id.rvly_bottom_00);
        view1 = v.findViewById(R.id.view1);

        txkv_capital_00 = (TextKeyValue)v.findViewById(R.id.txkv_capital_00);
        txkv_sell_00 = (TextKeyValue)v.findViewById(R.id.txkv_sell_00);
        txkv_discount_00 = (TextKeyValue)v.findViewById(R.id.txkv_discount_00);
        txkv_profit_00 = (TextKeyValue)v.findViewById(R.id.txkv_profit_00);
        txkv_debtpaid_00 = (TextKeyValue)v.findViewById(R.id.txkv_debtpaid_00);
        txkv_debt_00 = (TextKeyValue)v.findViewById(R.id.txkv_debt_00);
        txkv_paydebt_00 = (TextKeyValue)v.findViewById(R.id.txkv_paydebt_00);
        txkv_paycash_00 = (TextKeyValue)v.findViewById(R.id.txkv_paycash_00);
        txvw_total_00 = (TextView)v.findViewById(R.id.txvw_total_00);

        view_indicator_00.getChildAt(0).setBackground(Utility.getRectBackground(Color.parseColor("#0c61ad"), Utility.getPixelValue(getActivity(), 1)));

        txkv_discount_00.setTitle("Disc");
        txkv_sell_00.setTitle(getResources().getString(R.string.sell));
        txkv_capital_00.setTitle(getResources().getString(R.string.capital));
        txkv_profit_00.setTitle(getResources().getString(R.string.profit));
        txkv_debt_00.setTitle(getResources().getString(R.string.debt1));
        txkv_debtpaid_00.setTitle(getResources().getString(R.string.paid_off1));
        txkv_paydebt_00.setTitle("Transfer");
        txkv_paycash_00.setTitle(getResources().getString(R.string.cash_or));
        // The total label stays hidden until a top swipe fades it in.
        txvw_total_00.setVisibility(View.INVISIBLE);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created here, after onCreateView bound the views. initListener must run
        // after this point because it sets a listener on mAdapter.
        mAdapter = new TableAdapter(getActivity(), list);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity().getApplicationContext());
        rcvw_report_00.setLayoutManager(layout);
        rcvw_report_00.setItemAnimator(new DefaultItemAnimator());
        rcvw_report_00.setAdapter(mAdapter);

        initListener();
    }

    private void loadData(String action){
        // The period is kept as a tag so that pay can reload the same range after a payment
        // update.
        txkv_debt_00.setTag(action);

        String start_date = "";
        String end_date = "";
        DateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        // Dates use the yyyy-MM-dd format. With D as the current day, TODAY gives D to D+1,
        // YESTERDAY gives D-1 to D, WEEK gives D-7 to D+1, and MONTH gives the first to the last
        // day of the current month.
        switch (action){
            case "TODAY":
                start_date = date.format(Utility.getCurTimeServer().getTime());

                Calendar nextDate = Calendar.getInstance();
                nextDate.add(Calendar.DATE, 1);
                end_date = date.format(nextDate.getTime());
                break;
            case "YESTERDAY":
                Calendar before = Calendar.getInstance();
                before.add(Calendar.DATE, -1);
                start_date = date.format(before.getTime());
                end_date = date.format(Utility.getCurTimeServer().getTime());
                break;
            case "WEEK":
                Calendar weekBefore = Calendar.getInstance();
                weekBefore.add(Calendar.DATE, -7);
                start_date = date.format(weekBefore.getTime());

                Calendar nextDate1 = Calendar.getInstance();
                nextDate1.add(Calendar.DATE, 1);
                end_date = date.format(nextDate1.getTime());
                break;
            case "MONTH":
                Calendar calendar = Calendar.getInstance();
                // getActualMaximum follows the real month length, so a leap-year February ends on
                // day 29.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                end_date = date.format(calendar.getTime());

                Calendar calendar1 = Calendar.getInstance();
                calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMinimum(Calendar.DAY_OF_MONTH));
                start_date = date.format(calendar1.getTime());
                break;
        }

        PostManager postManager = new PostManager(getActivity(), "/api/android/order/daftar_penjualan");
        postManager.addParam(new ObjectAPI("start_date", start_date));
        postManager.addParam(new ObjectAPI("end_date", end_date));
        postManager.addTransParam();
        postManager.execute(new String[]{"POST"});
        postManager.setOnReceiveListener((response, responseCode, message) -> {
            // The list is cleared before the response code is checked, and notifyDataSetChanged
            // runs for every reply. A non-200 reply therefore shows an empty table while the
            // summary keeps its previous values.
            list.clear();
            int capital = 0;
            int sell = 0;
            int disc = 0;
            int profit = 0;
            int cash = 0;
            int bon = 0;
            int bonlunas = 0;
            int transfer = 0;
            if (responseCode == 200){
                try {
                    // The data field holds the array as a string, so it is read with getString and
                    // parsed a second time.
                    JSONArray data = new JSONArray(response.getString("data"));
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    for (int i=0; i<data.length(); i++){
                        JSONObject raw = data.getJSONObject(i);
                        TableHolder p = new TableHolder();
                        p.time = df.parse(raw.getString("waktu"));
                        p.product = raw.getString("produk");
                        p.basic = raw.getString("modal");
                        p.sell = raw.getString("jual");
                        p.payment = raw.getString("payment");
                        p.discount = raw.getString("diskon");
                        p.note = raw.getString("note");
                        p.id = raw.getString("id");

                        // When set_price_status is "0", payment and note become "-". Such rows
                        // then match no payment bucket below and cannot open PayWindow.
                        if (raw.getString("set_price_status").equals("0")){
                            p.payment = "-";
                            p.note = "-";
                        }

                        int discRes = Integer.parseInt(p.discount);
                        // Profit is sell minus discount minus basic. For example, sell 12000,
                        // discount 500 and basic 10000 give a profit of 1500, which is stored as a
                        // string.
                        int profitRes = Integer.parseInt(p.sell) - discRes - Integer.parseInt(p.basic);
                        p.profit = profitRes + "";

                        list.add(p);

                        capital += Integer.parseInt(p.basic);
                        sell += Integer.parseInt(p.sell);
                        disc += Integer.parseInt(p.discount);
                        profit += Integer.parseInt(p.profit);
                        // Payment matching ignores case. Each bucket adds the row's sell value,
                        // not its profit. Payments outside the four names count only toward
                        // capital, sell, discount and profit.
                        if (p.payment.equalsIgnoreCase("cash")){
                            cash += Integer.parseInt(p.sell);
                        }else if (p.payment.equalsIgnoreCase("bon")){
                            bon += Integer.parseInt(p.sell);
                        }else if (p.payment.equalsIgnoreCase("Bon Lunas")){
                            bonlunas += Integer.parseInt(p.sell);
                        }else if (p.payment.equalsIgnoreCase("transfer")){
                            transfer += Integer.parseInt(p.sell);
                        }
                    }

                    txkv_capital_00.setValue(MyCurrency.toCurrnecy(capital + ""));
                    txkv_sell_00.setValue(MyCurrency.toCurrnecy(sell + ""));
                    txkv_discount_00.setValue(MyCurrency.toCurrnecy(disc + ""));
                    txkv_profit_00.setValue(MyCurrency.toCurrnecy(profit + ""));
                    txkv_paycash_00.setValue(MyCurrency.toCurrnecy(cash + ""));
                    // The bon total goes to txkv_debt_00, the Bon Lunas total to txkv_debtpaid_00,
                    // and the transfer total to txkv_paydebt_00, which carries the title
                    // "Transfer".
                    txkv_debt_00.setValue(MyCurrency.toCurrnecy(bon + ""));
                    txkv_debtpaid_00.setValue(MyCurrency.toCurrnecy(bonlunas + ""));
                    txkv_paydebt_00.setValue(MyCurrency.toCurrnecy(transfer + ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            mAdapter.notifyDataSetChanged();
        });
    }

    private void initListener(){
        // Reads view1's width 150 ms later, once it is laid out; until then line_width is 0 and
        // the indicator stays at x 48.
        handler.sendEmptyMessageDelayed(1, 150);

        view_indicator_00.setX(48f);
        hzsc_body_00.setOnScrollListener((x, y) -> {
            // For example, when line_width is 200, a y of 50 moves the indicator to 100. Results
            // below 10, such as y 4 giving 8, are ignored, so the indicator stays at its last
            // position.
            int x1 = (y * line_width) / 100;
            if (x1 >= 10){
                view_indicator_00.setX(x1);
            }
        });

        // A downward swipe shrinks the panel from 230 to 40 and fades the total out over 550 ms,
        // setting it invisible at the end. An upward swipe reverses both steps.
        rvly_bottom_00.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            @Override
            public void onSwipeBottom() {
                startAnim(rvly_bottom_00, Utility.getPixelValue(getActivity(), 230), Utility.getPixelValue(getActivity(), 40));
                txvw_total_00.animate().alpha(0f).setDuration(550).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        txvw_total_00.setVisibility(View.INVISIBLE);
                    }
                });
            }

            @Override
            public void onSwipeTop() {
                txvw_total_00.animate().alpha(1f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        txvw_total_00.setVisibility(View.VISIBLE);
                    }
                });
                startAnim(rvly_bottom_00, Utility.getPixelValue(getActivity(), 40), Utility.getPixelValue(getActivity(), 230));
            }
        });

        // Only rows whose payment is "bon" react to a tap. Rows with "-" or any other payment do
        // nothing. The chosen method and the row id are passed to pay.
        mAdapter.setOnSelectedListener((holder, position) -> {
            if (holder.payment.equalsIgnoreCase("bon")){
                PayWindow payWindow = new PayWindow(getActivity());
                payWindow.show(holder.product, holder.id);
                payWindow.setChooseListener((pay_method, id) -> {
                    pay(pay_method, id);
                });
            }
        });
    }

    /**
     * Animates the view's layout height from start_val to end_val over 500 ms. The layout params
     * are set again on every frame so the view is laid out at each new height. Each call creates
     * its own animator, so two quick swipes run two animations on the same view at once.
     */
    private void startAnim(View view, int start_val, int end_val){
        ValueAnimator mDoneAnim = ValueAnimator.ofInt(start_val, end_val);
        mDoneAnim.addUpdateListener(valueAnimator -> {
            int num = (Integer) valueAnimator.getAnimatedValue();

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = num;
            view.setLayoutParams(layoutParams);
        });
        mDoneAnim.setDuration(500);
        mDoneAnim.start();
    }

    /**
     * Posts the row id and the new payment method. A 200 reply shows a success toast and reloads
     * the period stored as the tag by loadData, which has always run before any row exists to tap.
     * Any other reply shows ErrorDialog with the server's message.
     */
    private void pay(String pay_method, String id){
        PostManager postManager = new PostManager(getActivity(), "/api/android/order/update_payment");
        postManager.addParam(new ObjectAPI("id", id));
        postManager.addParam(new ObjectAPI("payment", pay_method));
        postManager.execute(new String[]{"POST"});
        postManager.setOnReceiveListener((response, responseCode, message) -> {
            if (responseCode == 200){
                MyToast toast = new MyToast(getActivity(), null);
                toast.setMessage(getResources().getString(R.string.update_success));
                toast.setIcon(R.drawable.ic_check, ThemeApps.getTheme(getActivity()));
                toast.show(Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);

                loadData(txkv_debt_00.getTag().toString());
            }else {
                ErrorDialog errorDialog = new ErrorDialog(getActivity());
                errorDialog.setTitleCustom(getResources().getString(R.string.failed));
                errorDialog.setDescriptionCustom(message);
                errorDialog.show();
            }
        });
    }

}
