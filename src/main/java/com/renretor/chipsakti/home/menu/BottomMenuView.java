package com.renretor.chipsakti.home.menu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyLayout;
import com.renretor.chipsakti.themeapps.ThemeApps;

/**
 * Bottom bar of the home screen: 1 home, 2 orders, 3 customers, 4 chat, 5 account. The selected
 * item is drawn in the theme colour; selecting one (tap or setSelected) tells the listener its
 * number.
 */
public class BottomMenuView extends MyLayout {
    private static final int COUNT = 5;
    private static final int COLOR_IDLE = Color.parseColor("#9e9e9e");

    private LinearLayout[] items;
    private ImageView[] icons;
    private TextView[] labels;
    private int selected;
    private OnSelectedMenuListener onSelectedMenuListener;

    public BottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setlayout() {
        return R.layout.home_menu_bottom;
    }

    @Override
    protected void initLayout() {
        items = new LinearLayout[]{findViewById(R.id.lnly_menu_00), findViewById(R.id.lnly_menu_01),
                findViewById(R.id.lnly_menu_02), findViewById(R.id.lnly_menu_03), findViewById(R.id.lnly_menu_04)};
        icons = new ImageView[]{findViewById(R.id.imvw_menu_00), findViewById(R.id.imvw_menu_01),
                findViewById(R.id.imvw_menu_02), findViewById(R.id.imvw_menu_03), findViewById(R.id.imvw_menu_04)};
        labels = new TextView[]{findViewById(R.id.txvw_menu_00), findViewById(R.id.txvw_menu_01),
                findViewById(R.id.txvw_menu_02), findViewById(R.id.txvw_menu_03), findViewById(R.id.txvw_menu_04)};
    }

    @Override
    protected void initListener() {
        for (int i = 0; i < COUNT; i++) {
            final int menu = i + 1;
            items[i].setOnClickListener(v -> setSelected(menu));
        }
    }

    /** Draws every item unselected; call once the theme is loaded. */
    public void create() {
        selected = 0;
        paint();
    }

    /** Marks menu (1 to 5) as selected and passes it to the listener, if one is set. */
    public void setSelected(int menu) {
        if (menu < 1 || menu > COUNT) return;
        selected = menu;
        paint();
        if (onSelectedMenuListener != null) onSelectedMenuListener.onSelected(menu);
    }

    private void paint() {
        int active = ThemeApps.getTheme(getContext());
        for (int i = 0; i < COUNT; i++) {
            int color = (i + 1 == selected) ? active : COLOR_IDLE;
            icons[i].setColorFilter(color);
            labels[i].setTextColor(color);
        }
    }

    public void setOnSelectedMenuListener(OnSelectedMenuListener onSelectedMenuListener) {
        this.onSelectedMenuListener = onSelectedMenuListener;
    }

    public interface OnSelectedMenuListener {
        void onSelected(int menu);
    }
}
