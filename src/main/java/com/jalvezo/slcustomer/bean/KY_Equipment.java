/*
 * Device record from the server, built by Gson from a JSON object or array through parse and
 * parseList. Every field maps to the JSON key of the same name. Date-time values are kept as raw
 * strings, so no Date conversion happens here, and the builder registers no adapter. The nested
 * hbData is filled by Gson's reflection from a JSON object under the key "hbData", which is a
 * separate path from KY_EquipmentHbData.parse and its statusCode check.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class KY_Equipment implements Serializable
{
    /**
     * Explicit no-argument constructor; Gson uses it to create instances, so field initializers
     * and any code added here run for every parsed record.
     */
    public KY_Equipment()
    {

    }

    /**
     * Returns null for null or empty input; a JSON array here throws, so use parseList for arrays.
     * Malformed JSON throws the unchecked JsonSyntaxException.
     */
    public static KY_Equipment parse(final String str)
    {
        // A fresh Gson per call, so no state carries over between parses.
        Gson gson = new GsonBuilder().create();
        Type objectType = new TypeToken<KY_Equipment>()
        {
        }.getType();
        return gson.fromJson(str, objectType);
    }

    /**
     * Same rules as parse but expects a top-level array; an empty array yields an empty list,
     * while empty text yields null.
     */
    public static List<KY_Equipment> parseList(final String str)
    {
        Gson gson = new GsonBuilder().create();
        Type objectType = new TypeToken<List<KY_Equipment>>()
        {
        }.getType();
        return gson.fromJson(str, objectType);
    }

    /**
     * Absent numeric keys leave the primitive default 0, so a missing id reads as 0 rather than
     * failing.
     */
    private long id;                                  //设备编号
    private int equipmentModelId;                    //设备型号
    /**
     * String fields keep exactly what the JSON holds; absent keys leave them null.
     */
    private String equipmentModelName;               //设备型号名称
    private String equipmentFactoryModel;            //设备厂家型号
    private String readMeUrl;                     //设备简要说明URL
    private String manualUrl;                     //设备用户手册URL
    private String faultManualUrl;                //设备故障手册URL
    private String name;                          //名称
    private String mac;                           //MAC地址
    private String serviceIp;                     //服务器IP
    private String proxyServiceIp;                //Proxy地址
    /**
     * Stored as an int, so a code sent as the string "007" comes back as 7.
     */
    private int customerShareCode;                       //用户识别码
    private String factorySerialNumber;           //产品序列号
    private String communicationSoftWare;         //通讯板软件版本号
    private String controllerSoftWare;            //终端控制器软件版本号
    /**
     * Held as a plain String and, being a non-transient field, included whenever the object is
     * Java-serialized.
     */
    private String encipherKeys;                  //密钥
    /**
     * Kept as the raw server string; DateDeserializer is not applied because these fields are
     * String and no adapter is registered.
     */
    private String productDateTime;               //出厂时间
    private String installDateTime;               //安装时间
    private String activeDateTime;                //开机时间
    /**
     * The JSON key is "isLeaseCharge"; the accessors are isLeaseCharge and setLeaseCharge.
     */
    private boolean isLeaseCharge;                //租赁费用
    /**
     * A missing key gives 0 days, which cannot be told apart from an explicit 0.
     */
    private int leaseChargeDays;                         //租赁费用天数
    private String normalFilterUnitExchangeDateTime; //普通滤芯更换时间
    private String specialFilterUnitExchangeDateTime;//特殊滤芯更换时间
    private String leaseExpireDateTime;           //租赁到期时间
    private int status;                                  //设备状态码
    /**
     * Null when the JSON has no "hbData" object; check it before reading heartbeat fields.
     */
    private KY_EquipmentHbData hbData;

    public int getStatus()
    {
        return status;
    }

    public void setStatus(final int status)
    {
        this.status = status;
    }

    public KY_EquipmentHbData getHbData()
    {
        return hbData;
    }

    /**
     * Replaces the heartbeat object as a whole; passing null clears it.
     */
    public void setHbData(final KY_EquipmentHbData hbData)
    {
        this.hbData = hbData;
    }

    public long getId()
    {
        return id;
    }

    public void setId(final long id)
    {
        this.id = id;
    }

    public int getEquipmentModelId()
    {
        return equipmentModelId;
    }

    public void setEquipmentModelId(final int equipmentModelId)
    {
        this.equipmentModelId = equipmentModelId;
    }

    public String getEquipmentModelName()
    {
        return equipmentModelName;
    }

    public void setEquipmentModelName(final String equipmentModelName)
    {
        this.equipmentModelName = equipmentModelName;
    }

    public String getEquipmentFactoryModel()
    {
        return equipmentFactoryModel;
    }

    public void setEquipmentFactoryModel(final String equipmentFactoryModel)
    {
        this.equipmentFactoryModel = equipmentFactoryModel;
    }

    public String getReadMeUrl()
    {
        return readMeUrl;
    }

    public void setReadMeUrl(final String readMeUrl)
    {
        this.readMeUrl = readMeUrl;
    }

    public String getManualUrl()
    {
        return manualUrl;
    }

    public void setManualUrl(final String manualUrl)
    {
        this.manualUrl = manualUrl;
    }

    public String getFaultManualUrl()
    {
        return faultManualUrl;
    }

    public void setFaultManualUrl(final String faultManualUrl)
    {
        this.faultManualUrl = faultManualUrl;
    }

    public String getName()
    {
        return name;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    public String getMac()
    {
        return mac;
    }

    public void setMac(final String mac)
    {
        this.mac = mac;
    }

    public String getServiceIp()
    {
        return serviceIp;
    }

    public void setServiceIp(final String serviceIp)
    {
        this.serviceIp = serviceIp;
    }

    public String getProxyServiceIp()
    {
        return proxyServiceIp;
    }

    public void setProxyServiceIp(final String proxyServiceIp)
    {
        this.proxyServiceIp = proxyServiceIp;
    }

    public int getCustomerShareCode()
    {
        return customerShareCode;
    }

    public void setCustomerShareCode(final int customerShareCode)
    {
        this.customerShareCode = customerShareCode;
    }

    public String getFactorySerialNumber()
    {
        return factorySerialNumber;
    }

    public void setFactorySerialNumber(final String factorySerialNumber)
    {
        this.factorySerialNumber = factorySerialNumber;
    }

    public String getCommunicationSoftWare()
    {
        return communicationSoftWare;
    }

    public void setCommunicationSoftWare(final String communicationSoftWare)
    {
        this.communicationSoftWare = communicationSoftWare;
    }

    public String getControllerSoftWare()
    {
        return controllerSoftWare;
    }

    public void setControllerSoftWare(final String controllerSoftWare)
    {
        this.controllerSoftWare = controllerSoftWare;
    }

    public String getEncipherKeys()
    {
        return encipherKeys;
    }

    public void setEncipherKeys(final String encipherKeys)
    {
        this.encipherKeys = encipherKeys;
    }

    public String getProductDateTime()
    {
        return productDateTime;
    }

    public void setProductDateTime(final String productDateTime)
    {
        this.productDateTime = productDateTime;
    }

    public String getInstallDateTime()
    {
        return installDateTime;
    }

    public void setInstallDateTime(final String installDateTime)
    {
        this.installDateTime = installDateTime;
    }

    public String getActiveDateTime()
    {
        return activeDateTime;
    }

    public void setActiveDateTime(final String activeDateTime)
    {
        this.activeDateTime = activeDateTime;
    }

    public boolean isLeaseCharge()
    {
        return isLeaseCharge;
    }

    public void setLeaseCharge(final boolean leaseCharge)
    {
        isLeaseCharge = leaseCharge;
    }

    public int getLeaseChargeDays()
    {
        return leaseChargeDays;
    }

    public void setLeaseChargeDays(final int leaseChargeDays)
    {
        this.leaseChargeDays = leaseChargeDays;
    }

    public String getNormalFilterUnitExchangeDateTime()
    {
        return normalFilterUnitExchangeDateTime;
    }

    public void setNormalFilterUnitExchangeDateTime(final String normalFilterUnitExchangeDateTime)
    {
        this.normalFilterUnitExchangeDateTime = normalFilterUnitExchangeDateTime;
    }

    public String getSpecialFilterUnitExchangeDateTime()
    {
        return specialFilterUnitExchangeDateTime;
    }

    public void setSpecialFilterUnitExchangeDateTime(final String specialFilterUnitExchangeDateTime)
    {
        this.specialFilterUnitExchangeDateTime = specialFilterUnitExchangeDateTime;
    }

    /**
     * Stored unparsed, so comparing the expiry with the current time needs this string parsed
     * first.
     */
    public String getLeaseExpireDateTime()
    {
        return leaseExpireDateTime;
    }

    public void setLeaseExpireDateTime(final String leaseExpireDateTime)
    {
        this.leaseExpireDateTime = leaseExpireDateTime;
    }
}
