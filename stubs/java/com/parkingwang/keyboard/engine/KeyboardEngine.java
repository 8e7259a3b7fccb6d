/*
 * Stand-in for the parkingwang vehicle keyboard's KeyboardEngine (the library is not served by any
 * registry). It says which keys a plate cell takes: the first cell a province, the second a
 * letter, the middle cells digits and letters (plates use no I or O), the last cell of an ordinary
 * plate also 学 警 港 澳 挂 领. setHideOKKey(true) leaves the 确定 key off the keyboard.
 */
package com.parkingwang.keyboard.engine;

import java.util.ArrayList;
import java.util.List;

public class KeyboardEngine {
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领";
    private static final String[] LETTER_ROWS = {"QWERTYUP", "ASDFGHJKL", "ZXCVBNM"};
    private static final String DIGITS = "1234567890";
    private static final String SUFFIXES = "学警港澳挂领";

    private boolean hideOKKey;

    public void setHideOKKey(boolean hideOKKey) {
        this.hideOKKey = hideOKKey;
    }

    public boolean isHideOKKey() {
        return hideOKKey;
    }

    /** The text keys, row by row, for the cell at index of a plate with 7 (or 8, new energy) cells. */
    public List<List<String>> keysFor(int index, boolean newEnergy) {
        List<List<String>> rows = new ArrayList<>();
        if (index <= 0) {
            for (int i = 0; i < PROVINCES.length(); i += 9) {
                rows.add(chars(PROVINCES.substring(i, Math.min(i + 9, PROVINCES.length()))));
            }
            return rows;
        }
        if (index > 1) {
            rows.add(chars(DIGITS));
        }
        for (String row : LETTER_ROWS) {
            rows.add(chars(row));
        }
        if (index == 6 && !newEnergy) {
            rows.add(chars(SUFFIXES));
        }
        return rows;
    }

    private static List<String> chars(String s) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < s.length(); i++) {
            out.add(String.valueOf(s.charAt(i)));
        }
        return out;
    }
}
