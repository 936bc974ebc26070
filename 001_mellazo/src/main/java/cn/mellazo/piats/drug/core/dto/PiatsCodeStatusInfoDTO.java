/*
 * Holds the status details for a code, the object PiatsCodeInfoDTO carries as piatsCodeStatusInfo.
 * Every field is a string bound directly as an XML element, so no value is typed, checked or
 * converted here.
 */
package cn.mellazo.piats.drug.core.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class PiatsCodeStatusInfoDTO
{
    /**
     * status is free text here; this class enforces no set of allowed values.
     */
    private String status;

    private String inEntName;

    private String toEntName;

    /**
     * saledTime is a string, not a Date, so it keeps whatever text format the source sends.
     */
    private String saledTime;

    private String saledEntName;

    /**
     * oddBalance, oddSaled and pkgNum hold numbers as strings; a caller must parse them, and null
     * stays possible when an element is missing.
     */
    private String oddBalance;

    private String oddSaled;

    private String pkgNum;

    private String oddUnit;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInEntName() {
        return inEntName;
    }

    public void setInEntName(String inEntName) {
        this.inEntName = inEntName;
    }

    public String getToEntName() {
        return toEntName;
    }

    public void setToEntName(String toEntName) {
        this.toEntName = toEntName;
    }

    public String getSaledTime() {
        return saledTime;
    }

    public void setSaledTime(String saledTime) {
        this.saledTime = saledTime;
    }

    public String getSaledEntName() {
        return saledEntName;
    }

    public void setSaledEntName(String saledEntName) {
        this.saledEntName = saledEntName;
    }

    public String getOddBalance() {
        return oddBalance;
    }

    public void setOddBalance(String oddBalance) {
        this.oddBalance = oddBalance;
    }

    public String getOddSaled() {
        return oddSaled;
    }

    public void setOddSaled(String oddSaled) {
        this.oddSaled = oddSaled;
    }

    public String getPkgNum() {
        return pkgNum;
    }

    public void setPkgNum(String pkgNum) {
        this.pkgNum = pkgNum;
    }

    public String getOddUnit() {
        return oddUnit;
    }

    public void setOddUnit(String oddUnit) {
        this.oddUnit = oddUnit;
    }

    
}
