/*
 * Holds one row of CODE_PRODUCE_INFO. CodeStatusServiceImpl caches it by produceInfoId, and
 * GetUploadedBillServiceImpl turns it into a drug summary.
 */
package cn.mellazo.piats.drug.core.model;

import cn.mellazo.core.model.DrugEntBaseInfo;
import java.util.Date;

/**
 * A production record: batch, production date, expiry date (yyyyMMdd text) and the enterprise that
 * currently holds the batch (currEntId, empty when it is the producer).
 */
public class CodeProduceInfo {

    /**
     * This is the key of the production cache and of the summary grouping in drugSums, so two
     * records with the same id are treated as one.
     */
    private String produceInfoId;

    private String drugEntBaseInfoId;

    /**
     * This is not a column. queryProduceInfo loads it from drugEntBaseInfoId for each row read.
     */
    private DrugEntBaseInfo drugEntBaseInfo;

    private String currEntId;

    /**
     * This text is copied unchanged into a summary's end date.
     */
    private String exprieDate;

    private String productBatchNo;

    /**
     * Unlike the expiry date, this is a Date. drugSum formats it as yyyyMMdd and leaves it null
     * when absent.
     */
    private Date productDate;

    public String getProduceInfoId() {
        return produceInfoId;
    }

    public void setProduceInfoId(String produceInfoId) {
        this.produceInfoId = produceInfoId;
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

    public String getExprieDate() {
        return exprieDate;
    }

    public void setExprieDate(String exprieDate) {
        this.exprieDate = exprieDate;
    }

    public String getProductBatchNo() {
        return productBatchNo;
    }

    public void setProductBatchNo(String productBatchNo) {
        this.productBatchNo = productBatchNo;
    }

    public Date getProductDate() {
        return productDate;
    }

    public void setProductDate(Date productDate) {
        this.productDate = productDate;
    }
}
