/*
 * Mutable record for one bill row, also used as a payment-method entry where only bank_name is
 * set; flags marks that a method was chosen.
 */
package com.renretor.chipsakti.contact.bill;

public class BillHolder {

    public String id = "";
    public String bank_name = "";
    public String name = "";
    public String noPel = "";
    public String periode = "";
    public String month = "";
    public int status = 0;
    public int admin = 0;
    public int price = 0;
    public int saldo = 0;

    public boolean flags = false;
    public boolean isSelected = false;

    public BillHolder(String bank_name){
        this.bank_name = bank_name;
    }

}
