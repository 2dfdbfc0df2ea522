package com.landaren.taltavia.util;

import android.os.Build;

import java.nio.charset.Charset;

/**
 * 说明:汉字转拼音，用于城市列表按字母排序
 */
public class CharacterParser {

    /** First GB2312 code of each initial among the level-1 hanzi, which GB2312 orders by pinyin. */
    private static final int[] GB_BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] GB_LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();

    private static CharacterParser instance;
    private Object transliterator;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    private CharacterParser() {
        // ICU's Han-Latin transliterator is public from Android 10; before that only initials are had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
    }

    /**
     * Lowercase pinyin of the hanzi in chs, other characters kept; "北京" gives "beijing". Before
     * Android 10 each hanzi gives only its initial ("bj"), and a rare hanzi outside GB2312's first
     * level is kept as it is.
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        if (transliterator != null) {
            String latin = ((android.icu.text.Transliterator) transliterator).transliterate(chs);
            return latin.replace(" ", "").toLowerCase();
        }
        StringBuilder sb = new StringBuilder();
        Charset gb2312 = Charset.forName("GB2312");
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            if (c < 0x80) {
                sb.append(Character.toLowerCase(c));
                continue;
            }
            byte[] bytes = String.valueOf(c).getBytes(gb2312);
            int code = bytes.length == 2 ? ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff) : 0;
            char letter = c;
            for (int j = 0; j < GB_LETTERS.length; j++) {
                if (code >= GB_BOUNDS[j] && code < GB_BOUNDS[j + 1]) {
                    letter = GB_LETTERS[j];
                    break;
                }
            }
            sb.append(letter);
        }
        return sb.toString();
    }
}
