/*
 * Shows three printable banner choices, each an ItemView filled with a thumbnail, a title and a
 * size label, and opens an editor screen when one is tapped. initLayout fills the items before
 * initData attaches the tap handlers, which read each item's name and image back. The back control
 * closes the screen.
 */
package com.renretor.chipsakti.home.banner;

import android.content.Intent;
import android.graphics.Color;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.master.MyActivity;

public class ListBannerActivity extends MyActivity {

    private ItemView item_midium_00, item_big_00, item_foster_00;

    @Override
    protected int setLayout() {
        return R.layout.home_banner_activity_list;
    }

    @Override
    protected void initLayout() {
        setColorNavbarDark(Color.WHITE);

        item_midium_00 = findViewById(R.id.item_midium_00);
        item_midium_00.create(R.drawable.thumb_spanduk_sedang, "Spanduk Sedang", "150 x 70 cm");

        item_big_00 = findViewById(R.id.item_big_00);
        item_big_00.create(R.drawable.thumb_spanduk_besar, "Spanduk Besar", "200 x 70 cm");

        item_foster_00 = findViewById(R.id.item_foster_00);
        item_foster_00.create(R.drawable.poster, "Poster A4", "21 x 29.7 cm");
    }

    @Override
    protected void initData() {
        // The medium item sends the drawable R.drawable.spanduk_sedang as "image", not the
        // thumbnail given to create. The other two items send whatever getImage returns.
        item_midium_00.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, Banner1Activity.class);
            intent.putExtra("name", item_midium_00.getName());
            intent.putExtra("image", R.drawable.spanduk_sedang);
            startActivity(intent);
        });

        // Only the large banner opens Banner2Activity. The medium banner and the A4 poster both go
        // to Banner1Activity with a "name" and an "image" extra.
        item_big_00.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, Banner2Activity.class);
            intent.putExtra("name", item_big_00.getName());
            intent.putExtra("image", item_big_00.getImage());
            startActivity(intent);
        });

        item_foster_00.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, Banner1Activity.class);
            intent.putExtra("name", item_foster_00.getName());
            intent.putExtra("image", item_foster_00.getImage());
            startActivity(intent);
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.mrly_back_00).setOnClickListener(view -> onBackPressed());
    }
}
