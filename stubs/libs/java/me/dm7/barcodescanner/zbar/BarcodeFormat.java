// Stand-in for me.dm7.barcodescanner:zbar (not served): the format of a decoded code, with zbar's ids.
package me.dm7.barcodescanner.zbar;

import java.util.Arrays;
import java.util.List;

public class BarcodeFormat {
    private final int mId;
    private final String mName;

    public static final BarcodeFormat NONE = new BarcodeFormat(0, "NONE");
    public static final BarcodeFormat EAN8 = new BarcodeFormat(8, "EAN8");
    public static final BarcodeFormat UPCE = new BarcodeFormat(9, "UPCE");
    public static final BarcodeFormat UPCA = new BarcodeFormat(12, "UPCA");
    public static final BarcodeFormat EAN13 = new BarcodeFormat(13, "EAN13");
    public static final BarcodeFormat CODE39 = new BarcodeFormat(39, "CODE39");
    public static final BarcodeFormat PDF417 = new BarcodeFormat(57, "PDF417");
    public static final BarcodeFormat QRCODE = new BarcodeFormat(64, "QRCODE");
    public static final BarcodeFormat CODE93 = new BarcodeFormat(93, "CODE93");
    public static final BarcodeFormat CODE128 = new BarcodeFormat(128, "CODE128");
    /**
     * Nine formats only; dm7's list also holds others such as I25 and CODABAR, so getFormatById
     * gives NONE for their ids here.
     */
    public static final List<BarcodeFormat> ALL_FORMATS = Arrays.asList(EAN8, UPCE, UPCA, EAN13, CODE39, PDF417, QRCODE, CODE93, CODE128);

    public BarcodeFormat(int id, String name) {
        mId = id;
        mName = name;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public static BarcodeFormat getFormatById(int id) {
        for (BarcodeFormat format : ALL_FORMATS) if (format.getId() == id) return format;
        return NONE;
    }

    /** The format of a code that zxing decoded. */
    public static BarcodeFormat fromZxing(com.google.zxing.BarcodeFormat format) {
        switch (format) {
            case EAN_8: return EAN8;
            case UPC_E: return UPCE;
            case UPC_A: return UPCA;
            case EAN_13: return EAN13;
            case CODE_39: return CODE39;
            case PDF_417: return PDF417;
            case QR_CODE: return QRCODE;
            case CODE_93: return CODE93;
            case CODE_128: return CODE128;
            default: return NONE;
        }
    }
}
