/*
 * Holds the data shared by every bill as an abstract bean. BillIn, BillOut and BillRetailOut add
 * no fields; the subclass alone tells which kind a bill is, and BillServiceImpl picks it from the
 * first digit of the type. The meaning of fromUserId and toUserId depends on that subclass.
 */
package cn.mellazo.piats.drug.bill.model;

import cn.mellazo.piats.drug.bill.model.types.BillType;
import java.util.Date;

/**
 * A bill that moves codes from one enterprise (fromUserId) to another (toUserId).
 */
public abstract class Bill {

    /**
     * A Long id, while billSerial and billCode are separate text identifiers.
     */
    private Long billId;

    private String billSerial;

    private String billCode;

    /**
     * Should agree with the subclass: BillServiceImpl picks the subclass from this value's first
     * digit.
     */
    private BillType billType;

    /**
     * Apart from crtDate; BillServiceImpl orders its queries by this field, not by crtDate.
     */
    private Date billTime;

    /**
     * Which role this holds, seller or retail enterprise, is set by the subclass comments.
     */
    private String fromUserId;

    private String toUserId;

    private Date crtDate;

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getBillSerial() {
        return billSerial;
    }

    public void setBillSerial(String billSerial) {
        this.billSerial = billSerial;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public BillType getBillType() {
        return billType;
    }

    public void setBillType(BillType billType) {
        this.billType = billType;
    }

    public Date getBillTime() {
        return billTime;
    }

    public void setBillTime(Date billTime) {
        this.billTime = billTime;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public Date getCrtDate() {
        return crtDate;
    }

    public void setCrtDate(Date crtDate) {
        this.crtDate = crtDate;
    }
}
