/*
 * Binds a list of FriendHolder entries to RecyclerView rows. A null entry stands for a loading row
 * with a progress bar, and any other entry becomes a friend row showing name, masked phone,
 * balance and join and active dates. getItemViewType picks the row type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills only friend rows. The list is held by
 * reference, so whoever passed it in can add or remove entries and then call a notify method.
 * Tapping a friend row hands its FriendHolder to the listener set through setOnSelectedListener.
 */
package com.renretor.chipsakti.referrer.friend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.MyCurrency;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the same list object the caller passed in; the adapter only reads from it and never
     * adds or removes entries.
     */
    private final ArrayList<FriendHolder> mList;
    private OnSelectedListener onSelectedListener;
    /**
     * Null entries use this row type; every other entry uses type 0, as chosen in getItemViewType.
     */
    private final int VIEW_TYPE_LOADING = 1;

    public FriendAdapter(ArrayList<FriendHolder> mList) {
        this.mList = mList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reffer_adapter_friend, parent, false);
        if (viewType == VIEW_TYPE_LOADING) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_order_loadingbar, parent, false);
            return new LoadingViewHolder(mView);
        } else {
            return new AdapterView(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows need no binding, so only friend rows pass this check.
        if (holder instanceof AdapterView) {

            FriendHolder model = mList.get(position);
            AdapterView holders = (AdapterView) holder;

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy HH:mm", new Locale("id"));
            holders.txvw_name_00.setText(model.name);

            // Mask the middle digits of the phone number
            if (!model.phone.isEmpty()) {
                // Needs a non-empty phone of at least 8 characters, or the substrings throw
                // StringIndexOutOfBoundsException. An empty phone clears the field.
                String first = model.phone.substring(0, 4);
                // Characters 4 to 7 become "xxxx", so a phone of 8 or more characters keeps its
                // length; a 12-character phone shows characters 0 to 3 and 8 to 11.
                String last = model.phone.substring(8);
                holders.txvw_phone_00.setText(first + "xxxx" + last);
            } else {
                holders.txvw_phone_00.setText("");
            }

            holders.txvw_balance_00.setText("Saldo " + MyCurrency.toCurrnecy(model.balance));
            // Join shows only the text before the space, which is the dd-MM-yy date, while Active
            // shows both date and time.
            String desc = "Join: " + sdf.format(model.join).split(" ")[0] + " Active " + sdf.format(model.active);
            holders.txvw_desc_00.setText(desc);
            // The listener is read at click time, so one set after binding still gets clicks; with
            // none set, the tap does nothing.
            holders.mrly_tranfr_00.setOnClickListener(v -> {
                if(onSelectedListener!=null)
                    onSelectedListener.onSelected(model);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks a loading placeholder, and its LoadingViewHolder is never bound with
        // data.
        if (mList.get(position) == null) {
            return VIEW_TYPE_LOADING;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the progress bar of a loading row; nothing changes it after creation.
     */
    private static class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    /**
     * Looks up the friend row's views once per inflated row, so each later bind reuses them.
     */
    public static class AdapterView extends RecyclerView.ViewHolder {

        private final TextView txvw_name_00;
        private final TextView txvw_desc_00;
        private final TextView txvw_balance_00;
        private MaterialRippleLayout mrly_tranfr_00;
        private final TextView txvw_phone_00;

        public AdapterView(View view) {
            super(view);
            txvw_name_00 = view.findViewById(R.id.txvw_name_00);
            txvw_desc_00 = view.findViewById(R.id.txvw_desc_00);
            txvw_balance_00 = view.findViewById(R.id.txvw_balance_00);
            mrly_tranfr_00 = view.findViewById(R.id.mrly_tranfr_00);
            txvw_phone_00 = view.findViewById(R.id.txvw_phone_00);
        }
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener){
        this.onSelectedListener = onSelectedListener;
    }


    /**
     * Callback for a tapped friend row; it receives the entry that was bound to that row.
     */
    public interface OnSelectedListener{
        void onSelected(FriendHolder holder);
    }

}
