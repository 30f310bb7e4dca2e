package com.renretor.chipsakti.data;

import android.content.Context;

import com.renretor.chipsakti.connection.database.table.GroupProductDB;

import java.util.ArrayList;

/**
 * Product categories as stored in the MENUS table (GroupProductDB), sorted into kinds by their
 * category code, the same codes themeapps/MainMenu maps to icons. Codes that the server did not
 * send are left out of the lists.
 */
public class CategoryProduct {

    public static final String PULSA = "101";

    /** Bought by denomination: pulsa, data, game, e-wallet, SMS/telp, vouchers, wifi, donation, pulsa transfer, streaming, by.U. */
    public static final String[] PREPAID = {"101", "102", "106", "110", "113", "116", "119", "129", "130", "131", "136"};

    /** Paid after an inquiry: PLN, BPJS, TV, PDAM, Telkom, gas, instalments, phone, PBB, PGN, e-Samsat, credit card, education, property, insurance. */
    public static final String[] POSTPAID = {"103", "104", "105", "111", "112", "114", "115", "117", "120", "121", "123", "132", "133", "134", "135"};

    /** Monthly bills that a collective (group) payment can hold. */
    public static final String[] COLLECTIVE = {"103", "104", "105", "111", "112", "114", "115", "117", "121"};

    public GroupProductDB getPulsa(Context context) {
        GroupProductDB db = new GroupProductDB();
        db.getData(context, PULSA);
        return db;
    }

    /** The category row by its category id; fields stay empty when there is none. */
    public GroupProductDB getCategory(Context context, String categoryID) {
        GroupProductDB db = new GroupProductDB();
        db.getDataByCategory(context, categoryID);
        return db;
    }

    public ArrayList<GroupProductDB> getPrepaid(Context context) {
        return byCodes(context, PREPAID);
    }

    public ArrayList<GroupProductDB> getPospaid(Context context) {
        return byCodes(context, POSTPAID);
    }

    public ArrayList<GroupProductDB> getCollective(Context context) {
        return byCodes(context, COLLECTIVE);
    }

    /** Prepaid categories first, then postpaid. */
    public ArrayList<GroupProductDB> getCategories(Context context) {
        ArrayList<GroupProductDB> list = getPrepaid(context);
        list.addAll(getPospaid(context));
        return list;
    }

    private ArrayList<GroupProductDB> byCodes(Context context, String[] codes) {
        ArrayList<GroupProductDB> list = new ArrayList<>();
        for (String code : codes) {
            GroupProductDB db = new GroupProductDB();
            db.code = "";
            // Favourites are stored disabled, so the row is read whatever its IS_ENABLE.
            db.getData(context, code);
            if (code.equals(db.code)) list.add(db);
        }
        return list;
    }
}
