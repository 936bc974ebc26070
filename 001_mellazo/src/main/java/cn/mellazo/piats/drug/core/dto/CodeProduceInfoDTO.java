/*
 * Holds the production and product details sent with a code: drug and enterprise identifiers,
 * names, preparation and package specifications, batch, dates and counts, plus a nested list of
 * CodeProfileDTO entries. The JAXB annotations make it a root element bound by field, so each
 * field name is the XML element name and renaming a field changes the exchanged format. It has no
 * behaviour beyond getters and setters, and no field is validated or derived from another.
 */
package cn.mellazo.piats.drug.core.dto;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class CodeProduceInfoDTO{
    private String drugId;

    private String produceInfoId;

    private String drugPhysicName;

    private String productName;

    private String prepnType;

    private String prepnSpec;

    private String pkgSpec;

    private String pkgSpecUnit;

    private String entName;

    /**
     * A primitive int, so a missing element unmarshals to 0, and a value of 0 cannot be told apart
     * from an absent one. The same holds for pkgNum and physicDetailType.
     */
    private int drugNum;

    private String productBatchNo;

    /**
     * JAXB writes this field as xs:dateTime, while the expiry below is a free string. The two are
     * not parsed or compared against each other here.
     */
    private Date productDate;

    /**
     * The XML element takes this exact spelling from the field name, so renaming the field changes
     * what readers must look for.
     */
    private String exprieDate;

    private String physicCode;

    private String physicType;

    private String productCode;

    private String prepnUnit;

    /**
     * Kept independent of drugNum; nothing here multiplies one by the other or checks one against
     * the other.
     */
    private int pkgNum;

    private String entId;

    private String authorizedNo;

    /**
     * Stored as a string, so leading zeros in the value are kept as given.
     */
    private String ean;

    private int physicDetailType;

    /**
     * Each CodeProfileDTO is marshalled as a repeated resCodeInfo element nested inside this one;
     * a null list produces none.
     */
    private List<CodeProfileDTO> resCodeInfo;

    /**
     * Returns the stored list reference, so callers that add to it change this object directly.
     */
    public List<CodeProfileDTO> getResCodeInfo() {
        return resCodeInfo;
    }

    public void setResCodeInfo(List<CodeProfileDTO> resCodeInfo) {
        this.resCodeInfo = resCodeInfo;
    }


    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getProduceInfoId() {
        return produceInfoId;
    }

    public void setProduceInfoId(String produceInfoId) {
        this.produceInfoId = produceInfoId;
    }

    public String getDrugPhysicName() {
        return drugPhysicName;
    }

    public void setDrugPhysicName(String drugPhysicName) {
        this.drugPhysicName = drugPhysicName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrepnType() {
        return prepnType;
    }

    public void setPrepnType(String prepnType) {
        this.prepnType = prepnType;
    }

    public String getPrepnSpec() {
        return prepnSpec;
    }

    public void setPrepnSpec(String prepnSpec) {
        this.prepnSpec = prepnSpec;
    }

    public String getPkgSpec() {
        return pkgSpec;
    }

    public void setPkgSpec(String pkgSpec) {
        this.pkgSpec = pkgSpec;
    }

    public String getPkgSpecUnit() {
        return pkgSpecUnit;
    }

    public void setPkgSpecUnit(String pkgSpecUnit) {
        this.pkgSpecUnit = pkgSpecUnit;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public int getDrugNum() {
        return drugNum;
    }

    public void setDrugNum(int drugNum) {
        this.drugNum = drugNum;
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

    public String getExprieDate() {
        return exprieDate;
    }

    public void setExprieDate(String exprieDate) {
        this.exprieDate = exprieDate;
    }

    public String getPhysicCode() {
        return physicCode;
    }

    public void setPhysicCode(String physicCode) {
        this.physicCode = physicCode;
    }

    public String getPhysicType() {
        return physicType;
    }

    public void setPhysicType(String physicType) {
        this.physicType = physicType;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPrepnUnit() {
        return prepnUnit;
    }

    public void setPrepnUnit(String prepnUnit) {
        this.prepnUnit = prepnUnit;
    }

    public int getPkgNum() {
        return pkgNum;
    }

    public void setPkgNum(int pkgNum) {
        this.pkgNum = pkgNum;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getAuthorizedNo() {
        return authorizedNo;
    }

    public void setAuthorizedNo(String authorizedNo) {
        this.authorizedNo = authorizedNo;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public int getPhysicDetailType() {
        return physicDetailType;
    }

    public void setPhysicDetailType(int physicDetailType) {
        this.physicDetailType = physicDetailType;
    }
}
