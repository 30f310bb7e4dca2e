/*
 * Holds one supplier offer for a product with its prices, discount, queue length and average time
 * text. The time text is a number and a unit separated by a space, and two comparators sort
 * holders by that time, converted to milliseconds, or by discount price.
 */
package com.renretor.chipsakti.trans.global.supplier;

import java.util.Comparator;

public class SupplierHolder {
    public String productHppId = "", productId = "";
    public String supplierId = "", name = "", image = "";
    public String productCategory = "", productCategoryID = "";
    public String productGroup = "", productName = "", description = "", number = "";

    public long price = 0, discountPrice = 0;
    public String avg_time = "0 s";
    public int queue = 0, discountType = 0;
    public long discount = 0;

    public int imageResource = 0;

    public int getAvgTime() {
        int time = 0;
        try {
            // Only the first space-separated token is read: "12 s" gives 12, and text that does
            // not start with a whole number gives 0.
            String[] arr = avg_time.split(" ");
            time = Integer.parseInt(arr[0]);
        } catch (Exception ignored) {
        }

        return time;
    }

    private long getAvgTimeMs() {
        String[] arr = avg_time.split(" ");
        // "250 ms" gives 250, while "3 s" or a value with no unit gives 3000, so both units
        // compare on one scale.
        if (arr.length > 1 && arr[1].trim().equalsIgnoreCase("ms")) {
            return getAvgTime();
        }
        return getAvgTime() * 1000L;
    }

    public static class sortTime implements Comparator<SupplierHolder> {
        @Override
        public int compare(SupplierHolder a, SupplierHolder b) {
            // Sorts fastest first, by the millisecond value.
            return Long.compare(a.getAvgTimeMs(), b.getAvgTimeMs());
        }
    }

    public static class sortPrice implements Comparator<SupplierHolder> {
        @Override
        public int compare(SupplierHolder a, SupplierHolder b) {
            // Sorts the lowest discount price first.
            return (int) (a.discountPrice - b.discountPrice);
        }
    }
}
