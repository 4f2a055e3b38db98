/*
 * Pins how server date strings are parsed and formatted back, and what the digit-only check
 * accepts.
 */
package com.jalvezo.slcustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** The date and number rules that the server's answers and the phone-number checks go through. */
@RunWith(RobolectricTestRunner.class)
public class KY_CommTest {

    @Test
    public void serverDatesAreReadWithTOrSpaceAndAFractionIsIgnored() {
        Date d = KY_Comm.strToDate("2024-05-01T10:20:30");
        assertEquals("2024-05-01 10:20:30", KY_Comm.datetimeToStr(d));
        assertEquals(d, KY_Comm.strToDate("2024-05-01 10:20:30"));
        // A fractional second and an offset after the seconds are dropped, and the result equals
        // the plain parse, so the offset does not shift the time.
        assertEquals(d, KY_Comm.strToDate("2024-05-01T10:20:30.0000000+08:00"));
        // Single-digit hour, minute and second are accepted and printed back padded to two digits.
        assertEquals("2024-03-04 05:06:07", KY_Comm.datetimeToStr(KY_Comm.strToDate("2024-03-04T5:6:7")));
        assertEquals("5-01 10:20", KY_Comm.datetimeToStr2(d));
        assertEquals("2024-05-01", KY_Comm.dateToStr(d));
        // A string without a time part, and the empty string, give null rather than an exception.
        assertNull(KY_Comm.strToDate("2024-05-01"));
        assertNull(KY_Comm.strToDate(""));
    }

    @Test
    public void onlyDigitsAreNumeric() {
        assertTrue(KY_Comm.isNumeric("13800000001"));
        assertFalse(KY_Comm.isNumeric("-1"));
        assertFalse(KY_Comm.isNumeric("1.5"));
        // The empty string counts as numeric, so callers must check the length themselves.
        assertTrue(KY_Comm.isNumeric(""));
    }
}
