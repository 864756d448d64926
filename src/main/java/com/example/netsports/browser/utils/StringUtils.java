/*
 * Static, stateless string helpers: removing whitespace, capping a count as display text, and
 * rewriting an image URL into a sized variant. Others turn empty text into "" and measure text
 * where characters 1–126 count as half of any other character.
 */
package com.example.netsports.browser.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 替换字符串中匹配的特殊字符
     *
     * @param str 原字符串
     * @return 处理完的字符串
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // Because \s* also matches the empty string, replaceAll("") inserts nothing at empty
            // matches and strips every whitespace run, e.g. "a b\n" becomes "ab"; null input
            // yields "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * @param num <=0 ? "0" : num > 99 ? "99+" : String.valueOf(num);
     * @return string
     */
    public static String getNumStr(long num) {
        // Traced: -5 or 0 gives "0", 42 gives "42", 100 gives "99+".
        String result = "0";
        if (num > 0 && num <= 99) {
            result = num + "";
        } else if (num > 99) {
            result = "99+";
        }
        return result;
    }

    /**
     * 拼接动态小图地址
     *
     * @param source
     * @param width
     * @param heigh
     * @return
     */
    public static String pieceDynaSmallUrl(String source, int width, int heigh) {
        // If either side is 0, both become 150, so 0x80 turns into 150x150.
        if (width == 0 || heigh == 0) {
            width = heigh = 150;// 默认就设置为150x150
        }

        String temp;
        try {
            // 1,替换域名
            temp = source.replace("//img.", "//imgrt.");
            // 2,替换后缀
            String oldStr = temp.substring(temp.lastIndexOf("/"));
            String newStr = "/spcgroup/bbs/center" + oldStr;
            temp = temp.replace(oldStr, newStr);
            // 3,拼宽高
            String preOldStr = temp.substring(temp.lastIndexOf("."));
            String replaceStr = "_" + width + "x" + heigh + preOldStr;
            temp = temp.replace(preOldStr, replaceStr);
        } catch (Exception e) {
            e.printStackTrace();
            temp = source;
        }
        return temp;
    }

    public static String pieceDynaSmallUrl(String source, int qua, int width,
                                           int heigh) {
        String result = "";
        if (qua == 0) {
            // 不拼质量，用旧图片拼接方案
            result = pieceDynaSmallUrl(source, width, heigh);
        } else {
            // Traced with qua 80, 100, 80 on the same URL: the last segment becomes
            // "/spcgroup/center_100x80,qua_80/b.jpg", with no size suffix added before the
            // extension.
            if (width == 0 || heigh == 0) {
                width = heigh = 150;// 默认就设置为150x150
            }
            try {
                // 1,替换域名
                result = source.replace("//img.", "//imgrt.");
                // 2,替换后缀
                String oldStr = result.substring(result.lastIndexOf("/"));
                String newStr = "/spcgroup/center_" + width + "x" + heigh
                        + ",qua_" + qua + oldStr;
                result = result.replace(oldStr, newStr);
            } catch (Exception e) {
                result = source;
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 防止出现空指针
     *
     * @param str
     * @return
     */
    public static String replaceNullPoint(String str) {
        // TextUtils.isEmpty is true for both null and "", so callers never receive null.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * 获取字符串的长度，中文占1，英文占0.5
     *
     * @param text
     * @return
     */
    public static double getTextLength(String text) {
        double length = 0;
        // Traced: "ab中" gives 0.5 + 0.5 + 1 = 2.0; char 0 and char 127 count as 1, and a null text
        // throws.
        for (int i = 0; i < text.length(); i++) {
            int num = (int) text.charAt(i);
            if (num > 0 && num < 127) {
                length += 0.5;
            } else {
                length++;
            }
        }
        return length;
    }

    /**
     * 获取字符串的长度，中文占两个，英文占一个
     *
     * @param text
     * @return
     */
    public static int getTextLengthInt(String text) {
        // Same classification as getTextLength but doubled to stay integral, e.g. "ab中" gives 4.
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            int num = (int) text.charAt(i);
            if (num > 0 && num < 127) {
                length++;
            } else {
                length += 2;
            }
        }
        return length;
    }

    /**
     * 获取一定字数时的所在的下标
     *
     * @param text
     * @param num
     * @return
     */
    public static final int getRealTextLengthIndex(String text, int num) {
        // Returns how many characters were consumed when the weighted length first exceeds num,
        // e.g. "中中中" with num 2 returns 3, and -1 if the whole text never exceeds num.
        double length = 0;
        int index = 0;
        for (int i = 0; i < text.length(); i++) {
            int number = (int) text.charAt(i);
            index++;
            if (number > 0 && number < 127) {
                length += 0.5;
            } else {
                length++;
            }
            if (length > (double) num) {
                return index;
            }
        }
        return -1;
    }

    /**
     * 将空格转换为指定的字符
     *
     * @param str
     * @return
     */
    public static String replaceAppointChars(String str) {
        // Each whitespace run collapses to one comma, e.g. "a  b\tc" becomes "a,b,c"; leading
        // whitespace produces a leading comma.
        return str.replaceAll("\\s{1,}", ",");
    }

}
