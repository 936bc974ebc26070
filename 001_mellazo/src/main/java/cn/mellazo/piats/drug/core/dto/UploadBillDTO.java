/*
 * Carries one bill upload: a base bill, in, out and retail parts, a product list and an error
 * part, marshalled as XML through JAXB field access.
 */
package cn.mellazo.piats.drug.core.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With FIELD access JAXB binds the package-private fields billRtail, dsds and bue just like the
 * private ones.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class UploadBillDTO {
	// 基本账单部分
    private BillDTO bill;
	// 采购单部分
	private BillInDTO billIn;
	// 销售单部分
	private BillOutDTO billOut;
	// 零售单部分
	BillRetailOutDTO billRtail;
	// 产品清单部分
	List<DrugSumDTO> dsds;
	// 错误信息部分
	BillUploadErrDTO bue;
	
	public BillInDTO getBillIn() {
		return billIn;
	}

	public void setBillIn(BillInDTO billIn) {
		this.billIn = billIn;
	}


	public BillOutDTO getBillOut() {
		return billOut;
	}

	public void setBillOut(BillOutDTO billOut) {
		this.billOut = billOut;
	}

	public BillRetailOutDTO getBillRtail() {
		return billRtail;
	}

	public void setBillRtail(BillRetailOutDTO billRtail) {
		this.billRtail = billRtail;
	}

	
	/**
	 * Never returns null: when no list is held it stores a new empty ArrayList, so items added
	 * through the getter stay in the DTO; after setDsds(null) the next call creates a fresh empty
	 * list.
	 */
	public List<DrugSumDTO> getDsds() {
		if(dsds==null){
			dsds = new ArrayList<DrugSumDTO>();
		}
		return dsds;
	}

	public void setDsds(List<DrugSumDTO> dsds) {
		this.dsds = dsds;
	}


	public BillDTO getBill() {
		return bill;
	}

	public void setBill(BillDTO bill) {
		this.bill = bill;
	}

	public BillUploadErrDTO getBue() {
		return bue;
	}

	public void setBue(BillUploadErrDTO bue) {
		this.bue = bue;
	}


	
}
