/*
 * Converts between little-endian bytes and ints, formats bytes as uppercase hex, and computes
 * two's-complement byte checksums for building and checking packets. packetChecksum accepts a
 * frame only if it starts with the bytes 0xFF 0x5A and bytes 2 and 3 hold its big-endian length.
 * Byte 8 must be the header checksum over bytes 0 to 7, and a frame longer than nine bytes must
 * end with a data checksum over bytes 9 to length-2. The createChecksum overloads compute the same
 * negated byte sum, so a sender can fill in those checksum bytes.
 */
package com.caltaren.mivsn.util;

/**
 * USB通訊工具類
 *
 */

public class UsbCommUtil {

    /**
     * byte[]轉換int（低字節在前）
     *
     * @param src
     * @param offset
     * @return
     */
    public static int bytesToInt(byte[] src, int offset) {
        int value;
        // For example, bytes 01 02 00 00 at the offset give 0x0201, which is 513. The call needs
        // offset+3 to be inside src.
        value = (int) ((src[offset] & 0xFF) | ((src[offset + 1] & 0xFF) << 8)
                | ((src[offset + 2] & 0xFF) << 16) | ((src[offset + 3] & 0xFF) << 24));
        return value;
    }

    /**
     * 實現byte數組轉16進製
     *
     * @param bytes
     * @return
     */
    public static final String bytesToHexString(byte[] bytes) {
        StringBuffer md5str = new StringBuffer(bytes.length);
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            if (digital < 0) {
                digital += 256;
            }
            // This pads values below 16 so that each byte prints as two digits. For example, 0x0A
            // becomes "0A", and the byte -1 is raised to 255 and becomes "FF".
            if (digital < 16) {
                md5str.append(0);
            }
            md5str.append(Integer.toHexString(digital).toUpperCase());
        }
        return md5str.toString();
    }

    /**
     * 4byte數組轉int
     *
     * @param bytes
     * @return
     */
    public static int bytesToInt(byte[] bytes) {
        // Each shifted byte is masked so that the sign extension of a negative byte cannot spill
        // into higher bits. For example, {0xFF,0,0,0} gives 255, not -1.
        return bytes[0] & 0xFF |
                (bytes[1] << 8) & 0xFF00 |
                (bytes[2] << 16) & 0xFF0000 |
                (bytes[3] << 24) & 0xFF000000;
    }


    /**
     * byte數組轉int數組
     *
     * @param rawData 数据
     * @return
     */
    public static int[] Bytes2Ints(byte[] rawData) {
        // Trailing bytes beyond a multiple of four are ignored, so a 10-byte input yields two
        // ints.
        int[] integers = new int[rawData.length / 4];
        byte[] buf;
        for (int i = 0; i < integers.length; i++) {
            buf = new byte[4]; // buffer for int
            for (int j = 0; j < 4; j++) {

                // fill byte buffer, LSB first
                buf[j] = rawData[4 * i + j];
            }

            integers[i] = bytesToInt(buf);
        }

        return integers;
    }


    /**
     * checkSum校验码
     *
     * @param src
     * @param lenth 包长度
     * @return
     */
    public static boolean packetChecksum(byte[] src, int lenth) {
        if (!(src[0] == (byte) 0xFF) || !(src[1] == (byte) 0x5A)) {
            //前两个字节不对
            return false;
        }
        // The length is read big-endian here, unlike the little-endian int helpers in this class.
        if (bytea2int(src[2],src[3])!= lenth) {
            return false;
        }

        if (lenth < 9) {
            // 考虑包长度
            return false;
        }

        // The sum is kept in a byte, so it wraps modulo 256.
        byte total = 0;  //字节どうしはint型に自動変換して計算
        int len = 8;

        for (int i = 0; i < len; i++) {     //前八位按字节和
            total += src[i];
        }
        // Negating the sum makes the eight header bytes plus this checksum add up to 0 modulo 256.
        // For example, a header sum of 0x34 gives 0xCC.
        int calculate = (byte) ((~total) + 1);//取反加一  低八位
        if (calculate != src[8]) {
            return false;
        }

        if (lenth > 9) {
            total = 0;  //字节どうしはint型に自動変換して計算
            len = lenth - 1;
            // The last byte is left out because it holds the data checksum itself. With a length
            // of 12, bytes 9 and 10 are summed and the result is compared with byte 11.
            for (int i = 9; i < len; i++) {     //数据部分按字节和
                total += src[i];
            }
            calculate = (byte) ((~total) + 1);//取反加一  低八位
            if (calculate != src[lenth - 1]) {
                return false;
            }
        }

        return true;
    }

    /**
     * @param packet 数据
     * @param i      长度
     * @return 校验码
     */
    public static byte createChecksum(byte[] packet, byte i) {
        byte checkSum = 0;
        for (int n = 0; n < i; n++) {
            checkSum += packet[n];
        }
        checkSum = (byte) ((~checkSum) + 1);
        return checkSum;
    }

    /**
     * @param buffer
     * @param startIndex
     * @param endIndex
     * @return
     */
    public static byte createChecksum(byte[] buffer, int startIndex, int endIndex) {
        byte count = 0;
        // An empty or inverted range returns 0, which is the same value the negated sum of nothing
        // would give.
        if (startIndex >= endIndex)
            return 0;
        for (int i = startIndex; i < endIndex; i++) {
            count += buffer[i];
        }

        count = (byte) ((~count) + 1);
        return count;
    }

    /**
     * @param buffer
     * @param len
     * @return 校验码
     */
    public static int getCheckSum(int[] buffer, int len) {
        // Unlike the byte checksums, this is a plain int sum that is not negated, and it wraps on
        // overflow.
        int checkSum = 0;
        for (int i = 0; i < len; i++) {
            checkSum += buffer[i];
        }
        return checkSum;
    }

    private static int bytea2int(byte a, byte b) {
        return (a & 0xff) << 8 | (b & 0xff);
    }

    /**
     * int转byte
     *
     * @param i
     * @return
     */
    public static byte[] intToBytes2(int i) {
        // This is the inverse of bytesToInt, so 513 gives {01,02,00,00}.
        byte[] targets = new byte[4];
        targets[3] = (byte) ((i >> 24) & 0xFF);
        targets[2] = (byte) ((i >> 16) & 0xFF);  //  由低字节向高字节存储，byte[3]是高字节
        targets[1] = (byte) ((i >> 8) & 0xFF); //  值向右移动，然后 与0xFF 取值
        targets[0] = (byte) (i & 0xFF);
        return targets;
    }

}
