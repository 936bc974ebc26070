/*
 * Holds the special-case attributes attached to a BillOutDTO. It repeats the spec, sub and return
 * fields of BillInSpecInfoDTO and adds a destroy group: a type, a reason, and two people with
 * their certificate values, one who acts and one who checks. Like the other DTOs it binds by
 * field, so renaming a field changes its serialized name.
 */
package cn.mellazo.piats.drug.core.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class BillOutSpecInfoDTO {

    private String specType;
    private Integer subType;
    private String subReason;


    /**
     * Same shape and names as the return pair in BillInSpecInfoDTO, so both classes serialize it
     * under the same element names.
     */
    private Integer returnType;
    private String returnReason;

    /**
     * The destroy type is a boxed Integer and stays null when unset. The actor and the checker
     * each have a matching certificate string, and setting a person without the certificate leaves
     * the certificate null.
     */
    private Integer destroyType;
    private String destroyReason;
    private String destroyActor;
    private String destroyActorCert;
    private String destroyChecker;
    private String destroyCheckerCert;

    public String getDestroyActor() {
        return destroyActor;
    }

    public void setDestroyActor(String destroyActor) {
        this.destroyActor = destroyActor;
    }

    public String getDestroyActorCert() {
        return destroyActorCert;
    }

    public void setDestroyActorCert(String destroyActorCert) {
        this.destroyActorCert = destroyActorCert;
    }

    public String getDestroyChecker() {
        return destroyChecker;
    }

    public void setDestroyChecker(String destroyChecker) {
        this.destroyChecker = destroyChecker;
    }

    public String getDestroyCheckerCert() {
        return destroyCheckerCert;
    }

    public void setDestroyCheckerCert(String destroyCheckerCert) {
        this.destroyCheckerCert = destroyCheckerCert;
    }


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

    public Integer getDestroyType() {
        return destroyType;
    }

    public void setDestroyType(Integer destroyType) {
        this.destroyType = destroyType;
    }

    public String getDestroyReason() {
        return destroyReason;
    }

    public void setDestroyReason(String destroyReason) {
        this.destroyReason = destroyReason;
    }
}
