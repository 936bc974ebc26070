/*
 * Adds to BillDTO's fields a BillOutSpecInfoDTO and the ids of linked bills.
 */
package cn.mellazo.piats.drug.core.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class BillOutDTO extends BillDTO {

    private BillOutSpecInfoDTO billOutSpecInfo;
    
    /**
     * Plain Long ids rather than the BillInOutRelationDTO objects that BillInDTO uses, so no bill
     * code travels with them.
     */
    private List<Long> billIns;
    
	public List<Long> getBillIns() {
		return billIns;
	}

	public void setBillIns(List<Long> billIns) {
		this.billIns = billIns;
	}

	public BillOutSpecInfoDTO getBillOutSpecInfo() {
        return billOutSpecInfo;
    }

    public void setBillOutSpecInfo(BillOutSpecInfoDTO billOutSpecInfo) {
        this.billOutSpecInfo = billOutSpecInfo;
    }
}
