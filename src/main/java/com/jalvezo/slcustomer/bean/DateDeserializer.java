/*
 * Gson adapter that turns an offset-bearing timestamp string into a Date, or into null when the
 * text does not match.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateDeserializer implements JsonDeserializer<Date>
{
    @Override
    public Date deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException
    {
        // Trims fractional seconds to three digits because S counts milliseconds: ".1234567" would
        // otherwise be read as 1234567 ms.
        String date = json.getAsString().replaceFirst("(\\.\\d{3})\\d+", "$1");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSXXX");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        try
        {
            return formatter.parse(date);
        }
        catch(final ParseException e)
        {
            // A bad value leaves the field null instead of failing the whole Gson parse.
            return null;
        }
    }
}
