package com.caltaren.mivsn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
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

    /** A battery report: FF 5A | length 00 0F | 40 01 00 0B | header checksum | 00 01 81 9A 01 | data checksum. */
    private static byte[] packet() {
        return new byte[] {(byte) 0xFF, 0x5A, 0x00, 0x0F, 0x40, 0x01, 0x00, 0x0B, 0x4C,
                0x00, 0x01, (byte) 0x81, (byte) 0x9A, 0x01, (byte) 0xE3};
    }

    @Test
    public void checksumsAreTwosComplementOfTheByteSum() {
        // an ack header FF 5A 00 09 40 01 02 00: sum 0x1A5, checksum 0x5B (the bytes then add up to 0)
        byte[] ack = {(byte) 0xFF, 0x5A, 0x00, 0x09, 0x40, 0x01, 0x02, 0x00, 0};
        assertEquals((byte) 0x5B, UsbCommUtil.createChecksum(ack, (byte) 8));
        // header (bytes 0..7) and data (bytes 9..13) of the packet above, each on its own
        byte[] p = packet();
        assertEquals((byte) 0x4C, UsbCommUtil.createChecksum(p, (byte) 8));
        assertEquals((byte) 0xE3, UsbCommUtil.createChecksum(p, 9, 14));
        assertEquals(0, UsbCommUtil.createChecksum(p, 9, 9));
    }

    @Test
    public void packetCheckTakesHeaderDataAndBigEndianLength() {
        assertTrue(UsbCommUtil.packetChecksum(packet(), 15));

        byte[] p = packet();
        p[8]++;                                        // header checksum
        assertFalse(UsbCommUtil.packetChecksum(p, 15));
        p = packet();
        p[14]++;                                       // data checksum
        assertFalse(UsbCommUtil.packetChecksum(p, 15));
        p = packet();
        p[12]++;                                       // a data byte
        assertFalse(UsbCommUtil.packetChecksum(p, 15));
        p = packet();
        p[1] = 0x55;                                   // not a data packet header
        assertFalse(UsbCommUtil.packetChecksum(p, 15));
        assertFalse(UsbCommUtil.packetChecksum(packet(), 14));   // length field says 15

        // the length is big-endian: 300 bytes are 01 2C
        byte[] big = new byte[300];
        System.arraycopy(new byte[] {(byte) 0xFF, 0x5A, 0x01, 0x2C, 0x40, 0x05, 0x00, 0x0B, 0x2A}, 0, big, 0, 9);
        Arrays.fill(big, 9, 299, (byte) 1);            // data sum 290 = 0x122: checksum 0xDE
        big[299] = (byte) 0xDE;
        assertTrue(UsbCommUtil.packetChecksum(big, 300));
        big[2] = 0x2C;
        big[3] = 0x01;
        assertFalse(UsbCommUtil.packetChecksum(big, 300));
    }
}
