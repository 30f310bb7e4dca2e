/*
 * Binds a list of EticketHolder items to RecyclerView rows. Each row shows an event icon, the item
 * name, a date, the ticket number as text and as a barcode, and a used stamp. The list is held by
 * reference, so the owning screen fills it and then calls notifyDataSetChanged. Tapping a row's
 * action area hands that row's holder to the listener given through setOnSelectedListener, if one
 * is set.
 */
package com.renretor.chipsakti.trans.event;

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
import java.util.Locale;

public class EticketAdapter extends RecyclerView.Adapter<EticketAdapter.AdapterView> {

    /**
     * Shared with the caller, not copied; getData returns this same list.
     */
    private ArrayList<EticketHolder> mList;
    private Context mContext;
    private OnSelectedListener onSelectedListener;

    public interface OnSelectedListener{
        void onSelected(EticketHolder value);
    }

    EticketAdapter(Context context, ArrayList<EticketHolder> list){
        this.mList = list;
        this.mContext = context;
    }

    public ArrayList<EticketHolder> getData(){
        return mList;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_eticket_adapter, viewGroup,    false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView adapterView, int i) {
        final EticketHolder holder = mList.get(i) ;
        adapterView.imvw_icon_00.setImageResource(R.drawable.ic_event);
        adapterView.txvw_name_00.setText(holder.name);
        // The lambda captures this position's holder, so rebinding a recycled row replaces the
        // listener with one for the new item. With no listener set, taps do nothing.
        adapterView.mrly_action_00.setOnClickListener(view -> {
            if(onSelectedListener != null){
                onSelectedListener.onSelected(holder);
            }
        });

        // Prints the holder's created date as day-month-year, so day 5 of month 3 starts with
        // "05-03-" and ends with the four-digit year.
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        adapterView.txvw_code_10.setText(mContext.getResources().getString(R.string.valid_price));
        adapterView.txvw_code_00.setText(format.format(holder.created));
        // txvw_date_00 carries the ticket number text, while txvw_code_00 above carries the date.
        adapterView.txvw_date_00.setText("No. Ticket: "+holder.code);
        adapterView.imvw_code_00.setImageBitmap(Utility.createBarCode(mContext, holder.code));

        // The stamp is only ever switched on here; the view holder constructor starts it
        // invisible.
        if(holder.isUsed){
            adapterView.txvw_status_00.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class AdapterView extends RecyclerView.ViewHolder{

        private TextView txvw_code_00, txvw_date_00, txvw_code_10, txvw_name_00;
        private ImageView imvw_code_00, imvw_icon_00;
        private MaterialRippleLayout mrly_action_00;
        private RelativeLayout rvly_block_00;
        private VerticalTextView txvw_status_00;


        public AdapterView(@NonNull View itemView) {
            super(itemView);

            txvw_code_00    = (TextView) itemView.findViewById(R.id.txvw_code_00);
            imvw_code_00    = (ImageView) itemView.findViewById(R.id.imvw_code_00);
            txvw_date_00    = (TextView) itemView.findViewById(R.id.txvw_date_00);
            rvly_block_00   = (RelativeLayout) itemView.findViewById(R.id.rvly_block_00);
            mrly_action_00  = (MaterialRippleLayout) itemView.findViewById(R.id.mrly_action_00);
            imvw_icon_00    = (ImageView) itemView.findViewById(R.id.imvw_icon_00);
            txvw_code_10    = (TextView) itemView.findViewById(R.id.txvw_code_10);
            txvw_name_00    = (TextView) itemView.findViewById(R.id.txvw_name_00);
            txvw_status_00    = (VerticalTextView) itemView.findViewById(R.id.txvw_status_00);

            // Android makes a view clickable when a listener is set, even a null one, so taps on
            // this block are consumed with no action.
            rvly_block_00.setOnClickListener(null);
            // INVISIBLE rather than GONE, so the stamp keeps its space in the row.
            txvw_status_00.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Encodes the text as a PDF417 barcode whose width and height come from Utility.getPixelValue
     * for 451 and 145. Returns null when encoding throws WriterException.
     */
    private Bitmap createBarCode(String textbarcode){
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try{
            BitMatrix bitMatrix = multiFormatWriter.encode(textbarcode, BarcodeFormat.PDF_417,  Utility.getPixelValue(mContext, 451),  Utility.getPixelValue(mContext, 145));
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            return barcodeEncoder.createBitmap(bitMatrix);
        }catch (WriterException e){
            e.printStackTrace();
        }
        return null;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
}
