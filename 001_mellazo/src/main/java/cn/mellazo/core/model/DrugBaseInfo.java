/*
 * Holds drug master data as a plain bean of getters and setters. DrugApprovalInfo and
 * DrugEntBaseInfo both refer to it, by drugBaseInfoId and by a DrugBaseInfo object.
 */
package cn.mellazo.core.model;

/**
 * 药品基本信息: drug master data. physicType is a PHYSIC_TYPE and prepnType a PREPN_TYPE dictionary code.
 */
public class DrugBaseInfo {

    private String drugBaseInfoId;

    private String physicName;

    /**
     * A primitive int like physicType and prepnType, so it can never be null and reads 0 when
     * unset.
     */
    private int physicDetailType;

    private int physicType;

    private String prepnSpec;

    /**
     * The dictionary code; prepnTypeDesc holds its text separately, and neither setter derives one
     * from the other.
     */
    private int prepnType;

    /**
     * Filled on its own; setting prepnType leaves this unchanged.
     */
    private String prepnTypeDesc;

    private String drugFun;

    private String physicInfo;

    public String getDrugBaseInfoId() {
        return drugBaseInfoId;
    }

    public void setDrugBaseInfoId(String drugBaseInfoId) {
        this.drugBaseInfoId = drugBaseInfoId;
    }

    public String getPhysicName() {
        return physicName;
    }

    public void setPhysicName(String physicName) {
        this.physicName = physicName;
    }

    public int getPhysicDetailType() {
        return physicDetailType;
    }

    public void setPhysicDetailType(int physicDetailType) {
        this.physicDetailType = physicDetailType;
    }

    public int getPhysicType() {
        return physicType;
    }

    public void setPhysicType(int physicType) {
        this.physicType = physicType;
    }

    public String getPrepnSpec() {
        return prepnSpec;
    }

    public void setPrepnSpec(String prepnSpec) {
        this.prepnSpec = prepnSpec;
    }

    public int getPrepnType() {
        return prepnType;
    }

    public void setPrepnType(int prepnType) {
        this.prepnType = prepnType;
    }

    public String getPrepnTypeDesc() {
        return prepnTypeDesc;
    }

    public void setPrepnTypeDesc(String prepnTypeDesc) {
        this.prepnTypeDesc = prepnTypeDesc;
    }

    public String getDrugFun() {
        return drugFun;
    }

    public void setDrugFun(String drugFun) {
        this.drugFun = drugFun;
    }

    public String getPhysicInfo() {
        return physicInfo;
    }

    public void setPhysicInfo(String physicInfo) {
        this.physicInfo = physicInfo;
    }
}
