/*
 * Holds one approval record as a plain bean. It keeps both the base-info id and the base-info
 * object, and its shelf life as two ints whose meaning the class comment gives.
 */
package cn.mellazo.core.model;

/**
 * 药品批准信息: a drug approval record. exprieLife is the shelf-life amount, exprieUnit its unit
 * (1天 2月 3年: 1 = days, 2 = months, 3 = years).
 */
public class DrugApprovalInfo {

    private String drugApprovalInfoId;

    private String approvalNo;

    private String drugBaseInfoId;

    /**
     * Set apart from drugBaseInfoId; no setter keeps the object and the id in step.
     */
    private DrugBaseInfo drugBaseInfo;

    private String physicCode;

    private String prodName;

    /**
     * A primitive int, so it reads 0 when never set. Example: 24 with exprieUnit 2 means 24
     * months.
     */
    private int exprieLife;

    /**
     * Also 0 when never set, which is not one of the codes 1, 2 or 3.
     */
    private int exprieUnit;

    public String getDrugApprovalInfoId() {
        return drugApprovalInfoId;
    }

    public void setDrugApprovalInfoId(String drugApprovalInfoId) {
        this.drugApprovalInfoId = drugApprovalInfoId;
    }

    public String getApprovalNo() {
        return approvalNo;
    }

    public void setApprovalNo(String approvalNo) {
        this.approvalNo = approvalNo;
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

    public String getPhysicCode() {
        return physicCode;
    }

    public void setPhysicCode(String physicCode) {
        this.physicCode = physicCode;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public int getExprieLife() {
        return exprieLife;
    }

    public void setExprieLife(int exprieLife) {
        this.exprieLife = exprieLife;
    }

    public int getExprieUnit() {
        return exprieUnit;
    }

    public void setExprieUnit(int exprieUnit) {
        this.exprieUnit = exprieUnit;
    }
}
