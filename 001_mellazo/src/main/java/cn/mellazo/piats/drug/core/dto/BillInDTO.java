/*
 * Adds to BillDTO's shared bill fields a customer id and its id type, a BillInSpecInfoDTO of
 * special-case details, and links to other bills. BillDTO also uses FIELD access, so the inherited
 * fields serialize alongside these.
 */
package cn.mellazo.piats.drug.core.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class BillInDTO extends BillDTO {

    private  String customerID;

    private String customerIDType;

    private BillInSpecInfoDTO billInSpecInfo;

    /**
     * Each link is a BillInOutRelationDTO carrying ids and a bill code. BillOutDTO's billIns, by
     * contrast, holds bare Long ids.
     */
    private List<BillInOutRelationDTO> billOuts;
    
    public List<BillInOutRelationDTO> getBillOuts() {
		return billOuts;
	}

	public void setBillOuts(List<BillInOutRelationDTO> billOuts) {
		this.billOuts = billOuts;
	}

	public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCustomerIDType() {
        return customerIDType;
    }

    public void setCustomerIDType(String customerIDType) {
        this.customerIDType = customerIDType;
    }

    public BillInSpecInfoDTO getBillInSpecInfo() {
        return billInSpecInfo;
    }

    public void setBillInSpecInfo(BillInSpecInfoDTO billInSpecInfo) {
        this.billInSpecInfo = billInSpecInfo;
    }
}
