/*
 * Builds an outgoing frame: "F1F1", function FF, length 06, six data bytes (signal, status,
 * linked, date4 to date6), a checksum and "7E". Only signal, status and linked are set here, so
 * the date bytes stay 00.
 */
package com.jalvezo.slcustomer.bean;

import java.io.Serializable;

public class SL_FUN_04 implements Serializable {
    private int fun_code = 0xFF; //功能码
    private int len_code = 0x6; //后续数据区长度
    private int signal;
    private int status;
    private int linked;
    private int date4;
    private int date5;
    private int date6;

    public String getSendStr() {
        String s = "F1F1" + String.format("%02X", fun_code) + String.format("%02X", len_code)
                + String.format("%02X", signal)
                + String.format("%02X", status)
                + String.format("%02X", linked)
                + String.format("%02X", date4)
                + String.format("%02X", date5)
                + String.format("%02X", date6);
        // For example, signal 3, status 1 and linked 1 give 255+6+5 = 266 = 0x10A, written "0A".
        int sum = fun_code + len_code + signal + status + linked + date4 + date5 + date6;
        s += String.format("%02X", (
                sum & 0xFF));
        s += "7E";
        return s;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLinked(int linked) {
        this.linked = linked;
    }
}
