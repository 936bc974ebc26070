/*
 * Holds one bill as the client receives it, bound to XML by fields. Every field is a String,
 * including the time, type, state and id, so whoever fills it does the formatting.
 */
package cn.mellazo.piats.drug.bill.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A bill that holds a code, as the client sees it; friendEntId is the partner enterprise.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class PartBillInfoDTO {

    private String billCode;

    /**
     * Plain text here, where the Bill model uses a BillType object.
     */
    private String billType;

    /**
     * Text, so its date format is whatever the code that fills it writes.
     */
    private String billTime;

    private String billState;

    /**
     * A String here, where Bill holds its id as a Long.
     */
    private String billId;

    /**
     * The partner enterprise's id, as the class comment says.
     */
    private String friendEntId;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillTime() {
        return billTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public String getBillState() {
        return billState;
    }

    public void setBillState(String billState) {
        this.billState = billState;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getFriendEntId() {
        return friendEntId;
    }

    public void setFriendEntId(String friendEntId) {
        this.friendEntId = friendEntId;
    }
}
