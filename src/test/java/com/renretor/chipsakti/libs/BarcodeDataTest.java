package com.renretor.chipsakti.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.renretor.chipsakti.libs.aes256cbc.MyNetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeDataTest {
    @Test
    public void transferCodeIsEncryptedAndReadBack() {
        String code = new BarcodeData(BarcodeData.TRANSFER, "ZON1002").getBarcode();
        assertNotEquals("", code);
        assertEquals("1::ZON1002", MyNetUtil.decrypt(code, MyNetUtil.ENCRYPTION_KEY, MyNetUtil.ENCRYPTION_IV));
        BarcodeData read = new BarcodeData(code);
        assertEquals(BarcodeData.TRANSFER, read.getIntruction());
        assertEquals("ZON1002", read.getData());
    }

    @Test
    public void foreignQrTextCarriesNoInstruction() {
        BarcodeData read = new BarcodeData("https://example.com/not-ours");
        assertEquals(-1, read.getIntruction());
        assertEquals("", read.getData());
    }
}
