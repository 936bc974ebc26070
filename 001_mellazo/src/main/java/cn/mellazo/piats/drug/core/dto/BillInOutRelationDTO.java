/*
 * Pairs a bill-in id with a bill-out id, plus a reference id and a bill code. BillInDTO.billOuts
 * holds one of these for each link.
 */
package cn.mellazo.piats.drug.core.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class BillInOutRelationDTO {

	private String billInputRefId;

	/**
	 * Both ids are boxed Longs, so either may be null when one side is not given. They are
	 * numeric, while billInputRefId is text.
	 */
	private Long billInId;

	private Long billOutId;
	
	private String billCode;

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

	public String getBillInputRefId() {
		return billInputRefId;
	}

	public void setBillInputRefId(String billInputRefId) {
		this.billInputRefId = billInputRefId;
	}

	public Long getBillInId() {
		return billInId;
	}

	public void setBillInId(Long billInId) {
		this.billInId = billInId;
	}

	public Long getBillOutId() {
		return billOutId;
	}

	public void setBillOutId(Long billOutId) {
		this.billOutId = billOutId;
	}

}
