package com.caltaren.mivsn.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsbCommUtilTest {

    @Test
    public void bytesToIntIsLittleEndian() {
        assertEquals(513, UsbCommUtil.bytesToInt(new byte[] {9, 1, 2, 0, 0}, 1));
        assertEquals(0x80000001, UsbCommUtil.bytesToInt(new byte[] {1, 0, 0, (byte) 0x80}));
        assertEquals("FF05", UsbCommUtil.bytesToHexString(new byte[] {-1, 5}));
    }
}
