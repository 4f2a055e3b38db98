/*
 * Decodes one 38-byte status frame, written as 76 hex characters, into numeric fields, and holds
 * the fixed request string STRING_SEND. parse splits the text into byte pairs, sums the bytes
 * between the header and the checksum, and fills every field through its setter. It keeps the
 * object only if the header F2F2, command 01, length 0x20, the checksum and the 7E tail all match.
 * setError and setError2 also unpack their bits into the error_0 to error_8 flags, so the flags
 * stay in step with the raw codes however those codes are set.
 */
package com.jalvezo.slcustomer.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class SL_FUN_01 implements Serializable {
    /**
     * Nine static, non-final text labels numbered 0 to 8, the same count and numbering as the
     * error_0 to error_8 flags below.
     */
    public static String ERROR_0 ="加热罐故障";
    public static String ERROR_1 ="干烧故障";
    public static String ERROR_2 ="电磁阀故障";
    public static String ERROR_3 ="水泵故障";
    public static String ERROR_4 ="低压故障";
    public static String ERROR_5 ="漏水故障";
    public static String ERROR_6 ="制水超时";
    public static String ERROR_7 ="时钟故障";
    public static String ERROR_8 ="加热传感器故障";
    /**
     * These instance defaults equal the command byte 01 and the length byte 0x20 that parse
     * requires, but parse neither reads nor sets them.
     */
    int fun_code = 1;
    int len_code = 32;
    /**
     * Static and non-final, so setS_send replaces it for every instance at once.
     */
    public static String STRING_SEND = "F1F1010100027E";//发送指令
    /**
     * Regex for a whole reply: F2F2, 01, 20, then 66 hex characters (32 data bytes plus the
     * checksum byte), then 7E. That is 76 characters in all, the same length parse requires.
     */
    public static String STRING_REC = "F2F20120([0-9,A-F]{66})7E";//返回指令
    String s_rec;
    /**
     * Each value is one frame byte, except day1, day2, tds1 and tds2, which join two bytes high
     * byte first. Single-byte fields range from 0 to 255 and the paired ones from 0 to 65535.
     */
    private int day1,//总时长
    day2,
    tds1,//总水量
    tds2,
    onff,
    hot,
    temp,
    level,
    mode,
    wifi_reset,
    wifi_config,
    error,
    error2,
    charge,
    now_year,
    now_month,
    now_day,
    now_hour,
    now_mintue,
    now_week,
    charge_year,
    charge_month,
    charge_day,
    charge_hour,
    charge_mintue,
    bak1,
    bak2,
    bak3;
    /**
     * Derived flags: error_0 to error_7 mirror bits 0 to 7 of error, and error_8 mirrors bit 0 of
     * error2. They have only getters and change only through setError and setError2.
     */
    private boolean error_0,
    error_1,
    error_2,
    error_3,
    error_4,
    error_5,
    error_6,
    error_7,
    error_8;

    /**
     * Returns null on empty input, on input shorter than 76 characters, or when any frame check
     * fails; characters past the 76th are ignored. A non-hex pair makes Integer.valueOf throw
     * NumberFormatException instead of returning null.
     */
    public static SL_FUN_01 parse(String s)//解析出机器相关参数
    {
        if (TextUtils.isEmpty(s)) return null;
        if (s.length() < 76) return null;
        String s1 = s.substring(0, 76);
        System.out.println(s1);
        SL_FUN_01 fun_01 = new SL_FUN_01();
        fun_01.setS_rec(s1);
        // Running total of the byte values, cut down to its low byte once the loop reaches the
        // checksum position.
        int sMum = 0;//和校验
        String[] strArray = new String[38];
        for (int i = 0, i1 = 0; i < s1.length(); i += 2, i1++) {
            strArray[i1] = s1.substring(i, i + 2);//分离出各个参数
            // Offsets 4 to 70 are bytes 2 to 35: the command byte, the length byte and the 32 data
            // bytes. The two header bytes, the checksum and the tail are left out.
            if (i >= 4 && i < 72) {
                sMum += Integer.valueOf(strArray[i1], 16);
            } else if (i == 72) {
                // Keeps only the low eight bits, so a total of 0x1A3 becomes 0xA3.
                sMum = sMum & 0x00ff;
            }
        }
        // Gives two uppercase hex digits, so 0xA3 becomes "A3" and 0x05 becomes "05". The later
        // comparison ignores case, so a frame carrying "a3" also passes.
        String mNum = String.format("%02X", sMum);
        String h = strArray[0] + strArray[1];//帧头
        String r1 = strArray[2];//指令
        String r2 = strArray[3];//长度
        // Bytes are joined high byte first: "01" followed by "2C" reads as 0x012C, which is 300.
        fun_01.setDay1(Integer.valueOf(strArray[4] + strArray[5], 16));//组合总时长
        fun_01.setDay2(Integer.valueOf(strArray[6] + strArray[7], 16));
        fun_01.setTds1(Integer.valueOf(strArray[8] + strArray[9], 16));//组合总水量
        fun_01.setTds2(Integer.valueOf(strArray[10] + strArray[11], 16));
        fun_01.setOnff(Integer.valueOf(strArray[12], 16));
        fun_01.setHot(Integer.valueOf(strArray[13], 16));
        fun_01.setTemp(Integer.valueOf(strArray[14], 16));
        fun_01.setLevel(Integer.valueOf(strArray[15], 16));
        fun_01.setMode(Integer.valueOf(strArray[16], 16));
        fun_01.setWifi_reset(Integer.valueOf(strArray[17], 16));
        fun_01.setWifi_config(Integer.valueOf(strArray[18], 16));
        fun_01.setError(Integer.valueOf(strArray[19], 16));
        fun_01.setError2(Integer.valueOf(strArray[20], 16));
        fun_01.setCharge(Integer.valueOf(strArray[21], 16));
        fun_01.setNow_year(Integer.valueOf(strArray[22], 16));
        fun_01.setNow_month(Integer.valueOf(strArray[23], 16));
        fun_01.setNow_day(Integer.valueOf(strArray[24], 16));
        fun_01.setNow_hour(Integer.valueOf(strArray[25], 16));
        fun_01.setNow_mintue(Integer.valueOf(strArray[26], 16));
        fun_01.setNow_week(Integer.valueOf(strArray[27], 16));
        fun_01.setCharge_year(Integer.valueOf(strArray[28], 16));
        fun_01.setCharge_month(Integer.valueOf(strArray[29], 16));
        fun_01.setCharge_day(Integer.valueOf(strArray[30], 16));
        fun_01.setCharge_hour(Integer.valueOf(strArray[31], 16));
        fun_01.setCharge_mintue(Integer.valueOf(strArray[32], 16));
        fun_01.setBak1(Integer.valueOf(strArray[33], 16));
        fun_01.setBak2(Integer.valueOf(strArray[34], 16));
        fun_01.setBak3(Integer.valueOf(strArray[35], 16));
        // Byte 36 is the checksum and byte 37 is the tail; neither was added to the sum.
        String sum = strArray[36];
        String h1 = strArray[37];
        // All five checks must pass. A frame of the right length with a wrong checksum still fills
        // every field, and then the object is dropped.
        if (h.equalsIgnoreCase("F2F2") &&
                r1.equalsIgnoreCase("01") &&
                r2.equalsIgnoreCase("20") &&
                sum.equalsIgnoreCase(mNum) &&
                h1.equalsIgnoreCase("7E")) {
            return fun_01;
        }

        return null;
    }

    public int getFun_code() {
        return fun_code;
    }

    public void setFun_code(int fun_code) {
        this.fun_code = fun_code;
    }

    public int getLen_code() {
        return len_code;
    }

    public void setLen_code(int len_code) {
        this.len_code = len_code;
    }

    public String getS_send() {
        return STRING_SEND;
    }

    /**
     * Writes the static field through an instance reference, so getS_send returns the new request
     * string on every object.
     */
    public void setS_send(String s_send) {
        this.STRING_SEND = s_send;
    }

    public String getS_rec() {
        return s_rec;
    }

    public void setS_rec(String s_rec) {
        this.s_rec = s_rec;
    }

    public int getDay1() {
        return day1;
    }

    public void setDay1(int day1) {
        this.day1 = day1;
    }

    public int getDay2() {
        return day2;
    }

    public void setDay2(int day2) {
        this.day2 = day2;
    }

    public int getTds1() {
        return tds1;
    }

    public void setTds1(int tds1) {
        this.tds1 = tds1;
    }

    public int getTds2() {
        return tds2;
    }

    public void setTds2(int tds2) {
        this.tds2 = tds2;
    }

    public int getOnff() {
        return onff;
    }

    public void setOnff(int onff) {
        this.onff = onff;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getWifi_reset() {
        return wifi_reset;
    }

    public void setWifi_reset(int wifi_reset) {
        this.wifi_reset = wifi_reset;
    }

    public int getWifi_config() {
        return wifi_config;
    }

    public void setWifi_config(int wifi_config) {
        this.wifi_config = wifi_config;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
        // Each bit of the low byte sets one flag: error = 0x05 sets error_0 and error_2 and clears
        // the other six. Bits above 0x80 set no flag but are kept in error.
        error_0 = (error & 0x01) != 0 ? true : false;
        error_1 = (error & 0x02) != 0 ? true : false;
        error_2 = (error & 0x04) != 0 ? true : false;
        error_3 = (error & 0x08) != 0 ? true : false;
        error_4 = (error & 0x10) != 0 ? true : false;
        error_5 = (error & 0x20) != 0 ? true : false;
        error_6 = (error & 0x40) != 0 ? true : false;
        error_7 = (error & 0x80) != 0 ? true : false;
    }

    public int getError2() {
        return error2;
    }

    public void setError2(int error2) {
        this.error2 = error2;
        // Only bit 0 of error2 is decoded; its other bits are kept only in error2.
        error_8 = (error2&0x01)!= 0 ? true : false;
    }

    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public int getNow_year() {
        return now_year;
    }

    public void setNow_year(int now_year) {
        this.now_year = now_year;
    }

    public int getNow_month() {
        return now_month;
    }

    public void setNow_month(int now_month) {
        this.now_month = now_month;
    }

    public int getNow_day() {
        return now_day;
    }

    public void setNow_day(int now_day) {
        this.now_day = now_day;
    }

    public int getNow_hour() {
        return now_hour;
    }

    public void setNow_hour(int now_hour) {
        this.now_hour = now_hour;
    }

    public int getNow_mintue() {
        return now_mintue;
    }

    public void setNow_mintue(int now_mintue) {
        this.now_mintue = now_mintue;
    }

    public int getNow_week() {
        return now_week;
    }

    public void setNow_week(int now_week) {
        this.now_week = now_week;
    }

    public int getCharge_year() {
        return charge_year;
    }

    public void setCharge_year(int charge_year) {
        this.charge_year = charge_year;
    }

    public int getCharge_month() {
        return charge_month;
    }

    public void setCharge_month(int charge_month) {
        this.charge_month = charge_month;
    }

    public int getCharge_day() {
        return charge_day;
    }

    public void setCharge_day(int charge_day) {
        this.charge_day = charge_day;
    }

    public int getCharge_hour() {
        return charge_hour;
    }

    public void setCharge_hour(int charge_hour) {
        this.charge_hour = charge_hour;
    }

    public int getCharge_mintue() {
        return charge_mintue;
    }

    public void setCharge_mintue(int charge_mintue) {
        this.charge_mintue = charge_mintue;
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

    public boolean isError_0() {
        return error_0;
    }

    public boolean isError_1() {
        return error_1;
    }

    public boolean isError_2() {
        return error_2;
    }

    public boolean isError_3() {
        return error_3;
    }

    public boolean isError_4() {
        return error_4;
    }

    public boolean isError_5() {
        return error_5;
    }

    public boolean isError_6() {
        return error_6;
    }

    public boolean isError_7() {
        return error_7;
    }

    public boolean isError_8() {
        return error_8;
    }
}
