/*
 * Describes one store stock record as XML, with twenty-two string fields covering the item, its
 * packaging, its batch and dates, and its counts. JAXB binds the fields directly and writes them
 * in the order propOrder lists, so the class has no logic beyond plain accessors.
 */
package cn.mellazo.piats.drug.core.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes element order in the XML output and must name every bound field exactly; JAXB
 * rejects the class at context creation if a field is left out of the list or a listed name has no
 * field. Adding a field therefore means adding its name here too, in the place it should appear.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StoreStockInfoType", propOrder = {
    "stockInfoSeqNo",
    "entSeqNo",
    "physicInfo",
    "prepnSpec",
    "prepnType",
    "physicName",
    "physicCode",
    "pkgNum",
    "prepnUnit",
    "pkgUnit",
    "pkgSpec",
    "stockAmount",
    "validEndDate",
    "produceDate",
    "produceBatchNo",
    "prodSeqNo",
    "produceSeqNo",
    "produceEntName",
    "stockDate",
    "crtModDate",
    "inputCount",
    "totalCount"
})
public class StoreStockInfoType {

    // Fields are protected, so subclasses can read them directly, and with FIELD access JAXB binds
    // them whatever their visibility.
    protected String stockInfoSeqNo;
    protected String entSeqNo;
    protected String physicInfo;
    protected String prepnSpec;
    protected String prepnType;
    protected String physicName;
    protected String physicCode;
    protected String pkgNum;
    protected String prepnUnit;
    protected String pkgUnit;
    protected String pkgSpec;
    // stockAmount, like inputCount and totalCount, is a string, so "10" and "10.0" differ as text
    // and any sum needs parsing first.
    protected String stockAmount;
    // The dates validEndDate, produceDate, stockDate and crtModDate are stored as given text, with
    // no format checked.
    protected String validEndDate;
    protected String produceDate;
    protected String produceBatchNo;
    // prodSeqNo and produceSeqNo are two separate fields, and each is written as its own element.
    protected String prodSeqNo;
    protected String produceSeqNo;
    protected String produceEntName;
    protected String stockDate;
    protected String crtModDate;
    // inputCount and totalCount come last in propOrder, so they are the final elements written.
    protected String inputCount;
    protected String totalCount;

    // Each getter returns the stored string and each setter replaces it, null included.
    public String getStockInfoSeqNo() {
        return stockInfoSeqNo;
    }

    // Setters take a parameter named value and do no trimming or validation.
    public void setStockInfoSeqNo(String value) {
        this.stockInfoSeqNo = value;
    }

    public String getEntSeqNo() {
        return entSeqNo;
    }

    public void setEntSeqNo(String value) {
        this.entSeqNo = value;
    }

    public String getPhysicInfo() {
        return physicInfo;
    }

    public void setPhysicInfo(String value) {
        this.physicInfo = value;
    }

    public String getPrepnSpec() {
        return prepnSpec;
    }

    public void setPrepnSpec(String value) {
        this.prepnSpec = value;
    }

    public String getPrepnType() {
        return prepnType;
    }

    public void setPrepnType(String value) {
        this.prepnType = value;
    }

    public String getPhysicName() {
        return physicName;
    }

    public void setPhysicName(String value) {
        this.physicName = value;
    }

    public String getPhysicCode() {
        return physicCode;
    }

    public void setPhysicCode(String value) {
        this.physicCode = value;
    }

    public String getPkgNum() {
        return pkgNum;
    }

    public void setPkgNum(String value) {
        this.pkgNum = value;
    }

    public String getPrepnUnit() {
        return prepnUnit;
    }

    public void setPrepnUnit(String value) {
        this.prepnUnit = value;
    }

    public String getPkgUnit() {
        return pkgUnit;
    }

    public void setPkgUnit(String value) {
        this.pkgUnit = value;
    }

    public String getPkgSpec() {
        return pkgSpec;
    }

    public void setPkgSpec(String value) {
        this.pkgSpec = value;
    }

    public String getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(String value) {
        this.stockAmount = value;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public void setValidEndDate(String value) {
        this.validEndDate = value;
    }

    public String getProduceDate() {
        return produceDate;
    }

    public void setProduceDate(String value) {
        this.produceDate = value;
    }

    public String getProduceBatchNo() {
        return produceBatchNo;
    }

    public void setProduceBatchNo(String value) {
        this.produceBatchNo = value;
    }

    public String getProdSeqNo() {
        return prodSeqNo;
    }

    public void setProdSeqNo(String value) {
        this.prodSeqNo = value;
    }

    public String getProduceSeqNo() {
        return produceSeqNo;
    }

    public void setProduceSeqNo(String value) {
        this.produceSeqNo = value;
    }

    public String getProduceEntName() {
        return produceEntName;
    }

    public void setProduceEntName(String value) {
        this.produceEntName = value;
    }

    public String getStockDate() {
        return stockDate;
    }

    public void setStockDate(String value) {
        this.stockDate = value;
    }

    public String getCrtModDate() {
        return crtModDate;
    }

    public void setCrtModDate(String value) {
        this.crtModDate = value;
    }

    public String getInputCount() {
        return inputCount;
    }

    public void setInputCount(String value) {
        this.inputCount = value;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String value) {
        this.totalCount = value;
    }

}
