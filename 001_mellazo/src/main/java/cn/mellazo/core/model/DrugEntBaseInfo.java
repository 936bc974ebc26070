/*
 * Holds one enterprise's registration of a drug, joining its approval record, its base info and
 * its code profiles. Each linked record appears twice, as an id and as an object, and the setters
 * never keep the two in step. codeProfiles stays null until it is set.
 */
package cn.mellazo.core.model;

import java.util.List;

/**
 * A drug as registered by one enterprise, with its approval info, its base info and its code
 * profiles. pkgUnit and prepnUnit are PKG_UNIT and PREPN_UNIT dictionary codes.
 */
public class DrugEntBaseInfo {

    /**
     * CodeProfile carries the same field name for this id.
     */
    private String drugEntBaseInfoId;

    /**
     * Set apart from drugApprovalInfo; a caller that changes one must change the other.
     */
    private String drugApprovalInfoId;

    private DrugApprovalInfo drugApprovalInfo;

    /**
     * Note that DrugApprovalInfo also holds a drugBaseInfoId, and nothing here checks the two
     * match.
     */
    private String drugBaseInfoId;

    private DrugBaseInfo drugBaseInfo;

    private String ean13Code;

    private String entId;

    /**
     * A primitive int, so it reads 0 when unset, unlike pkgUnit and prepnUnit.
     */
    private int pkgNum;

    private String pkgSpec;

    /**
     * A boxed Long, so an unset unit stays null instead of becoming 0.
     */
    private Long pkgUnit;

    private Long prepnUnit;

    private String prodCode;

    /**
     * The setter stores the given list itself and the getter returns that same list, so changes
     * made through either show up in this object.
     */
    private List<CodeProfile> codeProfiles;

    public String getDrugEntBaseInfoId() {
        return drugEntBaseInfoId;
    }

    public void setDrugEntBaseInfoId(String drugEntBaseInfoId) {
        this.drugEntBaseInfoId = drugEntBaseInfoId;
    }

    public String getDrugApprovalInfoId() {
        return drugApprovalInfoId;
    }

    public void setDrugApprovalInfoId(String drugApprovalInfoId) {
        this.drugApprovalInfoId = drugApprovalInfoId;
    }

    public DrugApprovalInfo getDrugApprovalInfo() {
        return drugApprovalInfo;
    }

    public void setDrugApprovalInfo(DrugApprovalInfo drugApprovalInfo) {
        this.drugApprovalInfo = drugApprovalInfo;
    }

    public String getDrugBaseInfoId() {
        return drugBaseInfoId;
    }

    public void setDrugBaseInfoId(String drugBaseInfoId) {
        this.drugBaseInfoId = drugBaseInfoId;
    }

    public DrugBaseInfo getDrugBaseInfo() {
        return drugBaseInfo;
    }

    public void setDrugBaseInfo(DrugBaseInfo drugBaseInfo) {
        this.drugBaseInfo = drugBaseInfo;
    }

    public String getEan13Code() {
        return ean13Code;
    }

    public void setEan13Code(String ean13Code) {
        this.ean13Code = ean13Code;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public int getPkgNum() {
        return pkgNum;
    }

    public void setPkgNum(int pkgNum) {
        this.pkgNum = pkgNum;
    }

    public String getPkgSpec() {
        return pkgSpec;
    }

    public void setPkgSpec(String pkgSpec) {
        this.pkgSpec = pkgSpec;
    }

    public Long getPkgUnit() {
        return pkgUnit;
    }

    public void setPkgUnit(Long pkgUnit) {
        this.pkgUnit = pkgUnit;
    }

    public Long getPrepnUnit() {
        return prepnUnit;
    }

    public void setPrepnUnit(Long prepnUnit) {
        this.prepnUnit = prepnUnit;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public List<CodeProfile> getCodeProfiles() {
        return codeProfiles;
    }

    public void setCodeProfiles(List<CodeProfile> codeProfiles) {
        this.codeProfiles = codeProfiles;
    }
}
