/*
 * Holds one produce-info entry for a code, as listed in PiatsCodeInfoDTO, with every value kept as
 * a string and bound to XML field by field through JAXB.
 */
package cn.mellazo.piats.drug.core.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class PiatsCodeProduceInfoDTO
{
    private String batchNo;

    /**
     * Dates stay plain strings, so no format is checked here; any parsing or comparison falls to
     * the caller.
     */
    private String produceDate;

    private String expireDate;

    private String produceEntName;

    /**
     * Counts are strings too, so a value such as "12" must be parsed before any arithmetic, and an
     * absent element leaves null rather than 0.
     */
    private String codeCount;

    private String prepnCount;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getProduceDate() {
        return produceDate;
    }

    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getProduceEntName() {
        return produceEntName;
    }

    public void setProduceEntName(String produceEntName) {
        this.produceEntName = produceEntName;
    }

    public String getCodeCount() {
        return codeCount;
    }

    public void setCodeCount(String codeCount) {
        this.codeCount = codeCount;
    }

    public String getPrepnCount() {
        return prepnCount;
    }

    public void setPrepnCount(String prepnCount) {
        this.prepnCount = prepnCount;
    }

    
}
