/*
 * A RecyclerView adapter that binds ticket holders into rows with an icon, a name, a barcode image
 * and date or code text, and reports row taps to an optional listener. Rows whose name equals
 * "Event" in any case show an expiry date and a barcode from Utility. Other rows show a departure
 * date and a PDF417 barcode made here. Holders with status -1 get a blocking overlay. The list is
 * kept by reference, so the owner changes it and then calls the notify methods.
 */
package com.renretor.chipsakti.report.eticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.component.VerticalTextView;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.libs.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class EticketAdapter extends RecyclerView.Adapter<EticketAdapter.AdapterView> {

    /**
     * The caller's list object itself, so items the caller adds appear after a notify call.
     */
    private ArrayList<EticketHolder> mList;
    private Context mContext;
    private OnSelectedListener onSelectedListener;

    EticketAdapter(Context context, ArrayList<EticketHolder> paramAdapter) {
        this.mList = paramAdapter;
        this.mContext = context;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_eticket_adapter, viewGroup, false);
        return new AdapterView(itemView);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull AdapterView adapterView, int i) {
        // The click lambda captures this holder, so a tap reports the item that was bound to the
        // row at bind time.
        EticketHolder mHolder = mList.get(i);

        adapterView.imvw_icon_00.setImageResource(mHolder.image);

        adapterView.txvw_name_00.setText(mHolder.name);
        // The listener field is read when the row is tapped, so a listener set after binding still
        // receives taps.
        adapterView.mrly_action_00.setOnClickListener(v -> {
            if (onSelectedListener != null)
                onSelectedListener.onSelected(mHolder);
        });

        // equalsIgnoreCase lets names such as "EVENT" take this branch.
        if (mHolder.name.equalsIgnoreCase("Event")) {
            DateFormat mformat = new SimpleDateFormat("dd-MM-yyyy");
            adapterView.txvw_code_10.setText(mContext.getResources().getString(R.string.expired));
            adapterView.txvw_code_00.setText(mformat.format(mHolder.expired));
            adapterView.txvw_date_00.setText("No. Ticket: " + mHolder.code);
            adapterView.imvw_code_00.setImageBitmap(Utility.createBarCode(mContext, mHolder.code));

            // The used marker starts invisible in the view holder and is made visible here only
            // for used event tickets.
            if (mHolder.isUsed) {
                adapterView.txvw_status_00.setVisibility(View.VISIBLE);
            }

        } else {
            // With no locale given, the month abbreviation follows the device's default locale.
            DateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm");
            adapterView.txvw_date_00.setText("Tgl Berangkat " + format.format(mHolder.created));
            adapterView.imvw_code_00.setImageBitmap(createBarCode(mHolder.code));
            adapterView.txvw_code_00.setText(mHolder.code);
        }

        // A status of -1 shows the overlay; because the overlay is clickable, it takes taps away
        // from the row's action beneath it.
        if (mHolder.status == -1) {
            adapterView.rvly_block_00.setVisibility(View.VISIBLE);
        }
    }

    public ArrayList<EticketHolder> getData() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Encodes the text as PDF417 at sizes from Utility.getPixelValue for 451 and 145. It returns
     * null when encoding fails, so setImageBitmap then shows no image.
     */
    private Bitmap createBarCode(String txtBarcode) {

        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(txtBarcode, BarcodeFormat.PDF_417, Utility.getPixelValue(mContext, 451), Utility.getPixelValue(mContext, 145));
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            return barcodeEncoder.createBitmap(bitMatrix);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    public class AdapterView extends RecyclerView.ViewHolder {

        private TextView txvw_code_00, txvw_date_00, txvw_name_00, txvw_code_10;
        private MaterialRippleLayout mrly_action_00;
        private RelativeLayout rvly_block_00;
        private ImageView imvw_code_00, imvw_icon_00;
        private VerticalTextView txvw_status_00;


        public AdapterView(View view) {
            super(view);
            txvw_code_00 = (TextView) view.findViewById(R.id.txvw_code_00);
            imvw_code_00 = (ImageView) view.findViewById(R.id.imvw_code_00);
            txvw_date_00 = (TextView) view.findViewById(R.id.txvw_date_00);
            rvly_block_00 = (RelativeLayout) view.findViewById(R.id.rvly_block_00);
            mrly_action_00 = (MaterialRippleLayout) view.findViewById(R.id.mrly_action_00);
            imvw_icon_00 = (ImageView) view.findViewById(R.id.imvw_icon_00);
            txvw_code_10 = (TextView) view.findViewById(R.id.txvw_code_10);
            txvw_name_00 = (TextView) view.findViewById(R.id.txvw_name_00);
            txvw_status_00 = (VerticalTextView) view.findViewById(R.id.txvw_status_00);

            // Setting even a null click listener makes the view clickable, so the overlay consumes
            // taps instead of passing them to the ripple layout under it.
            rvly_block_00.setOnClickListener(null);
            txvw_status_00.setVisibility(View.INVISIBLE);
        }
    }

    public interface OnSelectedListener {
        void onSelected(EticketHolder mHolder);
    }
}
