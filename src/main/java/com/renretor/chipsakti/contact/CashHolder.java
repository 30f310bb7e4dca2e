/*
 * Plain value object for a cash or bank entry; unset fields stay as empty strings or zero.
 */
package com.renretor.chipsakti.contact;

public class CashHolder {
	public String id = "";
	public String name = "";
	public String number = "";
	public String bank_name = "";
	public int total = 0;

	public CashHolder(String bankName){
		this.bank_name = bankName;
	}
	
	public CashHolder(String name, int total){
		this.name = name;
		this.total = total;
	}
	
}
