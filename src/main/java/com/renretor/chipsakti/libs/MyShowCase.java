/*
 * Builds a MaterialShowcaseView spotlight over a target view, with a fixed translucent mask,
 * dismissed by touch and drawn with either the default or a rectangular highlight. After building,
 * it finds the showcase's title and content TextViews and styles them directly with size, white
 * color and Roboto fonts. Title and description are set there rather than through the builder. The
 * caller gets the showcase back and shows it itself.
 */
package com.renretor.chipsakti.libs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.renretor.chipsakti.R;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class MyShowCase {
    /**
     * context must be an Activity because the builder takes one, so the cast throws
     * ClassCastException otherwise; parent is the highlighted view and withRect picks the
     * rectangle shape.
     */
    public static MaterialShowcaseView createMaterialCase(Context context, View parent, String title, String desc, boolean withRect){

        MaterialShowcaseView material;
        if (withRect) {
            material = new MaterialShowcaseView.Builder((Activity) context)
                    .setTarget(parent)
                    .setMaskColour(Color.parseColor("#F243b4fb"))
                    .setDismissOnTouch(true)
                    .setContentText("")
                    .withRectangleShape()
                    .build();
        } else {
            material = new MaterialShowcaseView.Builder((Activity) context)
                    .setTarget(parent)
                    .setMaskColour(Color.parseColor("#F243b4fb"))
                    .setDismissOnTouch(true)
                    .setContentText("")
                    .build();
        }

        // findViewById searches the showcase's own layout; the description replaces the empty
        // content text given to the builder.
        TextView txvw_content = material.findViewById(R.id.tv_content);
        txvw_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txvw_content.setTextColor(Color.parseColor("#ffffff"));
        txvw_content.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular));
        txvw_content.setText(desc);

        // The title is set larger than the content (20sp against 16sp) and in the medium Roboto
        // face.
        TextView txvw_title = material.findViewById(R.id.tv_title);
        txvw_title.setText(title);
        txvw_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        txvw_title.setTypeface(ResourcesCompat.getFont(context, R.font.roboto_medium));
        txvw_title.setTextColor(Color.parseColor("#ffffff"));

        return  material;
    }
}
