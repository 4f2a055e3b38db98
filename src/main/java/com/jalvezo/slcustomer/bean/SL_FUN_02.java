/*
 * Holds a 20-byte settings record and converts it to and from a 52-character hex frame: "F1F1",
 * function byte 02, length byte 14, twenty data bytes, a checksum byte and "7E". parse checks an
 * incoming frame and fills a new instance through the setters. getSend writes the fields back in
 * the same order, so its output parses back to the same values when every field is 0 to 255. Both
 * sides take the checksum as the low byte of the sum of the function, length and data bytes.
 */
package com.jalvezo.slcustomer.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SL_FUN_02 implements Serializable {
    public static String STRING_REC = "F2F2020114177E";
    /**
     * Written as the frame's function byte and counted in the checksum; parse does not read this
     * field but expects 02 inside its fixed prefix.
     */
    private int fun_code = 0x02; //功能码
    /**
     * Twenty data bytes follow the header; in hex this is 14, the length byte getSend writes and
     * parse expects.
     */
    private int len_code = 20; //后续数据区长度

    private int filterRO; //反渗透
    //其他过滤
    private int filterOther;

    private int recharge; //预存水量
    private int on; // 机器开关
    private int hot; // 加热开关
    private int YY1;
    private int MM1;
    private int DD1;
    private int hh1;
    private int mm1;

    private int YY2;
    private int MM2;
    private int DD2;
    private int hh2;
    private int mm2;
    private int WW1;
    private int bak1;
    private int bak2;
    private int bak3;
    private int bak4;

    private String s_rec;


    //解析
    public static SL_FUN_02 parse(String s) {
        // Only exactly 26 bytes (52 hex characters) with the fixed prefix and tail pass; null,
        // empty or other input returns null.
        if (!TextUtils.isEmpty(s) && s.length() == 52
                && s.startsWith("F1F10214")
                && s.endsWith("7E")) {
            int sum = 0;
            // Index 0-1 is F1F1, 2 the function, 3 the length, 4 to 23 the data, 24 the checksum
            // and 25 the tail.
            String sArr[] = new String[26];
            for (int i = 0; i < sArr.length * 2; i += 2) {
                sArr[i / 2] = s.substring(i, i + 2);
                // Offsets 4 to 46 are bytes 2 to 23, so the sum covers function, length and data;
                // a non-hex pair makes Integer.valueOf throw NumberFormatException.
                if (i >= 4 && i < 48) {
                    sum += Integer.valueOf(sArr[i / 2], 16);
                }
            }

            // With all data bytes zero the sum is 0x02 + 0x14 = 0x16, giving "16".
            String sumstr =
                    String.format("%02X", ((sum & 0xFF)));

            // Compared case-sensitively with uppercase %02X output, so a lowercase checksum is
            // rejected.
            if (sumstr.equals(sArr[24])) {
                SL_FUN_02 bean = new SL_FUN_02();

                //过滤
                bean.setFilterRO(Integer.valueOf(sArr[0x04], 16));
                bean.setFilterOther(Integer.valueOf(sArr[0x05], 16));

                bean.setRecharge(Integer.valueOf(sArr[0x06], 16));

                ///////////////机器开关 加热开关
                bean.setOn(Integer.valueOf(sArr[0x07], 16));
                bean.setHot(Integer.valueOf(sArr[0x08], 16));


                bean.setYY1(Integer.valueOf(sArr[0x09], 16));
                bean.setMM1(Integer.valueOf(sArr[0x0A], 16));
                bean.setDD1(Integer.valueOf(sArr[0x0B], 16));
                bean.setHh1(Integer.valueOf(sArr[0x0C], 16));
                bean.setMm1(Integer.valueOf(sArr[0x0D], 16));

                // Byte 0x0E is WW1, the same position getSend uses right after mm1.
                bean.setWW1(Integer.valueOf(sArr[0x0E], 16));
                bean.setYY2(Integer.valueOf(sArr[0x0F], 16));
                bean.setMM2(Integer.valueOf(sArr[0x10], 16));
                bean.setDD2(Integer.valueOf(sArr[0x11], 16));
                bean.setHh2(Integer.valueOf(sArr[0x12], 16));
                bean.setMm2(Integer.valueOf(sArr[0x13], 16));

                bean.setBak1(Integer.valueOf(sArr[0x14], 16));
                bean.setBak2(Integer.valueOf(sArr[0x15], 16));
                bean.setBak3(Integer.valueOf(sArr[0x16], 16));
                bean.setBak4(Integer.valueOf(sArr[0x17], 16));

                return bean;
            }
        }
        return null;
    }

    //上传
    public String getSend() {
        // A value above 255 or below 0 produces more than two digits and shifts every later byte.
        String s = "";

        s += String.format("%02X", filterRO);
        s += String.format("%02X", filterOther);
        s += String.format("%02X", recharge);

        s += String.format("%02X", on);
        s += String.format("%02X", hot);

        s += String.format("%02X", YY1);
        s += String.format("%02X", MM1);
        s += String.format("%02X", DD1);

        s += String.format("%02X", hh1);
        s += String.format("%02X", mm1);
        s += String.format("%02X", WW1);

        s += String.format("%02X", YY2);
        s += String.format("%02X", MM2);
        s += String.format("%02X", DD2);

        s += String.format("%02X", hh2);
        s += String.format("%02X", mm2);

        s += String.format("%02X", bak1);
        s += String.format("%02X", bak2);
        s += String.format("%02X", bak3);
        s += String.format("%02X", bak4);


        // For example, fun 0x02, len 0x14 and filterRO 0x10 with the rest zero gives 0x26, written
        // "26".
        String sum = String.format("%02X", ((
                fun_code + len_code + filterRO + filterOther + recharge + on + hot
                        + YY1 + MM1 + DD1
                        + hh1 + mm1 + WW1
                        + YY2 + MM2 + DD2
                        + hh2 + mm2 + bak1 + bak2 + bak3 + bak4
        ) & 0xFF));


        String send_str = "F1F1" + String.format("%02X", fun_code) + String.format("%02X", len_code) + s
                + sum + "7E";
        return send_str.toUpperCase();
    }


    public int getFilterRO() {
        return filterRO;
    }

    public void setFilterRO(int filterRO) {
        this.filterRO = filterRO;
    }

    public int getFilterOther() {
        return filterOther;
    }

    public void setFilterOther(int filterOther) {
        this.filterOther = filterOther;
    }

    public int getRecharge() {
        return recharge;
    }

    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }

    public int getOn() {
        return on;
    }

    public void setOn(int on) {
        this.on = on;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getYY1() {
        return YY1;
    }

    public void setYY1(int YY1) {
        this.YY1 = YY1;
    }

    public int getMM1() {
        return MM1;
    }

    public void setMM1(int MM1) {
        this.MM1 = MM1;
    }

    public int getDD1() {
        return DD1;
    }

    public void setDD1(int DD1) {
        this.DD1 = DD1;
    }

    public int getHh1() {
        return hh1;
    }

    public void setHh1(int hh1) {
        this.hh1 = hh1;
    }

    public int getMm1() {
        return mm1;
    }

    public void setMm1(int mm1) {
        this.mm1 = mm1;
    }

    public int getYY2() {
        return YY2;
    }

    public void setYY2(int YY2) {
        this.YY2 = YY2;
    }

    public int getMM2() {
        return MM2;
    }

    public void setMM2(int MM2) {
        this.MM2 = MM2;
    }

    public int getDD2() {
        return DD2;
    }

    public void setDD2(int DD2) {
        this.DD2 = DD2;
    }

    public int getHh2() {
        return hh2;
    }

    public void setHh2(int hh2) {
        this.hh2 = hh2;
    }

    public int getMm2() {
        return mm2;
    }

    public void setMm2(int mm2) {
        this.mm2 = mm2;
    }

    public int getBak1() {
        return bak1;
    }

    public void setBak1(int bak1) {
        this.bak1 = bak1;
    }

    public int getBak2() {
        return bak2;
    }

    public void setBak2(int bak2) {
        this.bak2 = bak2;
    }

    public int getBak3() {
        return bak3;
    }

    public void setBak3(int bak3) {
        this.bak3 = bak3;
    }

    public int getBak4() {
        return bak4;
    }

    public void setBak4(int bak4) {
        this.bak4 = bak4;
    }

    public int getWW1() {
        return WW1;
    }

    public void setWW1(int WW1) {
        this.WW1 = WW1;
    }
}
