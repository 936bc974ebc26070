/*
 * Carries one uploaded bill together with the error entries recorded for it, as a JAXB root
 * element so the record can be marshalled to XML and back. The annotations choose field access, so
 * the instance fields define the XML, not the getters: each field becomes a child element named
 * exactly as the field. The class holds no logic. Callers fill it through setters and read it
 * through getters, and nothing checks that one field agrees with another.
 */
package cn.mellazo.piats.drug.core.dto;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With FIELD access, renaming or retyping any field below changes the element name or format seen
 * by the other side, even if the accessor names stay the same. The root element name defaults to
 * the class name with its first letter lowered.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class BillUploadErrDTO {
    private String billId;
    private String userId;
    private String billCode;
    /**
     * JAXB writes java.util.Date fields such as this one, and the other dates here, as xs:dateTime
     * text, so a receiver must parse that format.
     */
    private Date billTime;
    private String billOperUser;
    private Date billOperTime;
    /**
     * This is a wrapper Integer, so an absent value stays null instead of turning into 0. Callers
     * that unbox it must check for null first.
     */
    private Integer billType;
    private String operIcCode;
    private String operIcName;
    private Date crtDate;
    private String modIcCode;
    private Date modDate;
    private String agentUserId;
    private String userProvCode;
    private String billSerial;
    private String agentIcCode;
    private String uploadFlag;
    private String uploadFileName;
    private String status;
    private String processFlag;
    private Date processDate;
    /**
     * This list is marshalled without a wrapper element: each item becomes its own repeated
     * billErrInfo element, and a null list yields no such elements at all.
     */
    private List<BillErrInfoDTO> billErrInfo;

    public Integer getBillType() {
        return billType;
    }

    public void setBillType(Integer billType) {
        this.billType = billType;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Date getBillTime() {
        return billTime;
    }

    public void setBillTime(Date billTime) {
        this.billTime = billTime;
    }

    public String getBillOperUser() {
        return billOperUser;
    }

    public void setBillOperUser(String billOperUser) {
        this.billOperUser = billOperUser;
    }

    public Date getBillOperTime() {
        return billOperTime;
    }

    public void setBillOperTime(Date billOperTime) {
        this.billOperTime = billOperTime;
    }

    public String getOperIcCode() {
        return operIcCode;
    }

    public void setOperIcCode(String operIcCode) {
        this.operIcCode = operIcCode;
    }

    public String getOperIcName() {
        return operIcName;
    }

    public void setOperIcName(String operIcName) {
        this.operIcName = operIcName;
    }

    public Date getCrtDate() {
        return crtDate;
    }

    public void setCrtDate(Date crtDate) {
        this.crtDate = crtDate;
    }

    public String getModIcCode() {
        return modIcCode;
    }

    public void setModIcCode(String modIcCode) {
        this.modIcCode = modIcCode;
    }

    public Date getModDate() {
        return modDate;
    }

    public void setModDate(Date modDate) {
        this.modDate = modDate;
    }

    public String getAgentUserId() {
        return agentUserId;
    }

    public void setAgentUserId(String agentUserId) {
        this.agentUserId = agentUserId;
    }

    public String getUserProvCode() {
        return userProvCode;
    }

    public void setUserProvCode(String userProvCode) {
        this.userProvCode = userProvCode;
    }

    public String getBillSerial() {
        return billSerial;
    }

    public void setBillSerial(String billSerial) {
        this.billSerial = billSerial;
    }

    public String getAgentIcCode() {
        return agentIcCode;
    }

    public void setAgentIcCode(String agentIcCode) {
        this.agentIcCode = agentIcCode;
    }

    public String getUploadFlag() {
        return uploadFlag;
    }

    public void setUploadFlag(String uploadFlag) {
        this.uploadFlag = uploadFlag;
    }

    public String getUploadFileName() {
        return uploadFileName;
    }

    public void setUploadFileName(String uploadFileName) {
        this.uploadFileName = uploadFileName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProcessFlag() {
        return processFlag;
    }

    public void setProcessFlag(String processFlag) {
        this.processFlag = processFlag;
    }

    public Date getProcessDate() {
        return processDate;
    }

    public void setProcessDate(Date processDate) {
        this.processDate = processDate;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this object.
     */
    public List<BillErrInfoDTO> getBillErrInfo() {
        return billErrInfo;
    }

    public void setBillErrInfo(List<BillErrInfoDTO> billErrInfo) {
        this.billErrInfo = billErrInfo;
    }
}
