/*
 * Describes one error within a bill through three fields: its own id, the code it concerns and the
 * error text. Serialization binds the fields, not the accessors.
 */
package cn.mellazo.piats.drug.core.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class BillErrInfoDetailDTO {

	private String billErrInfoDetailId;

	/**
	 * Kept as a plain String, with no format check in this class.
	 */
	private String code;

	private String billErrInfo;

	public String getBillErrInfoDetailId() {
		return billErrInfoDetailId;
	}

	public void setBillErrInfoDetailId(String billErrInfoDetailId) {
		this.billErrInfoDetailId = billErrInfoDetailId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getBillErrInfo() {
		return billErrInfo;
	}

	public void setBillErrInfo(String billErrInfo) {
		this.billErrInfo = billErrInfo;
	}

}
