/*
 * Plain record of one flash-sale product, filled by FlashFragment.request and read by the row view
 * and the tap routing.
 */
package com.renretor.chipsakti.trans.flashsale;

public class FlashSaleHolder {
    String scheme;
    String category;
    String categoryCode;
    String categoryID;
    String productID;
    String groupId;
    String productName;
    String groupName;
    String image;
    String description;
    long discount = 0;
    long admin = 0;
    int waitingTime = 0;
    String type;
    public FlashSaleHolder(){
        // A non-null default, so comparing categoryCode with "103" works even before parsing sets
        // it.
        this.categoryCode = "0";
    }
}
