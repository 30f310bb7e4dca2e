/*
 * Normalises a mobile number and maps its first four digits to an operator through PREFIXES,
 * keeping the result in instance fields that the getters read. Each getInfo call resets the
 * previous result. getResponse holds the refusal message shown to the user. getImage and
 * getAllOperator use the same operator names, the latter in table order.
 */
package com.renretor.chipsakti.data;

import com.renretor.chipsakti.R;

import java.util.ArrayList;

/**
 * Reads an Indonesian mobile number. getInfo must run before the getters: it strips everything
 * but digits, turns "62…"/"8…" into the local "08…" form, and looks the 4-digit prefix up.
 * getPhoneNumber gives "0812…", getPhoneIndonesia "62812…", getOperator the operator name as it
 * appears in product group names.
 */
public class OperatorPrifix {

    public static final String TELKOMSEL = "TELKOMSEL";
    public static final String INDOSAT = "INDOSAT";
    public static final String XL = "XL";
    public static final String AXIS = "AXIS";
    public static final String TRI = "TRI";
    public static final String SMARTFREN = "SMARTFREN";

    /**
     * Each row is an operator name followed by its prefixes in local form. Column 0 is the name,
     * so the prefix search starts at index 1.
     */
    private static final String[][] PREFIXES = {
            {TELKOMSEL, "0811", "0812", "0813", "0821", "0822", "0823", "0851", "0852", "0853"},
            {INDOSAT, "0814", "0815", "0816", "0855", "0856", "0857", "0858"},
            {XL, "0817", "0818", "0819", "0859", "0877", "0878"},
            {AXIS, "0831", "0832", "0833", "0838"},
            {TRI, "0895", "0896", "0897", "0898", "0899"},
            {SMARTFREN, "0881", "0882", "0883", "0884", "0885", "0886", "0887", "0888", "0889"},
    };

    private String phoneNumber = "";
    private String operator = "";
    private boolean validated = false;
    private String response = "";

    public void getInfo(String number) {
        String digits = number == null ? "" : number.replaceAll("[^0-9]", "");
        // For example, "+62 812-3456-7890" keeps the digits 6281234567890 and becomes
        // 081234567890; a number that already starts with 0 is kept as it is.
        if (digits.startsWith("62")) digits = "0" + digits.substring(2);
        else if (digits.startsWith("8")) digits = "0" + digits;
        phoneNumber = digits;
        operator = "";
        validated = false;
        if (digits.isEmpty()) {
            response = "No. Handphone harus diisi !";
            return;
        }
        // Length is checked after normalising, so 081234567890 (12 digits) passes while 0812345
        // fails.
        if (digits.length() < 10 || digits.length() > 13) {
            response = "No. Handphone tidak valid";
            return;
        }
        String prefix = digits.substring(0, 4);
        // There is no break, so if a prefix appeared in two rows the later row would win; in this
        // table each prefix appears once.
        for (String[] row : PREFIXES)
            for (int i = 1; i < row.length; i++)
                if (row[i].equals(prefix)) operator = row[0];
        validated = !operator.isEmpty();
        response = validated ? "" : "Prefix tidak ditemukan";
    }

    public boolean isValidated() {
        return validated;
    }

    /**
     * Returns the same flag as isValidated.
     */
    public boolean getStatus() {
        return validated;
    }

    /** Why the last number was refused; empty when it was accepted. */
    public String getResponse() {
        return response;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneIndonesia() {
        // Only a number that begins with 0 is converted, for example 081234567890 gives
        // 6281234567890; anything else is returned unchanged.
        return phoneNumber.startsWith("0") ? "62" + phoneNumber.substring(1) : phoneNumber;
    }

    public String getOperator() {
        return operator;
    }

    /** by.U is Telkomsel's digital brand on the 0851 prefix. */
    public boolean checkIsTselByu() {
        // Requires a validated number, so an 0851 number that is too short or too long to pass
        // getInfo returns false.
        return validated && phoneNumber.startsWith("0851");
    }

    public int getImage() {
        switch (operator) {
            case TELKOMSEL: return R.drawable.opr_telkomsel;
            case INDOSAT: return R.drawable.opr_indosat;
            case XL: return R.drawable.opr_xl;
            case AXIS: return R.drawable.opr_axis;
            case TRI: return R.drawable.opr_tri;
            case SMARTFREN: return R.drawable.opr_smartfren;
            // Also used when getInfo was never called or found no operator, since operator is then
            // empty.
            default: return R.drawable.opr_unknown;
        }
    }

    public static ArrayList<String> getAllOperator() {
        ArrayList<String> list = new ArrayList<>();
        for (String[] row : PREFIXES) list.add(row[0]);
        return list;
    }
}
