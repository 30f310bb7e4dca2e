/*
 * Flash-sale detail screen that shows the promo name, budget progress and a countdown from saved
 * preferences, then, for type PRE, loads supplier offers for the product passed in the Intent.
 * Tapping an offer opens PayWindow, and its send callback calls send. send posts the purchase
 * through PromoService and routes the reply to a receipt, a pending-order check or an error
 * dialog. holders is the one list shared with the adapter: it is cleared and refilled in place,
 * and each change is followed by notifyDataSetChanged.
 */
package com.renretor.chipsakti.trans.flashsale;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.ErrorDialog;
import com.renretor.chipsakti.connection.grpc.proto.PromoService;
import com.renretor.chipsakti.connection.pref.MyPreference;
import com.renretor.chipsakti.data.OperatorPrifix;
import com.renretor.chipsakti.libs.GPSTracker;
import com.renretor.chipsakti.libs.Utility;
import com.renretor.chipsakti.master.MyActivity;
import com.renretor.chipsakti.report.order.PendingService;
import com.renretor.chipsakti.report.receipt.pre.ReceiptActivity;
import com.renretor.chipsakti.trans.global.WaitingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlashDtlActivity extends MyActivity
{
    private TimerView tmvw_timer_00;
    private TextView txvw_promo_00;
    private ProgressBar prgr_status_00;
    private TextView txvw_percent_00;

    private GPSTracker mGpsTracker;

    private FlashDtlAdapter mAdapter;
    /**
     * Final and shared with mAdapter by reference, so it is only cleared and refilled, never
     * replaced.
     */
    private final ArrayList<DetailHolder> holders = new ArrayList<>();

    @Override
    protected int setLayout()
    {
        return R.layout.trans_flashsale_activity_detail;
    }

    @Override
    protected void initLayout()
    {
        setColorNavbarDark(Color.parseColor("#f8f8f8"));

        tmvw_timer_00 = findViewById(R.id.tmvw_timer_00);
        txvw_promo_00 = findViewById(R.id.txvw_promo_00);
        prgr_status_00 = findViewById(R.id.prgr_status_00);
        txvw_percent_00 = findViewById(R.id.txvw_percent_00);

        RecyclerView rcvw_product_00 = findViewById(R.id.rcvw_product_00);
        rcvw_product_00.setLayoutManager(new LinearLayoutManager(mActivity));

        mAdapter = new FlashDtlAdapter(mActivity, holders);
        rcvw_product_00.setAdapter(mAdapter);

        // The tracker supplies the location parameter sent with both the price check and the
        // payment.
        mGpsTracker = new GPSTracker(mActivity);
    }

    @Override
    protected void initData()
    {
        // All three values are JSON strings read from preferences; if one fails to parse, a
        // JSONException skips the remaining display steps in this block.
        String jsonTime = MyPreference.getString(mActivity, "HOUR_PROMO");
        String jsonPromo = MyPreference.getString(mActivity, "PREF_PROMO_FLASH_SALE");
        String jsonBudget = MyPreference.getString(mActivity, "BUDGET_PROMO");

        try
        {
            JSONObject jobjPromo = new JSONObject(jsonPromo);
            txvw_promo_00.setText(jobjPromo.getString("name"));

            JSONObject jobjBudget = new JSONObject(jsonBudget);
            // Both values are read as long and widened to double so the ratio keeps its fraction:
            // a total of 200 and a total_usage of 50 give 0.25, which rounds to 25%.
            double budget = jobjBudget.getLong("total");
            double usageBudget = jobjBudget.getLong("total_usage");

            long percent = Math.round((usageBudget / budget) * 100);
            txvw_percent_00.setText("Budget tercapai "+percent+"%");

            // The animated setProgress overload exists from API 24 on; older devices set the value
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                prgr_status_00.setProgress((int) percent, true);
            }
            else
            {
                prgr_status_00.setProgress((int) percent);
            }

            JSONArray jarrTime = new JSONArray(jsonTime);
            Calendar cal = Calendar.getInstance();
            // Each slot marked active moves the same Calendar to its end time on today's date,
            // with seconds kept from now, and passes it to the timer: an end of "21:30" gives
            // 21:30 today.
            for (int l=0; l < jarrTime.length(); l++)
            {
                if (jarrTime.getJSONObject(l).getBoolean("active"))
                {
                    String endTime = jarrTime.getJSONObject(l).getString("end");
                    String hour = endTime.split(":")[0];
                    String minute = endTime.split(":")[1];

                    cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
                    cal.set(Calendar.MINUTE, Integer.parseInt(minute));
                    tmvw_timer_00.create("Berakhir dalam", Color.parseColor("#ec3131"), cal.getTime());
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        mAdapter.notifyDataSetChanged();

        // Only an Intent with type PRE loads offers; any other type leaves the list empty.
        if (Objects.equals(getIntent().getStringExtra("type"), "PRE"))
        {
            checkPricePre();
        }
    }

    /**
     * Clears the list at once, so the screen stays empty until the reply arrives. On code 200 each
     * array item becomes a DetailHolder; on any other code the server message is shown as a toast.
     * The adapter is refreshed in both cases.
     */
    private void checkPricePre()
    {
        holders.clear();

        PromoService service = new PromoService(mActivity);
        service.addZonID(mActivity);
        service.addParam("product_id", getIntent().getStringExtra("product_id"));
        service.addParam("location", mGpsTracker.getLocationParam());
        service.addParam("type_of_sale", 1);
        service.checkPricePre();
        service.setOnLoadListner((code, message, body) ->
        {
            if (code == 200)
            {
                try
                {
                    JSONArray jarrBody = new JSONArray(body);
                    for (int i=0; i < jarrBody.length(); i++)
                    {
                        DetailHolder holder = new DetailHolder();

                        JSONObject jobjBody = jarrBody.getJSONObject(i);
                        holder.image = getIntent().getStringExtra("image");
                        holder.prodName = jobjBody.getString("name");
                        holder.hppID = jobjBody.getString("product_hpp_id");
                        holder.realPrice = jobjBody.getLong("price");
                        holder.sppID = jobjBody.getString("supplier_id");
                        holder.sppName = jobjBody.getString("supplier");
                        holder.pending = jobjBody.getInt("queue_count");
                        // The shown price is the supplier price minus the Intent's discount, which
                        // defaults to 0: a price of 10500 with a discount of 500 gives 10000,
                        // while realPrice keeps 10500.
                        holder.price = jobjBody.getLong("price") - getIntent().getLongExtra("discount", 0);
                        holder.description = jobjBody.getString("description");
                        holder.categoryName = getIntent().getStringExtra("category_name");
                        holder.groupName = jobjBody.getString("provider");

                        double time = jobjBody.getDouble("avg_process_time");
                        holder.time = time;
                        // Times below one second are shown in milliseconds, so 0.4 becomes "400
                        // ms"; otherwise they are rounded seconds, so 2.6 becomes "3 detik".
                        if (time < 1)
                        {
                            time = time * 1000;
                            holder.avgTime = Math.round(time)+" ms";
                        }
                        else
                        {
                            holder.avgTime = Math.round(time)+" detik";
                        }

                        holders.add(holder);
                    }
                }
                catch (JSONException e)
                {
                    // A parse error stops the loop, and the offers added before it stay in the
                    // list.
                    e.printStackTrace();
                }
            }
            else
            {
                Utility.showToastError(mActivity, message);
            }

            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initListener()
    {
        findViewById(R.id.mrly_back_00).setOnClickListener(v -> onBackPressed());

        // Each tap creates a new PayWindow for that offer; its send callback closes the window and
        // buys with the offer's hpp id and discounted price.
        mAdapter.setOnSelectedListener((holder, position) ->
        {
            PayWindow payWindow = new PayWindow(mActivity);
            payWindow.show(holder);

            payWindow.setOnSendListener((paymentMethodID, paymentMethodType, selectedMethodName, selectedMethod, customerID) ->
            {
                payWindow.dismiss();
                send(holder.hppID, paymentMethodID, paymentMethodType, customerID, holder.price);
            });
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Passes the destroy event on to the countdown view.
        tmvw_timer_00.onDestroy();
    }

    /**
     * Shows a waiting dialog, normalises the customer id, posts the purchase and then acts on the
     * reply. An inv_detail_status of 3 opens the receipt and closes this screen, and 4 shows the
     * transport message. Any other value, or a missing one, is decided by the body's status field.
     */
    private void send(String id, int paymentMethodId, String paymentMethodType, String customerId, long price)
    {
        WaitingDialog loading = new WaitingDialog(mActivity);
        loading.show();

        OperatorPrifix operatorPrifix = new OperatorPrifix();
        operatorPrifix.getInfo(customerId);
        // The customer id is replaced by the operator-formatted number only when OperatorPrifix
        // validates it; otherwise the entered value is sent unchanged.
        if (operatorPrifix.isValidated())
        {
            customerId = operatorPrifix.getPhoneNumber();
        }

        PromoService service = new PromoService(mActivity);
        // Integer.parseInt throws NumberFormatException if the account's group or member id is not
        // numeric, and this happens after the waiting dialog is already shown.
        service.addParam("group_id", Integer.parseInt(mAccountDB.groupID));
        service.addParam("member_id", Integer.parseInt(mAccountDB.id));
        service.addParam("zonid", mAccountDB.memberID);
        service.addParam("product_id", getIntent().getStringExtra("product_id"));
        service.addParam("product_hpp_id", id);
        service.addParam("payment_method_id", paymentMethodId);
        service.addParam("payment_method_type", paymentMethodType);
        service.addParam("customer_id", customerId);
        service.addParam("total_price", price);
        service.addParam("location", mGpsTracker.getLocationParam());
        service.addParam("waiting_time", getIntent().getIntExtra("waiting_time", 0));
        service.addParam("type_of_sale", 1);
        service.payPrePaid();
        service.setOnLoadListner((code, message, body) ->
        {
            // The dialog is dismissed before any branch runs, errors included, so no branch has to
            // close it.
            loading.dismiss();

            if (code == 200)
            {
                try
                {
                    JSONObject jobjBody = new JSONObject(body);
                    if(jobjBody.has("inv_detail_status"))
                    {
                        if(jobjBody.getInt("inv_detail_status") == 3)
                        {
                            Intent intent = new Intent(mActivity, ReceiptActivity.class);
                            intent.putExtra("data", body);
                            startActivity(intent);

                            // Broadcasts FINISH to any screen registered for it, then closes this
                            // one.
                            sendBroadcast(new Intent("FINISH"));

                            mActivity.finish();
                        }
                        else if(jobjBody.getInt("inv_detail_status") == 4)
                        {
                            showError(message);
                        }
                        else
                        {
                            // For any other inv_detail_status, "failed" shows the body's message,
                            // and every other status starts PendingService with showError as its
                            // error callback.
                            if(jobjBody.getString("status").equals("failed"))
                            {
                                showError(jobjBody.getString("message"));
                            }
                            else
                            {
                                new PendingService(mActivity, this::showError);
                            }
                        }
                    }
                    else
                    {
                        // Without inv_detail_status, "pending" goes to PendingService; any other
                        // status shows the body's message, or the transport message if the body
                        // has none.
                        if(jobjBody.getString("status").equals("pending"))
                        {
                            new PendingService(mActivity, this::showError);
                        }
                        else
                        {
                            if(jobjBody.has("message"))
                            {
                                showError(jobjBody.getString("message"));
                            }
                            else
                            {
                                showError(message);
                            }
                        }
                    }
                }
                catch (JSONException e)
                {
                    // A body that does not parse, or lacks "status", ends here with a log entry
                    // and is handed to PendingService; the waiting dialog is already closed.
                    e.printStackTrace();
                    new PendingService(mActivity, this::showError);
                }
            }
            else
            {
                showError(message);
            }
        });
    }

    /**
     * All purchase failures in send use this dialog, with a fixed title and the given text.
     */
    private void showError(String message)
    {
        ErrorDialog errorDialog = new ErrorDialog(mActivity);
        errorDialog.setTitleCustom("Gagal Transaksi");
        errorDialog.setDescriptionCustom(message);
        errorDialog.show();
    }
}
