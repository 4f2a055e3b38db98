/*
 * Engineer records deserialized from a JSON array by parseList, each carrying a list of
 * per-equipment-model bonus settings as BeanItem objects. Gson fills every field by reflection,
 * using the field names as JSON keys. The bonus item holds the same keys as
 * KY_EngineerPerformance, except that its ids are long and its remark is a String.
 */
package com.jalvezo.slcustomer.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

public class KY_Engineer implements Serializable
{
    private long id;
    private String userName;
    private String surname;
    private String name;
    /**
     * The JSON key is this exact field name, "isIsEngineerWalletCashOut", though the getter drops
     * one "Is".
     */
    private boolean isIsEngineerWalletCashOut;
    private String engineerUserAreaCode;
    /**
     * Held as an int, so a JSON number outside the int range makes Gson throw during parseList.
     */
    private int engineerUserRootSalesUserId;
    /**
     * Null when the JSON lacks this key, not an empty list.
     */
    private List<BeanItem> performanceSetting;

    /**
     * Returns null for null or empty input and throws JsonSyntaxException on malformed JSON; a
     * single object instead of an array also throws, because the target type is a List.
     */
    public static List<KY_Engineer> parseList(final String str)
    {
        // A new Gson per call with no type adapters registered, so default handling applies to
        // every field.
        Gson gson = new GsonBuilder().create();
        Type objectType = new TypeToken<List<KY_Engineer>>()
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

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(final String userName)
    {
        this.userName = userName;
    }

    public String getSurname()
    {
        return surname;
    }

    public void setSurname(final String surname)
    {
        this.surname = surname;
    }

    public String getName()
    {
        return name;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    /**
     * False when the key was absent, the primitive default.
     */
    public boolean isEngineerWalletCashOut()
    {
        return isIsEngineerWalletCashOut;
    }

    public void setIsEngineerWalletCashOut(final boolean isIsEngineerWalletCashOut)
    {
        this.isIsEngineerWalletCashOut = isIsEngineerWalletCashOut;
    }

    public String getEngineerUserAreaCode()
    {
        return engineerUserAreaCode;
    }

    public void setEngineerUserAreaCode(final String engineerUserAreaCode)
    {
        this.engineerUserAreaCode = engineerUserAreaCode;
    }

    public int getEngineerUserRootSalesUserId()
    {
        return engineerUserRootSalesUserId;
    }

    public void setEngineerUserRootSalesUserId(final int engineerUserRootSalesUserId)
    {
        this.engineerUserRootSalesUserId = engineerUserRootSalesUserId;
    }

    public List<BeanItem> getPerformanceSetting()
    {
        return performanceSetting;
    }

    public void setPerformanceSetting(final List<BeanItem> performanceSetting)
    {
        this.performanceSetting = performanceSetting;
    }

    /**
     * Non-static inner class, so every instance is tied to an enclosing KY_Engineer; Java
     * serialization of an item therefore also writes that engineer.
     */
    public class BeanItem implements Serializable
    {
        /**
         * Ids are long here, where KY_EngineerPerformance holds the same ids as int.
         */
        private long id;
        private long engineerId;
        private String engineerSurname;
        private long equipmentModelId;
        private String equipmentModelName;
        private String equipmentModelFactoryModel;
        private String remark;
        /**
         * Bonus amounts stay BigDecimal so decimal values are kept exactly as sent rather than
         * rounded through double.
         */
        private BigDecimal equipmentInstallBonus;
        private BigDecimal equipmentRepairBonus;
        private BigDecimal equipmentMoveBonus;

        public long getId()
        {
            return id;
        }

        public void setId(final long id)
        {
            this.id = id;
        }

        public long getEngineerId()
        {
            return engineerId;
        }

        public void setEngineerId(final long engineerId)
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

        public long getEquipmentModelId()
        {
            return equipmentModelId;
        }

        public void setEquipmentModelId(final long equipmentModelId)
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

        public String getRemark()
        {
            return remark;
        }

        public void setRemark(final String remark)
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

        /**
         * Declared after the accessors; placement does not matter to Gson, which still maps these
         * two keys.
         */
        private BigDecimal equipmentRecoveryBonus;
        private BigDecimal equipmentChangeFilterBonus;
    }

}
