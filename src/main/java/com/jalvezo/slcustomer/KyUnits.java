/*
 * Builds and parses hex-text frames for device messages. For any agent ID other than "FFFF", the
 * payload gets a "$" and length prefix and is filled with '0' to 16-character blocks. It is then
 * AES-encrypted block by block and wrapped as "FFFFFFFF" + 4-digit total length + "1" + agent ID +
 * cipher hex + 32-digit MD5. The key is picked from a comma-separated list by the agent ID's four
 * hex digits, while "FFFF" sends the fields in clear behind a 3-digit length. The static aesKey is
 * set by groupAes or groupDecrypt before their loops call encrypt or decrypt, and two helpers
 * parse date strings.
 */
package com.jalvezo.slcustomer;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class KyUnits {
    private static SecretKey aesKey;
    private static final String KEY_ALGORITHM = "AES";
    private static String mode = "AES/CBC/NoPadding";

    public static String KyEncode(String houseID, String internetNum, String msg, String agentID, String keys) {
        if (!agentID.equals("FFFF")) {
            // Example: a 10-character msg gives 17, written "011"; houseID and internetNum lengths
            // are not counted.
            String len = int2Hex(msg.length() + 7, 3);
            String realMsg = "$" + len + houseID + internetNum + msg;
            byte[] ky_key = getKey(agentID, keys);
            String data = groupAes(ky_key, realMsg);

            String o = "1" + agentID;
            o += data;
            // 12 covers "FFFFFFFF" plus the 4 length digits and 32 the MD5 hex, so caption is the
            // whole frame length: with one cipher block o has 5 + 32 = 37 characters, caption is
            // 81, "0051".
            int caption = 12 + 32 + o.length();
            String Lens = int2Hex(caption, 4);

            o = "FFFFFFFF" + Lens + o;
            // The digest is taken before upper-casing, so it covers agentID in whatever case the
            // caller passed.
            String md5 = toMD5(o);
            o += md5;//32

            return o.toUpperCase();
        } else {
            int caption = msg.length() + 7;
            String Lens = int2Hex(caption, 3);
            return "FFFFFFFF" + Lens + houseID + internetNum + msg;
        }
    }

    public static String KyEncode(String houseID, String agentID, String keys) {
        if (!agentID.equals("FFFF")) {
            // This length equals realMsg's own length ("$", three digits, houseID), which KyDecode
            // uses as the end index that cuts off the '0' fill.
            String len = int2Hex(houseID.length() + 4, 3);
            String realMsg = "$" + len + houseID;
            byte[] ky_key = getKey(agentID, keys);
            String data = groupAes(ky_key, realMsg);

            String o = "1" + agentID;
            o += data;
            int caption = 12 + 32 + o.length();
            String Lens = int2Hex(caption, 4);

            o = "FFFFFFFF" + Lens + o;
            String md5 = toMD5(o);
            o += md5;//32

            return o.toUpperCase();
        } else {
            // Unlike the 5-argument form, the clear length is houseID's length alone.
            int caption = houseID.length();
            String Lens = int2Hex(caption, 3);
            return "FFFFFFFF" + Lens + houseID;
        }
    }

    public static String KyDecode(String msg, String agentID, String keys) {
        if (!agentID.equals("FFFF")) {
            byte[] ky_key = getKey(agentID, keys);
            // Skips 17 characters ("FFFFFFFF", 4 length digits, "1", 4-digit agent ID) and the
            // trailing 32-digit MD5.
            String o = msg.substring(17, msg.length() - 32);
            o = groupDecrypt(ky_key, o);
            if (o.startsWith("$")) {
                // Example: decrypted "$00AABCDEF000…" gives end index 10, so substring(4, 10)
                // returns "ABCDEF"; text not starting with "$" keeps its fill.
                String z = o.substring(1, 4);
                int zz = Integer.valueOf(z, 16);
                o = o.substring(4, zz);
            }
            return o;
        } else {
            String len = msg.substring(8, 11);
            int len10 = Integer.valueOf(len, 16);

            // The 3 hex digits at positions 8 to 10 give the payload length; a length past the end
            // throws StringIndexOutOfBoundsException.
            return msg.substring(11, len10 + 11);
        }
    }

    /**
     * 获取ID的MacKey
     */
    private static byte[] getKey(String agentID, String keys) {
        // An agent ID not exactly 4 characters becomes "0000", and a key list not exactly 143
        // characters (16 entries of 8 plus 15 commas) is replaced by the built-in list.
        if (agentID == null || agentID.equals("") || agentID.length() != 4) {
            agentID = "0000";
        }
        if (keys == null || keys.equals("") || keys.length() != 143) {
            keys = "12345678,12345678,12345678,12345678,12345678,12345678,12345678,12345678,12345678,12345678,12345678,12345678,12345678,12345678,12345678,12345678";
        }
        String agen0 = agentID.substring(0, 1);
        String agen1 = agentID.substring(1, 2);
        String agen2 = agentID.substring(2, 3);
        String agen3 = agentID.substring(3, 4);

        int index0 = Integer.parseInt(agen0, 16);
        int index1 = Integer.parseInt(agen1, 16);
        int index2 = Integer.parseInt(agen2, 16);
        int index3 = Integer.parseInt(agen3, 16);

        String[] key_str = keys.split(",");
        // Example: agent "01A3" joins entries 0, 1, 10 and 3, giving 32 characters and so a
        // 32-byte key; a non-hex agent digit throws NumberFormatException.
        keys = key_str[index0] + key_str[index1] + key_str[index2] + key_str[index3];
        return str2Bytes(keys);
    }

    private static String int2Hex(int len, int length) {
        String a = Integer.toHexString(len);
        // Pads on the left but never truncates: 81 at width 4 gives "0051", 4096 at width 3 gives
        // "1000".
        int c = length - a.length();
        if (c > 0) {
            for (int i = 0; i < c; i++) {
                a = "0" + a;
            }
        }
        return a.toUpperCase();
    }

    protected static String toMD5(String plainText) {
        StringBuffer buf = new StringBuffer();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(plainText.getBytes());
            byte b[] = md5.digest();

            int i;

            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                // Bytes are signed, so negatives are shifted into 0 to 255 and values under 16 get
                // a leading zero, giving 32 digits.
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append(0);
                buf.append(Integer.toHexString(i).toUpperCase());
            }

            return buf.toString().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // If MD5 is unavailable the exception is only printed and the text built so far is
        // returned.
        return buf.toString().toLowerCase();
    }

    private static byte[] str2Bytes(String str) {
        byte[] rtn = new byte[str.length()];
        for (int i = 0; i < str.length(); i++) {
            // Each character becomes one byte from 0 to 15 ('7' to 7, 'A' to 10); a non-hex
            // character throws NumberFormatException.
            rtn[i] = Byte.decode("0x0" + str.substring(i, i + 1));
        }
        return rtn;
    }

    private static String byte2HexStr(byte[] b) {
        String stmp = "";
        StringBuilder sb = new StringBuilder("");
        for (int n = 0; n < b.length; n++) {
            stmp = Integer.toHexString(b[n] & 0xFF);
            sb.append((stmp.length() == 1) ? "0" + stmp : stmp);
            sb.append("");
        }
        return sb.toString().trim();
    }

    private static byte[] hexStr2Bytes(String ss) {
        // 两个字符对应一个字节
        final String tag = "0123456789ABCDEF";
        char[] strChar = ss.toCharArray();
        byte[] ret = new byte[ss.length() / 2];
        for (int i = 0; i < ret.length; i++) {
            // Only upper-case digits map correctly, since any other character gives -1 from
            // indexOf; an odd last character is ignored.
            ret[i] = (byte) ((tag.indexOf(strChar[i * 2]) * 16 + tag.indexOf(strChar[i * 2 + 1])) & 0xff);
            // 左边是高位，右边是低位，所以要乘以16
        }
        return ret;
    }

    private static String groupAes(byte[] ky_key, String ky_data) {
        // NoPadding needs whole 16-byte blocks: a 20-character message becomes 32 characters, two
        // blocks, 64 hex digits.
        ky_data = fillStr(ky_data);
        int cnt = ky_data.length() / 16;
        aesKey = new SecretKeySpec(ky_key, KEY_ALGORITHM);
        String out = "";
        for (int i = 0; i < cnt; i++) {
            String yy = ky_data.substring(16 * i, 16 * (i + 1));
            try {
                byte[] decBytes = new byte[0];

                // Each block gets a fresh cipher with the same IV; a block that throws is printed
                // and skipped, shortening the output.
                decBytes = encrypt(yy.getBytes());
                out = out + byte2HexStr(decBytes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return out.toUpperCase();

    }

    private static String groupDecrypt(byte[] ky_key, String ky_data) {
        // Each 32 hex digits decrypt to one block; a trailing partial group is ignored and bytes
        // decode with the default charset.
        int cnt = ky_data.length() / 32;
        aesKey = new SecretKeySpec(ky_key, KEY_ALGORITHM);
        String out = "";
        for (int i = 0; i < cnt; i++) {
            String yy = ky_data.substring(32 * i, 32 * (i + 1));
            try {
                byte[] decBytes = null;
                decBytes = decrypt(hexStr2Bytes(yy));
                out = out + (new String(decBytes));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return out;
    }

    private static String fillStr(String paramsStr) {
        int getTimes = paramsStr.length() % 16;
        if (getTimes != 0) {
            int addCount = 16 - getTimes;
            for (int i = 0; i < addCount; i++) {
                paramsStr += "0";
            }
        }
        return paramsStr;
    }

    private static byte[] encrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(mode);
        byte[] yy = {
                0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15
        };
        IvParameterSpec iv1 = new IvParameterSpec(yy);
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, iv1);
        return cipher.doFinal(data);
    }

    //AES解密
    private static byte[] decrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(mode);
        byte[] yy = {
                0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15
        };
        IvParameterSpec iv1 = new IvParameterSpec(yy);
        cipher.init(Cipher.DECRYPT_MODE, aesKey, iv1);
        return cipher.doFinal(data);
    }

    /**
     * 字符串转化为date
     */
    public static Date StringToDate(String _date) {
        Date date = null;
        if (TextUtils.isEmpty(_date)) return date;
        _date = _date.replaceAll("T", " ");
        // 'T' is replaced first so a T separator parses; parse ignores trailing text such as
        // fractional seconds, and failure returns null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            date = format.parse(_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 字符串转化为Calendar
     */
    public static Calendar StringToCalendar(String _date) {
        Date date = StringToDate(_date);
        Calendar calendar = null;
        if (date != null) {
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        }
        return calendar;
    }

}
