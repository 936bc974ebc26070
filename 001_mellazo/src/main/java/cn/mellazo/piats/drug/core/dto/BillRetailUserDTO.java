/*
 * Identifies one retail user of a BillRetailOutDTO by a retail user id and by a customer id with
 * its id type. This is the same customer pair that BillInDTO carries directly.
 */
package cn.mellazo.piats.drug.core.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class BillRetailUserDTO {
    private String retailUserID;
    /**
     * Both customer fields are plain Strings set separately, so one may be present without the
     * other.
     */
    private String customerID;
    private String customerIDType;

    public String getCustomerIDType() {
        return customerIDType;
    }

    public void setCustomerIDType(String customerIDType) {
        this.customerIDType = customerIDType;
    }

    public String getRetailUserID() {
        return retailUserID;
    }

    public void setRetailUserID(String retailUserID) {
        this.retailUserID = retailUserID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }
}
