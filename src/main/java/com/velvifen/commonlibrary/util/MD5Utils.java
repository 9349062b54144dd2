/*
 * Computes the MD5 digest of a string's bytes in the platform default charset and returns it as 32
 * lower-case hex characters. Any failure, including a null input, is printed and yields an empty
 * string.
 */
package com.velvifen.commonlibrary.util;

import java.security.MessageDigest;

public class MD5Utils {
    /**
     * 不可逆加密  md5加密
     * @param inputString 待加密的字符串
     * @return 字符串
     */
    public static String digest(String inputString) {
        try {
            //步骤
            //1.获得数字摘要器
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            //2.数字摘要
            byte[] bytes = messageDigest.digest(inputString.getBytes());
            //3.循环遍历
            StringBuilder stringBuilder = new StringBuilder();
            //接收十六进制的结果
            for (byte aByte : bytes) {
                //由于是128位 16个字节   32位16进制
                int d = aByte & 0xff;
                // Masking with 0xff on the line above turns the signed byte into 0..255, so byte
                // -1 becomes 255 and prints as ff rather than ffffffff.
                String s = Integer.toHexString(d);
                // toHexString drops leading zeros, so a single digit is padded: 10 gives a, which
                // is written as 0a, keeping two characters per byte.
                if (s.length() < 2) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(s);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the try block throws.
        return "";
    }
}
