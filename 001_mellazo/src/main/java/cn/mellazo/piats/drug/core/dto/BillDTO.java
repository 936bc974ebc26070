package cn.mellazo.piats.drug.core.dto;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Base for the inbound, outbound and retail outbound bill DTOs. Field access means these fields
 * are marshalled with every subclass, so their names are part of the serialized form.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class BillDTO {

	private String oldBillId; // 原始单据号
	
	private String fromUserId;

	private String toUserId;

	private String billCode;
	
	/**
	 * JAXB marshals the Date fields as xsd:dateTime text, not in any project-specific format.
	 */
	private Date billTime;

	private String billOperUser;

	private Date billOperTime;
	
	/**
	 * billType is a raw Integer that is not checked against any set of types, and it is null when
	 * unset.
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

    /**
     * uploadFlag, uploadFileName and status are free strings, and no allowed values are enforced
     * here.
     */
    private String uploadFlag;

    private String uploadFileName;

    /**
     * status, processFlag and orderIsMatched are strings, not enums, so any value passes through
     * unchecked.
     */
    private String status;
    //数据交换绿色通道标志
    private String processFlag;
    //绿色通道操作时间
    private Date processDate;
    //是否匹配订单信息
    private String orderIsMatched;
	
    //单据明细
    private List<CodeDTO> codeListDTO;
    
    /**
     * remarks has no length or content rule here and stays null until set.
     */
    private String remarks;
	/**
	 * @return the remarks
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * @param remarks the remarks to set
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getOldBillId() {
		return oldBillId;
	}

	public void setOldBillId(String oldBillId) {
		this.oldBillId = oldBillId;
	}

	/**
	 * @return the fromUserId
	 */
	public String getFromUserId() {
		return fromUserId;
	}

	/**
	 * @param fromUserId the fromUserId to set
	 */
	public void setFromUserId(String fromUserId) {
		this.fromUserId = fromUserId;
	}

	/**
	 * @return the toUserId
	 */
	public String getToUserId() {
		return toUserId;
	}

	/**
	 * @param toUserId the toUserId to set
	 */
	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}

	/**
	 * @return the billCode
	 */
	public String getBillCode() {
		return billCode;
	}

	/**
	 * @param billCode the billCode to set
	 */
	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	/**
	 * @return the billTime
	 */
	public Date getBillTime() {
		return billTime;
	}

	/**
	 * @param billTime the billTime to set
	 */
	public void setBillTime(Date billTime) {
		this.billTime = billTime;
	}

	/**
	 * @return the billOperUser
	 */
	public String getBillOperUser() {
		return billOperUser;
	}

	/**
	 * @param billOperUser the billOperUser to set
	 */
	public void setBillOperUser(String billOperUser) {
		this.billOperUser = billOperUser;
	}

	/**
	 * @return the billOperTime
	 */
	public Date getBillOperTime() {
		return billOperTime;
	}

	/**
	 * @param billOperTime the billOperTime to set
	 */
	public void setBillOperTime(Date billOperTime) {
		this.billOperTime = billOperTime;
	}

	/**
	 * @return the operIcCode
	 */
	public String getOperIcCode() {
		return operIcCode;
	}

	/**
	 * @param operIcCode the operIcCode to set
	 */
	public void setOperIcCode(String operIcCode) {
		this.operIcCode = operIcCode;
	}

	/**
	 * @return the operIcName
	 */
	public String getOperIcName() {
		return operIcName;
	}

	/**
	 * @param operIcName the operIcName to set
	 */
	public void setOperIcName(String operIcName) {
		this.operIcName = operIcName;
	}

	/**
	 * @return the crtDate
	 */
	public Date getCrtDate() {
		return crtDate;
	}

	/**
	 * @param crtDate the crtDate to set
	 */
	public void setCrtDate(Date crtDate) {
		this.crtDate = crtDate;
	}

	/**
	 * @return the modIcCode
	 */
	public String getModIcCode() {
		return modIcCode;
	}

	/**
	 * @param modIcCode the modIcCode to set
	 */
	public void setModIcCode(String modIcCode) {
		this.modIcCode = modIcCode;
	}

	/**
	 * @return the modDate
	 */
	public Date getModDate() {
		return modDate;
	}

	/**
	 * @param modDate the modDate to set
	 */
	public void setModDate(Date modDate) {
		this.modDate = modDate;
	}

	/**
	 * @return the agentUserId
	 */
	public String getAgentUserId() {
		return agentUserId;
	}

	/**
	 * @param agentUserId the agentUserId to set
	 */
	public void setAgentUserId(String agentUserId) {
		this.agentUserId = agentUserId;
	}

	/**
	 * @return the userProvCode
	 */
	public String getUserProvCode() {
		return userProvCode;
	}

	/**
	 * @param userProvCode the userProvCode to set
	 */
	public void setUserProvCode(String userProvCode) {
		this.userProvCode = userProvCode;
	}

	/**
	 * @return the billSerial
	 */
	public String getBillSerial() {
		return billSerial;
	}

	/**
	 * @param billSerial the billSerial to set
	 */
	public void setBillSerial(String billSerial) {
		this.billSerial = billSerial;
	}

	/**
	 * @return the agentIcCode
	 */
	public String getAgentIcCode() {
		return agentIcCode;
	}

	/**
	 * @param agentIcCode the agentIcCode to set
	 */
	public void setAgentIcCode(String agentIcCode) {
		this.agentIcCode = agentIcCode;
	}

	/**
	 * @return the uploadFlag
	 */
	public String getUploadFlag() {
		return uploadFlag;
	}

	/**
	 * @param uploadFlag the uploadFlag to set
	 */
	public void setUploadFlag(String uploadFlag) {
		this.uploadFlag = uploadFlag;
	}

	/**
	 * @return the uploadFileName
	 */
	public String getUploadFileName() {
		return uploadFileName;
	}

	/**
	 * @param uploadFileName the uploadFileName to set
	 */
	public void setUploadFileName(String uploadFileName) {
		this.uploadFileName = uploadFileName;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the processFlag
	 */
	public String getProcessFlag() {
		return processFlag;
	}

	/**
	 * @param processFlag the processFlag to set
	 */
	public void setProcessFlag(String processFlag) {
		this.processFlag = processFlag;
	}

	/**
	 * @return the processDate
	 */
	public Date getProcessDate() {
		return processDate;
	}

	/**
	 * @param processDate the processDate to set
	 */
	public void setProcessDate(Date processDate) {
		this.processDate = processDate;
	}

	/**
	 * @return the orderIsMatched
	 */
	public String getOrderIsMatched() {
		return orderIsMatched;
	}

	/**
	 * @param orderIsMatched the orderIsMatched to set
	 */
	public void setOrderIsMatched(String orderIsMatched) {
		this.orderIsMatched = orderIsMatched;
	}

	public Integer getBillType() {
		return billType;
	}

	public void setBillType(Integer billType) {
		this.billType = billType;
	}

	/**
	 * Returns the stored list itself, so a caller who changes it changes this DTO. It is null when
	 * no detail lines were set.
	 */
	public List<CodeDTO> getCodeListDTO() {
		return codeListDTO;
	}

	/**
	 * Keeps the caller's list by reference, without copying it.
	 */
	public void setCodeListDTO(List<CodeDTO> codeListDTO) {
		this.codeListDTO = codeListDTO;
	}
	
}
