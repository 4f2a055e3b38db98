/*
 * Builds a function-02 frame with power, heat and a date set, and checks the length of its send
 * string. Parsing it back must restore those fields, and the same string with one part altered
 * must be refused.
 */
package com.jalvezo.slcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jalvezo.slcustomer.bean.SL_FUN_02;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The function-02 frame that the device home sends (power, heat) and the offline recharge reads back. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFrameTest {

    @Test
    public void frameRoundTripsAndABadChecksumIsRefused() {
        SL_FUN_02 f = new SL_FUN_02();
        f.setOn(1);
        f.setHot(1);
        f.setYY2(26);
        f.setMM2(12);
        f.setDD2(31);
        String send = f.getSend();
        assertEquals(52, send.length());

        SL_FUN_02 back = SL_FUN_02.parse(send);
        assertEquals(1, back.getOn());
        assertEquals(1, back.getHot());
        assertEquals(26, back.getYY2());
        assertEquals(31, back.getDD2());

        // Replaces the two characters at indexes 48 and 49 with "00" and keeps everything else, so
        // only that part differs from a frame that parsed.
        String bad = send.substring(0, 48) + "00" + send.substring(50);
        assertNull(SL_FUN_02.parse(bad));
    }
}
