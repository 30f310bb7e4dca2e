/*
 * Packs an instruction code and a data string as "code::data", encrypted with MyNetUtil, and
 * unpacks a scanned barcode back into those two parts.
 */
package com.renretor.chipsakti.libs;

import com.renretor.chipsakti.libs.aes256cbc.MyNetUtil;

public class BarcodeData {
    public static final int TRANSFER = 1;
    public static final int PAY_ORDER = 2;
    public static final int REFERAL = 3;
    public static final int EVENT = 5;

    private int intruction = -1;
    private String data = "";

    public BarcodeData(int intruction, String data) {
        this.data = data;
        this.intruction = intruction;
    }

    public BarcodeData(String barcode) {

        // If decryption yields an empty string, the fields keep their defaults of -1 and "".
        if (MyNetUtil.decrypt(barcode, MyNetUtil.ENCRYPTION_KEY, MyNetUtil.ENCRYPTION_IV).isEmpty()){
            return;
        }

        barcode = MyNetUtil.decrypt(barcode, MyNetUtil.ENCRYPTION_KEY, MyNetUtil.ENCRYPTION_IV);
        // The decrypted text must start with an integer followed by "::", otherwise parsing
        // throws. Anything after a second "::" is dropped: "1::a::b" gives data "a".
        intruction = Integer.parseInt(barcode.split("::")[0]);
        data = barcode.split("::")[1];
    }

    public String getBarcode(){
        return MyNetUtil.encrypt(intruction+"::"+data, MyNetUtil.ENCRYPTION_KEY, MyNetUtil.ENCRYPTION_IV);
    }

    public int getIntruction(){
        return intruction;
    }

    public String getData(){
        return data;
    }
}
