/*
 * Holds base information for one drug record as plain strings: the enterprise drug id, name,
 * producer sequence number, preparation type and spec, package spec, medicare flag and id, and
 * approval number. As a JAXB root element bound by field, each field name is also its XML element
 * name.
 */
package cn.mellazo.piats.drug.core.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class PiatsCodeBaseInfoDTO {
    /**
     * Every field here is a String, so a missing element simply leaves null, and no value is
     * parsed or range-checked.
     */
    private String drugEntBaseInfoId;
    private String physicName;
    private String produceEntSeqNo;
    private String prepnType;
    private String prepnSpec;
    private String packageSpec;
    /**
     * Kept as a string, not a boolean, so whatever flag text is set is passed through. Nothing
     * here ties it to medicareDrugId being present.
     */
    private String isMedicareDrug;
    private String medicareDrugId;
    private String approveNo;

    public String getDrugEntBaseInfoId() {
        return drugEntBaseInfoId;
    }

    public void setDrugEntBaseInfoId(String drugEntBaseInfoId) {
        this.drugEntBaseInfoId = drugEntBaseInfoId;
    }

    public String getPhysicName() {
        return physicName;
    }

    public void setPhysicName(String physicName) {
        this.physicName = physicName;
    }

    public String getProduceEntSeqNo() {
        return produceEntSeqNo;
    }

    public void setProduceEntSeqNo(String produceEntSeqNo) {
        this.produceEntSeqNo = produceEntSeqNo;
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

    public String getPackageSpec() {
        return packageSpec;
    }

    public void setPackageSpec(String packageSpec) {
        this.packageSpec = packageSpec;
    }

    public String getIsMedicareDrug() {
        return isMedicareDrug;
    }

    public void setIsMedicareDrug(String isMedicareDrug) {
        this.isMedicareDrug = isMedicareDrug;
    }

    public String getApproveNo() {
        return approveNo;
    }

    public void setApproveNo(String approveNo) {
        this.approveNo = approveNo;
    }

    public String getMedicareDrugId() {
        return medicareDrugId;
    }

    public void setMedicareDrugId(String medicareDrugId) {
        this.medicareDrugId = medicareDrugId;
    }
}
