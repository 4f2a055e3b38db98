/*
 * Gson data holder for a single customer-sales link record, built by parse from one JSON object
 * string.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;

public class KY_CustomerLinkSale implements Serializable
{
    private long id;
    /**
     * Gson binds by field name, so the JSON key must also be spelled "amout"; renaming the field
     * breaks the mapping.
     */
    private BigDecimal amout;
    private BigDecimal percentage;
    private String salesregistercode;
    private String username;

    /**
     * Null or empty input returns null; malformed JSON throws Gson's unchecked
     * JsonSyntaxException, which is not caught here. BigDecimal fields keep the JSON number's
     * exact digits.
     */
    public static KY_CustomerLinkSale parse(final String str)
    {
        Gson gson = new GsonBuilder().create();
        Type objectType = new TypeToken<KY_CustomerLinkSale>()
        {
        }.getType();
        return gson.fromJson(str, objectType);
    }

    public long getId()
    {
        return id;
    }

    public void setId(final long id)
    {
        this.id = id;
    }

    public BigDecimal getAmout()
    {
        return amout;
    }

    public void setAmout(final BigDecimal amout)
    {
        this.amout = amout;
    }

    public BigDecimal getPercentage()
    {
        return percentage;
    }

    public void setPercentage(final BigDecimal percentage)
    {
        this.percentage = percentage;
    }

    public String getSalesregistercode()
    {
        return salesregistercode;
    }

    public void setSalesregistercode(final String salesregistercode)
    {
        this.salesregistercode = salesregistercode;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(final String username)
    {
        this.username = username;
    }
}
