/*
 * Encodes each byte as two nibbles, each used as an index into DIGITS_LOWER. A null input gives
 * null and an empty array gives an empty string.
 */
package com.rensatia.meilv.utils;

/**
 * 字节数组转十六进制字符串（小写，每字节两位），用于打印/解析蓝牙锁返回的数据。
 */
public class HexUtil {
    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String encodeHexStr(byte[] data) {
        if (data == null) {
            return null;
        }
        char[] out = new char[data.length * 2];
        for (int i = 0, j = 0; i < data.length; i++) {
            // The byte is sign-extended to int, but the 0xF0 mask keeps only bits 4 to 7, so after
            // the shift the index is 0 to 15. For example, byte -1 gives "ff".
            out[j++] = DIGITS_LOWER[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS_LOWER[0x0F & data[i]];
        }
        return new String(out);
    }
}
