/*
 * Builds a heartbeat snapshot from an org.json object, copying its fields only when statusCode is
 * 200; the object returned is never null.
 */
package com.jalvezo.slcustomer.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class KY_EquipmentHbData implements Serializable
{
    private String localIP;
    private String index;
    private String remoteIP;
    private int remotePort;
    private long hbDate;
    private long serverDate;
    private String mac;

    public static KY_EquipmentHbData parse(final JSONObject jsonObject)
    {
        KY_EquipmentHbData hb = new KY_EquipmentHbData();
        try
        {
            // A missing or non-numeric statusCode, or a missing statusMessage, throws here, so the
            // result keeps all defaults: null strings and zero numbers.
            Integer statusCode = jsonObject.getInt("statusCode");
            String statusMessage = jsonObject.getString("statusMessage");
            // Comparing the Integer with an int literal unboxes it, so this is a value comparison;
            // any other code returns the empty object.
            if(statusCode == 200)
            {
                // The setters run in this order, and an exception stops the rest: if remotePort is
                // missing, index, remoteIP and hbDate are set while port, mac, localIP and
                // serverDate keep their defaults.
                hb.setIndex(jsonObject.getString("index"));
                hb.setRemoteIP(jsonObject.getString("remoteIP"));
                hb.setHbDate(jsonObject.getLong("hbDate"));
                hb.setRemotePort(jsonObject.getInt("remotePort"));
                hb.setMac(jsonObject.getString("mac"));
                hb.setLocalIP(jsonObject.getString("localIP"));
                hb.setServerDate(jsonObject.getLong("serverDate"));
            }

        }
        catch(final JSONException e)
        {
            // The error is only printed, so callers cannot tell a partial object from a complete
            // one.
            e.printStackTrace();
        }
        return hb;
    }

    public String getLocalIP()
    {
        return localIP;
    }

    public void setLocalIP(final String localIP)
    {
        this.localIP = localIP;
    }

    public String getIndex()
    {
        return index;
    }

    public void setIndex(final String index)
    {
        this.index = index;
    }

    public String getRemoteIP()
    {
        return remoteIP;
    }

    public void setRemoteIP(final String remoteIP)
    {
        this.remoteIP = remoteIP;
    }

    public int getRemotePort()
    {
        return remotePort;
    }

    public void setRemotePort(final int remotePort)
    {
        this.remotePort = remotePort;
    }

    public long getHbDate()
    {
        return hbDate;
    }

    public void setHbDate(final long hbDate)
    {
        this.hbDate = hbDate;
    }

    public long getServerDate()
    {
        return serverDate;
    }

    public void setServerDate(final long serverDate)
    {
        this.serverDate = serverDate;
    }

    public String getMac()
    {
        return mac;
    }

    public void setMac(final String mac)
    {
        this.mac = mac;
    }
}
