/*
 * Dialog that lists payment methods from a JSON array, split into a bank list and a primary list,
 * and reports the tapped one to OnSendListener. setData keeps only active entries, sorts them by
 * their order field, builds one MethodItemView per entry and records the entry with order 1 as the
 * default choice in a Bundle. getName looks names up in a map that setData fills. Closing works as
 * in NoteWindow: dismiss slides the root out and closes after 450 ms, while back closes after 400
 * ms without the animation.
 */
package com.renretor.chipsakti.report.receipt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.renretor.chipsakti.R;
import com.renretor.chipsakti.libs.OnSwipeTouchListener;
import com.renretor.chipsakti.master.MyDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayMethodWindow extends MyDialog {
    private LinearLayout lnly_root_00,lnly_primary_00,lnly_bank_00;
    /**
     * Default choice from setData, holding "id" and "name"; it stays empty until an entry with
     * order 1 is seen.
     */
    private Bundle selected=new Bundle();
    /**
     * Maps id to name for every active entry; setData never clears it, so ids from earlier calls
     * still resolve.
     */
    private HashMap<String,String> maps=new HashMap<>();
    private ArrayList<Holder> allData=new ArrayList<>();
    private OnSendListener mLIstener;
    public PayMethodWindow(Context activity) {
        super(activity);
    }

    @Override
    protected void initLayout(View view) {
        setWhiteNavbar();
        lnly_root_00 = view.findViewById(R.id.lnly_root_00);
        lnly_primary_00 = view.findViewById(R.id.lnly_primary_00);
        lnly_bank_00 = view.findViewById(R.id.lnly_bank_00);

        view.findViewById(R.id.lnly_close_00).setOnTouchListener(new OnSwipeTouchListener(getContext()) {
            @Override
            public void onSwipeBottom() {
                // A downward swipe on the close strip runs the animated dismiss.
                PayMethodWindow.this.dismiss();
            }
        });
    }

    public void setData(JSONArray data){
        try {
            lnly_primary_00.removeAllViews();
            lnly_bank_00.removeAllViews();
            allData.clear();
            for(int i = 0; i < data.length(); i++){
                JSONObject itm = data.getJSONObject(i);
                String id=itm.getString("id");
                String name=itm.getString("name");
                String image=itm.getString("image");
                int sort=itm.getInt("order");
                int status=itm.getInt("status");
                // Entries with status 0 are left out of the map, the list and the default choice.
                if (status!=0) {
                    maps.put(id, name);
                    allData.add(new Holder(id,name,image,sort));
                }
            }
            // Sorts ascending by order, so orders 3, 1, 2 are laid out as 1, 2, 3; the sort is
            // stable, so equal orders keep their array order.
            Collections.sort(allData, new Holder.sortData());
            for(Holder s:allData){
                // Uppercasing first makes the prefix test ignore case, so "Bank X" also goes to
                // the bank list.
                if(s.name.toUpperCase().startsWith("BANK")) {
                    buildPrimary(s.id,s.name, s.image, true);
                }else buildPrimary(s.id,s.name, s.image, false);
                // If several entries have order 1, the last one after sorting wins.
                if(s.sort==1) {
                    selected.putString("id",s.id);
                    selected.putString("name",s.name);
                }
            }
        } catch (JSONException e) {
            // A missing or mistyped field stops parsing before any row is built, though entries
            // already read stay in maps and allData.
            e.printStackTrace();
        }
    }

    public Bundle getData(){
        return selected;
    }

    //call after all SetData
    public String getName(String id){
        if (maps.get(id)==null) return "Tidak ditemukan";
        return maps.get(id);
    }

    @Override
    public void show(){
        super.show();
        Animation animation_localLink = AnimationUtils.loadAnimation(getContext(),  R.anim.push_up_in);
        lnly_root_00.setVisibility(VISIBLE);
        lnly_root_00.setAnimation(animation_localLink);
    }
    private void buildPrimary(String id, String name, String image, boolean isBank){
        MethodItemView bnk=new MethodItemView(mActivity,null);
        bnk.create(id,name,image,true);
        // id1 and name1 come from the row's tag and text; image comes from this call's argument,
        // captured by the lambda.
        bnk.setOnSelectedListener((id1, name1) -> {
            // Without a listener the tap does nothing and the dialog stays open.
            if(mLIstener!=null) {
                Intent intent = new Intent();
                intent.putExtra("id", id1);
                intent.putExtra("name", name1);
                intent.putExtra("image", image);
                mLIstener.onSelect(id1, intent);
                dismiss();
            }
        });
        if(isBank) lnly_bank_00.addView(bnk);
        else lnly_primary_00.addView(bnk);
    }

    @Override
    protected int setLayout() {
        return R.layout.report_order_window_paytype;
    }

    Handler handler = new Handler((msg) -> {

        if(msg.what==1) {
            super.dismiss();

        }
        return false;
    });

    @Override
    public void onBackPressed(){
        handler.sendEmptyMessageDelayed(1, 400);
    }

    @Override
    public void dismiss() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_down_out);

        lnly_root_00.setAnimation(animation);

        lnly_root_00.setVisibility(GONE);

        handler.sendEmptyMessageDelayed(1, 450);

    }


    public void setChooseListener(OnSendListener mOnSendListener){
        this.mLIstener=mOnSendListener;
    }
    public interface OnSendListener{
        void onSelect(String id, Intent data);
    }

    private static class Holder{
        String id;
        String name;
        String image;
        int sort;
        Holder(String id,String name,String image,int sort){
            this.id=id;
            this.name=name;
            this.image=image;
            this.sort=sort;
        }
        public static class sortData implements Comparator<Holder> {
            @Override
            public int compare(Holder o1, Holder o2) {
                // Returns a negative, zero or positive result as o1's order is lower than, equal
                // to or higher than o2's.
                return o1.sort-o2.sort;
            }
        }
    }
}
