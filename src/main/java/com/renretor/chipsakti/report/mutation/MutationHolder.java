/*
 * A plain data row for one mutation, where `type` 1 means credit, 2 means debit, and 0 means
 * unset.
 */
package com.renretor.chipsakti.report.mutation;

public class MutationHolder {
    public String date = "", description = "", nominal = "0", current = "0", json_data = "", last_saldo = "0";
    public int type = 0;
}
