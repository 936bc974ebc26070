/*
 * Groups the special-case attributes of a bill: a spec type string, a sub type with its reason,
 * and a return type with its reason. BillInDTO holds one instance in billInSpecInfo.
 */
package cn.mellazo.piats.drug.core.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class BillInSpecInfoDTO {

    private String specType;
    /**
     * The type codes are boxed Integers, so an absent value stays null rather than 0. Each reason
     * is free text paired with the type before it.
     */
    private Integer subType;
    private String subReason;

    private Integer returnType;
    private String returnReason;

    public String getSpecType() {
        return specType;
    }

    public void setSpecType(String specType) {
        this.specType = specType;
    }

    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public String getSubReason() {
        return subReason;
    }

    public void setSubReason(String subReason) {
        this.subReason = subReason;
    }

    public Integer getReturnType() {
        return returnType;
    }

    public void setReturnType(Integer returnType) {
        this.returnType = returnType;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }
}
