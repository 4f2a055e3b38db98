/*
 * Parses a 40-hex-character reply frame into four-character string fields. parse fills a new
 * instance with D1, D2, D3, Model, Ver_Hardware, Ver_Software and DateCode before any check. It
 * returns that instance only when header F2F2, function byte, length byte, checksum and tail 7E
 * all match, and returns null otherwise.
 */
package com.jalvezo.slcustomer.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SL_FUN_03 implements Serializable {
    public static String STRING_SEND = "F1F1F70101F97E";
    /**
     * Static and shared by all instances; parse compares the frame's function byte with its %02X
     * form, "F7".
     */
    static int fun_code = 0xF7; //功能码
    /**
     * 0xE is the 14 data bytes from character 8 to 36, D1 through DateCode; parse expects the
     * length byte "0E".
     */
    static int len_code = 0xE; //后续数据区长度
    private String s_rec;
    private String D1;
    private String D2;
    private String D3;
    private String Model;
    private String Ver_Hardware;
    private String Ver_Software;
    private String DateCode;
    public static SL_FUN_03 parse(String s1) {

        // Anything after the first 40 characters is ignored; shorter, null or empty input returns
        // null.
        if (!TextUtils.isEmpty(s1) && s1.length() >= 40) {
            String s = s1.substring(0, 40);
            SL_FUN_03 sl_fun_03 = new SL_FUN_03();
            sl_fun_03.setS_rec(s);

            String head = s.substring(0, 4);
            String func_code = s.substring(4, 6);
            String len_code = s.substring(6, 8);
            String d1 = s.substring(8, 12);
            sl_fun_03.setD1(d1);
            String d2 = s.substring(12, 16);
            sl_fun_03.setD2(d2);
            String d3 = s.substring(16, 20);
            sl_fun_03.setD3(d3);

            String model = s.substring(20, 24);
            sl_fun_03.setModel(model);
            String ver_Hardware = s.substring(24, 28);
            sl_fun_03.setVer_Hardware(ver_Hardware);
            String ver_Software = s.substring(28, 32);
            sl_fun_03.setVer_Software(ver_Software);
            String dateCode = s.substring(32, 36);
            sl_fun_03.setDateCode(dateCode);

            String check_sum = s.substring(36, 38);
            //--------------------------------------------------------------
            //--------------------数据分割--下面验证有效性-----------------------
            //---------------------计算check_sum--------------------------------
            //计算CheckSum:cnt为所有数据区字节的累加数
            int cnt = 0;
            // Runs from character 4 up to 36 (40 minus 4), summing function, length and the 14
            // data bytes, but not header, checksum or tail.
            for (int i = 4; i < s.length() - 4; i += 2) {
                String temp = s.substring(i, i + 2);
                cnt += Integer.valueOf(temp, 16);
            }
            String tail = s.substring(38, 40);
            String my_check_sum = String.format("%02X",
                    (cnt & 0xFF));

            // All checks use equals, so lowercase hex fails; a non-hex pair has already thrown
            // NumberFormatException in the sum loop.
            if (head.equals("F2F2")
                    && func_code.equals(String.format("%02X", fun_code))
                    && len_code.equals(String.format("%02X", SL_FUN_03.len_code))
                    && check_sum.equals(my_check_sum)
                    && tail.equals("7E")
            ) {
                return sl_fun_03;
            } else {
                return null;
            }
        }
        return null;
    }

    public String getS_rec() {
        return s_rec;
    }

    public void setS_rec(String s_rec) {
        this.s_rec = s_rec;
    }

    public String getD1() {
        return D1;
    }

    public void setD1(String d1) {
        D1 = d1;
    }

    public String getD2() {
        return D2;
    }

    public void setD2(String d2) {
        D2 = d2;
    }

    public String getD3() {
        return D3;
    }

    public void setD3(String d3) {
        D3 = d3;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getVer_Hardware() {
        return Ver_Hardware;
    }

    public void setVer_Hardware(String ver_Hardware) {
        Ver_Hardware = ver_Hardware;
    }

    public String getVer_Software() {
        return Ver_Software;
    }

    public void setVer_Software(String ver_Software) {
        Ver_Software = ver_Software;
    }

    public String getDateCode() {
        return DateCode;
    }

    public void setDateCode(String dateCode) {
        DateCode = dateCode;
    }
}
