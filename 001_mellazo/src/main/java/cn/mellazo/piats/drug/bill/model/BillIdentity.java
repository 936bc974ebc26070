/*
 * Names one bill by its type and id; CodeToBill keeps a set of these per code.
 */
package cn.mellazo.piats.drug.bill.model;

import cn.mellazo.piats.drug.bill.model.types.BillType;

/**
 * A reference to one bill: its type and id.
 */
public class BillIdentity {

    /**
     * Keeps the type object, so the bill kind can be told apart without loading the bill.
     */
    private BillType billType;

    private Long billId;

    public BillType getBillType() {
        return billType;
    }

    public void setBillType(BillType billType) {
        this.billType = billType;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }
}
