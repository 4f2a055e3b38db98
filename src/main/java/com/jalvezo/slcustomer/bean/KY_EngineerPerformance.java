/*
 * Flat list of per-engineer, per-equipment-model bonus amounts parsed from a JSON array by
 * parseList; Gson maps each JSON key onto the field with the same name. It carries the same keys
 * as KY_Engineer.BeanItem, but its ids are int and its remark is untyped.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

public class KY_EngineerPerformance implements Serializable
{
    /**
     * Ids are int: a JSON id above the int range makes Gson throw, while KY_Engineer.BeanItem
     * accepts such values as long.
     */
    private int id;
    private int engineerId;
    private String engineerSurname;
    private int equipmentModelId;
    private String equipmentModelName;
    private String equipmentModelFactoryModel;
    /**
     * Typed Object, so Gson picks the Java type from the JSON: a string gives String, a number
     * gives Double, an object gives a Map, and null stays null; check the type before casting.
     */
    private Object remark;
    /**
     * Missing bonus keys leave these null, not zero, so arithmetic on them needs a null check.
     */
    private BigDecimal equipmentInstallBonus;
    private BigDecimal equipmentRepairBonus;
    private BigDecimal equipmentMoveBonus;
    private BigDecimal equipmentRecoveryBonus;
    private BigDecimal equipmentChangeFilterBonus;

    /**
     * Null or empty input returns null, malformed JSON throws JsonSyntaxException, and a top-level
     * object instead of an array also throws.
     */
    public static List<KY_EngineerPerformance> parseList(final String str)
    {
        // Plain Gson with no adapters registered, so no custom date or number handling applies.
        Gson gson = new GsonBuilder().create();
        Type objectType = new TypeToken<List<KY_EngineerPerformance>>()
        {
        }.getType();
        return gson.fromJson(str, objectType);
    }

    public int getId()
    {
        return id;
    }

    public void setId(final int id)
    {
        this.id = id;
    }

    public int getEngineerId()
    {
        return engineerId;
    }

    public void setEngineerId(final int engineerId)
    {
        this.engineerId = engineerId;
    }

    public String getEngineerSurname()
    {
        return engineerSurname;
    }

    public void setEngineerSurname(final String engineerSurname)
    {
        this.engineerSurname = engineerSurname;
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

    public String getEquipmentModelFactoryModel()
    {
        return equipmentModelFactoryModel;
    }

    public void setEquipmentModelFactoryModel(final String equipmentModelFactoryModel)
    {
        this.equipmentModelFactoryModel = equipmentModelFactoryModel;
    }

    public Object getRemark()
    {
        return remark;
    }

    public void setRemark(final Object remark)
    {
        this.remark = remark;
    }

    public BigDecimal getEquipmentInstallBonus()
    {
        return equipmentInstallBonus;
    }

    public void setEquipmentInstallBonus(final BigDecimal equipmentInstallBonus)
    {
        this.equipmentInstallBonus = equipmentInstallBonus;
    }

    public BigDecimal getEquipmentRepairBonus()
    {
        return equipmentRepairBonus;
    }

    public void setEquipmentRepairBonus(final BigDecimal equipmentRepairBonus)
    {
        this.equipmentRepairBonus = equipmentRepairBonus;
    }

    public BigDecimal getEquipmentMoveBonus()
    {
        return equipmentMoveBonus;
    }

    public void setEquipmentMoveBonus(final BigDecimal equipmentMoveBonus)
    {
        this.equipmentMoveBonus = equipmentMoveBonus;
    }

    public BigDecimal getEquipmentRecoveryBonus()
    {
        return equipmentRecoveryBonus;
    }

    public void setEquipmentRecoveryBonus(final BigDecimal equipmentRecoveryBonus)
    {
        this.equipmentRecoveryBonus = equipmentRecoveryBonus;
    }

    public BigDecimal getEquipmentChangeFilterBonus()
    {
        return equipmentChangeFilterBonus;
    }

    public void setEquipmentChangeFilterBonus(final BigDecimal equipmentChangeFilterBonus)
    {
        this.equipmentChangeFilterBonus = equipmentChangeFilterBonus;
    }
}
