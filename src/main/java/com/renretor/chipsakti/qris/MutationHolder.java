/*
 * Plain row record for one balance statement entry; type 1 credit, 2 debit.
 */
package com.renretor.chipsakti.qris;

public class MutationHolder {

    public String date = "";
    public String description = "";
    public String nominal = "0";
    public String current = "0";
    public int type = 0;
    public String json_data = "";

    public String last_saldo = "0";
}
