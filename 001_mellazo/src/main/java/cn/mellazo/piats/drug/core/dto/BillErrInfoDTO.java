/*
 * Carries the result of processing an uploaded bill: an error code, a processing description, a
 * status, an upload error text and a list of per-item error details. With FIELD access, JAXB binds
 * the private fields directly. The field names, not the getter names, therefore decide the element
 * names.
 */
package cn.mellazo.piats.drug.core.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class BillErrInfoDTO {

	private String errCode;
	
	private String processDes;

	private String status;
	
	private String billUploadErr;
	
	/**
	 * Holds BillErrInfoDetailDTO entries and stays null until setBillErrInfoDetail assigns a list.
	 */
	private List<BillErrInfoDetailDTO> billErrInfoDetail;

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getBillUploadErr() {
		return billUploadErr;
	}

	public void setBillUploadErr(String billUploadErr) {
		this.billUploadErr = billUploadErr;
	}

	public List<BillErrInfoDetailDTO> getBillErrInfoDetail() {
		return billErrInfoDetail;
	}

	public void setBillErrInfoDetail(List<BillErrInfoDetailDTO> billErrInfoDetail) {
		this.billErrInfoDetail = billErrInfoDetail;
	}

	public String getProcessDes() {
		return processDes;
	}

	public void setProcessDes(String processDes) {
		this.processDes = processDes;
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

}
