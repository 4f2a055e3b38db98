/*
 * Decodes a reply frame with function byte F0, 01 or 20 into public fields: temperature, two
 * 16-bit TDS values, three 16-bit filter values, two single bytes and an error byte split into six
 * flags. parse returns null if any check fails.
 */
package com.jalvezo.slcustomer.bean;

import java.io.Serializable;

public class SL_FUN_05 implements Serializable {
    public static String SEND_STR_01_00 = "F1F1010100027F";
    public static String SEND_STR_01_01 = "F1F1010101037F";
    public static String SEND_STR_02_00 = "F1F1020100037F";
    public static String SEND_STR_02_01 = "F1F1020101047F";
    public static String SEND_STR_F0 = "F1F1F00100F17F";

    public String KT;
    public String GN;
    public String CD;
    public int temp;
    public int tds_ys;
    public int tds_js;
    public int f_ro;
    public int f_cpf;
    public int f_pcf;
    public int b_ky;
    public int b_yr;
    public int err;
    public boolean err1;
    public boolean err2;
    public boolean err3;
    public boolean err4;
    public boolean err5;
    public boolean err6;

    public String XY;
    public String JW;

    public static SL_FUN_05 parse(String s) {
        // s must not be null, since length() is called directly; the header check is
        // case-sensitive, the tail and function checks are not.
        if (s.length() >= 40 && s.startsWith("F2F2")
                && s.substring(38, 40).equalsIgnoreCase("7E")
                && (s.substring(4, 6).equalsIgnoreCase("F0") || s.substring(4, 6).equalsIgnoreCase("01") || s.substring(4, 6).equalsIgnoreCase("20"))) {
            int sum = 0;
            // 17 bytes after the header: index 0 function, 1 length, 2 to 15 data, 16 checksum.
            String sArr[] = new String[17];
            for (int i = 0; i < sArr.length * 2; i += 2) {
                sArr[i / 2] = s.substring(4 + i, 4 + i + 2);
                if (i < 32) {
                    sum += Integer.valueOf(sArr[i / 2], 16);
                }
            }

            String sumstr =
                    String.format("%02X", ((sum & 0xFF)));

            if (sumstr.equalsIgnoreCase(sArr[16])) {
                // Two-byte values are read big-endian by joining pairs, e.g. "01" and "2C" give
                // 0x012C = 300.
                SL_FUN_05 bean=new SL_FUN_05();
                bean.KT="F2F2";
                bean.GN=s.substring(4, 6);
                bean.CD=s.substring(6, 8);
                //温度
                bean.temp = Integer.valueOf(sArr[2], 16);
                //TDS值
                bean.tds_ys = Integer.valueOf(sArr[3] + sArr[4], 16);
                //TDS值
                bean.tds_js = Integer.valueOf(sArr[5] + sArr[6], 16);
                //R0滤芯值
                bean.f_ro = Integer.valueOf(sArr[7] + sArr[8], 16);
                //CPF滤芯值
                bean.f_cpf = Integer.valueOf(sArr[9] + sArr[10], 16);
                //PCF滤芯值
                bean.f_pcf = Integer.valueOf(sArr[11] + sArr[12], 16);

                bean.b_ky = Integer.valueOf(sArr[13], 16);
                bean.b_yr = Integer.valueOf(sArr[14], 16);

                bean.err = Integer.valueOf(sArr[15], 16);

                // Bits 0 to 5 map to err1 to err6, e.g. err 0x05 sets only err1 and err3.
                bean.err1 = (bean.err & 0X01) != 0;
                bean.err2 = (bean.err & 0X02) != 0;
                bean.err3 = (bean.err & 0X04) != 0;
                bean.err4 = (bean.err & 0X08) != 0;
                bean.err5 = (bean.err & 0X10) != 0;
                bean.err6 = (bean.err & 0X20) != 0;

                // XY keeps the received checksum text and JW the tail text.
                bean.XY = sArr[16];
                bean.JW = s.substring(38, 40);
                return bean;
            }

        }

        return null;


    }
}
