/*
 * Links one code to the bills it moved in, as a set of BillIdentity references.
 */
package cn.mellazo.piats.drug.bill.model;

import java.util.Set;

/**
 * The bills one code was moved in.
 */
public class CodeToBill {

    private String code;

    /**
     * A Set despite its name; BillServiceImpl fills it with a LinkedHashSet, keeping bill-time
     * order.
     */
    private Set<BillIdentity> billIdentityList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Set<BillIdentity> getBillIdentityList() {
        return billIdentityList;
    }

    public void setBillIdentityList(Set<BillIdentity> billIdentityList) {
        this.billIdentityList = billIdentityList;
    }
}
