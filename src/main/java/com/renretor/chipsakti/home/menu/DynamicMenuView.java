/*
 * Shows the main menu as a four-column grid. create rebuilds the shared list allMenu from
 * MainMenu's main-menu records, pairing each with a local icon looked up by its code, and then
 * refreshes the inner adapter, which reads allMenu directly. Each cell shows the name, a remote
 * icon when a URL is present, and a new or update badge. Tapping a cell hands its entry to the
 * listener set through setOnSelectedMenuListener.
 */
package com.renretor.chipsakti.home.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renretor.chipsakti.R;
import com.renretor.chipsakti.connection.database.table.GroupProductDB;
import com.renretor.chipsakti.connection.grpc.Config;
import com.renretor.chipsakti.libs.MaterialRippleLayout;
import com.renretor.chipsakti.themeapps.MainMenu;

import java.util.ArrayList;

public class DynamicMenuView extends RelativeLayout {
    private MenuAdapter menuAdapter;
    /**
     * Shared by the view and its inner adapter, so every change must be followed by a notify call
     * on menuAdapter.
     */
    private ArrayList<DynamicMenuHolder> allMenu = new ArrayList<>();
    private OnSelectedMenuListener pOnSelectedMenuListener;

    public interface OnSelectedMenuListener {
        void OnSelected(DynamicMenuHolder dynamicMenuHolder);
    }

    public DynamicMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.home_menu_dynamicmenu, this, true);
        // Runs after inflation because initLayout looks up the grid inside the inflated layout.
        initLayout();
    }

    void initLayout() {
        RecyclerView rcvw_menu_00 = findViewById(R.id.rcvw_menu_00);
        menuAdapter = new MenuAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rcvw_menu_00.setNestedScrollingEnabled(false);
        rcvw_menu_00.setLayoutManager(gridLayoutManager);
        rcvw_menu_00.setAdapter(menuAdapter);
    }

    /**
     * Appends without notifying the adapter, so the new entry shows only after a later refresh,
     * such as the one at the end of create.
     */
    public void add(DynamicMenuHolder dynamicMenuHolder) {
        this.allMenu.add(dynamicMenuHolder);
    }

    public void create() {
        // Clearing first makes create repeatable without duplicating entries.
        allMenu.clear();
        for (GroupProductDB groupProductDB : new MainMenu(getContext()).getMainMenu()){
            add(new DynamicMenuHolder(
                    groupProductDB.code,
                    groupProductDB.mCategoryID,
                    groupProductDB.name,
                    MainMenu.getIcon(groupProductDB.code),
                    groupProductDB.iconUrl,
                    groupProductDB.activity,
                    groupProductDB.updateStatus
            ));
        }

        menuAdapter.notifyDataSetChanged();
    }

    class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.AdapterView> {


        @NonNull
        @Override
        public AdapterView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_menu_adapter_dinamicmenu, parent, false);
            return new AdapterView(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterView holder, int position) {
            final DynamicMenuHolder menuHolder = allMenu.get(position);
            holder.txvw_menu_00.setText(menuHolder.name);
            // An empty URL means the local resource is used. Otherwise the URL is resolved through
            // Config.getImageUrl, and the local icon serves as the placeholder while it loads.
            if (menuHolder.iconUrl.isEmpty()) {
                holder.imvw_icon_00.setImageResource(menuHolder.icon);
            } else {
                Glide.with(getContext()).load(Config.getImageUrl(menuHolder.iconUrl))
                        .placeholder(menuHolder.icon)
                        .into(holder.imvw_icon_00);
            }

            // Both badges are reset first because cells are recycled, and a reused cell would
            // otherwise keep the previous entry's badge.
            holder.imvw_new_00.setVisibility(GONE);
            holder.imvw_update_00.setVisibility(GONE);

            // Status 1 shows the new badge and 2 shows the update badge; any other value, such as
            // the default 0, shows neither.
            if (menuHolder.updateStatus ==1) holder.imvw_new_00.setVisibility(VISIBLE);
            else if (menuHolder.updateStatus ==2) holder.imvw_update_00.setVisibility(VISIBLE);

            // The listener is checked at tap time, so a tap before one is set does nothing.
            holder.mrly_select_00.setOnClickListener(v->{
                if (pOnSelectedMenuListener!=null){
                    pOnSelectedMenuListener.OnSelected(menuHolder);
                }
            });
        }

        @Override
        public int getItemCount() {
            return allMenu.size();
        }

        class AdapterView extends RecyclerView.ViewHolder {
            MaterialRippleLayout mrly_select_00;
            ImageView imvw_icon_00;
            TextView txvw_menu_00;
            ImageView imvw_update_00;
            ImageView imvw_new_00;

            AdapterView(@NonNull View itemView) {
                super(itemView);
                mrly_select_00 = itemView.findViewById(R.id.mrly_select_00);
                imvw_icon_00 = itemView.findViewById(R.id.imvw_icon_00);
                txvw_menu_00 = itemView.findViewById(R.id.txvw_menu_00);
                imvw_update_00 = itemView.findViewById(R.id.imvw_update_00);
                imvw_new_00 = itemView.findViewById(R.id.imvw_new_00);
            }
        }
    }

    public  void setOnSelectedMenuListener(OnSelectedMenuListener onSelectedMenuListener){this.pOnSelectedMenuListener=onSelectedMenuListener;}
}
