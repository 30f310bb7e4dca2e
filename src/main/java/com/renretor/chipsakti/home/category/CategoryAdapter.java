/*
 * Draws category shortcuts as grid cells and reports taps along with an action code. In edit mode
 * each cell gets a remove or add badge depending on whether the item is a favorite. Outside edit
 * mode it may show a new or updated badge taken from updateStatus. Items with id "0" are drawn as
 * empty slots and ignore taps.
 */
package com.renretor.chipsakti.home.category;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.themeapps.MainMenu;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.AdapterView> {

    /**
     * Shared by reference with CategoryMenuView, which clears and refills it before notifying the
     * adapter.
     */
    private ArrayList<MenuHolder> list;
    private Context mContext;
    /**
     * Changed through setEdited. It decides both which badges are drawn and which action code a
     * tap sends.
     */
    private boolean edited = false;
    private OnSelectedListener onSelectedListener;

    CategoryAdapter(Context context, ArrayList<MenuHolder> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_setting_adapter_setting, parent, false);
        return new AdapterView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterView view, int position) {
        MenuHolder holder = list.get(position);

        view.txvw_menu_00.setText(holder.name);
        // Color 0 is fully transparent, so this clears any tint a recycled cell kept from an
        // earlier bind.
        view.imvw_icon_00.setColorFilter(0);

        // Visibility is set in both branches because cells are recycled and would otherwise keep
        // the state of the item bound before.
        if (holder.id.equals("0")) {
            view.imvw_empty_00.setVisibility(View.VISIBLE);
        } else {
            view.imvw_empty_00.setVisibility(View.GONE);
        }

        // With no remote icon URL, the bundled icon for this id is used. Otherwise the remote
        // image is loaded, with the bundled icon shown as a placeholder until it arrives.
        if (holder.iconUrl.isEmpty()) {
            Glide.with(mContext)
                    .load(MainMenu.getIcon(holder.id))
                    .into(view.imvw_icon_00);
        } else {
            Glide.with(mContext)
                    .load(Config.getImageUrl(holder.iconUrl))
                    .placeholder(MainMenu.getIcon(holder.id))
                    .into(view.imvw_icon_00);
            view.imvw_icon_00.setColorFilter(0);
        }

        if (edited) {
            view.imvw_new_00.setVisibility(View.GONE);
            view.imvw_update_00.setVisibility(View.GONE);

            view.imvw_action_00.setVisibility(View.VISIBLE);

            // 1 is CategoryMenuView.FAVORITE, so favorites show the remove badge and all other
            // categories show the add badge.
            if (holder.isVisible == 1) {
                view.imvw_action_00.setImageResource(R.drawable.ic_remove_circle);
            } else {
                view.imvw_action_00.setImageResource(R.drawable.ic_add_circle);
            }
        } else {
            // All three badges are hidden first, so at most one of new or updated is shown. An
            // updateStatus other than 1 or 2 shows neither.
            view.imvw_action_00.setVisibility(View.GONE);
            view.imvw_new_00.setVisibility(View.GONE);
            view.imvw_update_00.setVisibility(View.GONE);

            if (holder.updateStatus == 1) {
                view.imvw_new_00.setVisibility(View.VISIBLE);
            } else if (holder.updateStatus == 2) {
                view.imvw_update_00.setVisibility(View.VISIBLE);
            }
        }

        view.mrly_select_00.setOnClickListener(v -> {
            // Taps are dropped when no listener is set or the cell is an empty slot. Otherwise the
            // mode at tap time picks EDIT or OPEN.
            if (onSelectedListener != null && !holder.id.equals("0")) {
                if (edited) {
                    onSelectedListener.onSelected(holder, position, CategoryMenuView.EDIT);
                } else {
                    onSelectedListener.onSelected(holder, position, CategoryMenuView.OPEN);
                }
            }
        });
    }

    static class AdapterView extends RecyclerView.ViewHolder {

        MaterialRippleLayout mrly_select_00;
        ImageView imvw_icon_00, imvw_action_00, imvw_empty_00, imvw_new_00, imvw_update_00;
        TextView txvw_menu_00;
        FrameLayout frame_root_00;

        AdapterView(@NonNull View itemView) {
            super(itemView);
            mrly_select_00 = itemView.findViewById(R.id.mrly_select_00);
            imvw_icon_00 = itemView.findViewById(R.id.imvw_icon_00);
            txvw_menu_00 = itemView.findViewById(R.id.txvw_menu_00);
            frame_root_00 = itemView.findViewById(R.id.frame_root_00);
            imvw_action_00 = itemView.findViewById(R.id.imvw_action_00);
            imvw_empty_00 = itemView.findViewById(R.id.imvw_empty_00);
            imvw_new_00 = itemView.findViewById(R.id.imvw_new_00);
            imvw_update_00 = itemView.findViewById(R.id.imvw_update_00);

            // The white cell background is set once per created view, not on each bind.
            frame_root_00.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Rebinds every cell so badges and tap actions switch mode immediately.
     */
    void setEdited(boolean edited) {
        this.edited = edited;
        notifyDataSetChanged();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(MenuHolder holder, int position, int action);
    }
}
