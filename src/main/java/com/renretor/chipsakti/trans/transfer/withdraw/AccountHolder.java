/*
 * Value holder for one withdrawal account; its package-visible fields are read directly by the
 * adapter and activities.
 */
package com.renretor.chipsakti.trans.transfer.withdraw;

public class AccountHolder {
    String account;
    String bankcode;
    String bankname;
    String name;

    public AccountHolder(String account, String bankcode, String bankname, String name) {
        this.account = account;
        this.bankcode = bankcode;
        this.bankname = bankname;
        this.name = name;
    }
}
