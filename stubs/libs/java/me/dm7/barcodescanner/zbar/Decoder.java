// Stand-in for the zbar decoding inside me.dm7.barcodescanner:zbar (not served): hands a frame or bitmap to zxing.
package me.dm7.barcodescanner.zbar;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public final class Decoder {
    private Decoder() {
    }

    /** Decodes a camera preview frame (NV21/YUV: the first width*height bytes are luminance); null when no code is found. */
    public static Result decode(byte[] yuv, int width, int height) {
        return decode(new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false));
    }

    /** Decodes a bitmap; null when no code is found. */
    public static Result decode(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return decode(new RGBLuminanceSource(w, h, pixels));
    }

    private static Result decode(LuminanceSource source) {
        try {
            com.google.zxing.Result raw = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            Result result = new Result();
            result.setContents(raw.getText());
            result.setBarcodeFormat(BarcodeFormat.fromZxing(raw.getBarcodeFormat()));
            return result;
        } catch (NotFoundException e) {
            return null;
        }
    }
}
