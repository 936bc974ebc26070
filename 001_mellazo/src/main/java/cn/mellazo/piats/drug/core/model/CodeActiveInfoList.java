/*
 * Holds one activation record as mapped from CODE_ACTIVE_INFO_LIST. The drug object is filled in
 * afterwards from drugEntBaseInfoId.
 */
package cn.mellazo.piats.drug.core.model;

import cn.mellazo.core.model.DrugEntBaseInfo;

/**
 * 产品批信息: the activation record of a batch of codes.
 */
public class CodeActiveInfoList {

    private String codeActiveInfoId;

    /**
     * CodeActiveInfoListServiceImpl uses this key to load the drug below.
     */
    private String drugEntBaseInfoId;

    /**
     * This is not a table column. It is set by CodeActiveInfoListServiceImpl after the row is
     * mapped.
     */
    private DrugEntBaseInfo drugEntBaseInfo;

    private String currEntId;

    public String getCodeActiveInfoId() {
        return codeActiveInfoId;
    }

    public void setCodeActiveInfoId(String codeActiveInfoId) {
        this.codeActiveInfoId = codeActiveInfoId;
    }

    public String getDrugEntBaseInfoId() {
        return drugEntBaseInfoId;
    }

    public void setDrugEntBaseInfoId(String drugEntBaseInfoId) {
        this.drugEntBaseInfoId = drugEntBaseInfoId;
    }

    public DrugEntBaseInfo getDrugEntBaseInfo() {
        return drugEntBaseInfo;
    }

    public void setDrugEntBaseInfo(DrugEntBaseInfo drugEntBaseInfo) {
        this.drugEntBaseInfo = drugEntBaseInfo;
    }

    public String getCurrEntId() {
        return currEntId;
    }

    public void setCurrEntId(String currEntId) {
        this.currEntId = currEntId;
    }
}
