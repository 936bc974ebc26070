/*
 * Holds the PRODUCT row of a code, mapped by bean property names. getCodeInfo returns it beside
 * the CODE_STATUS row of the same code, and both carry status, last operator, counterparty and
 * query fields.
 */
package cn.mellazo.piats.drug.core.model;

import cn.mellazo.piats.drug.core.model.types.FlagType;
import java.util.Date;

/**
 * product表: the product row of a code, with the same status codes as CodeStatus.
 */
public class Product {

    private String code;

    private String codeActiveInfoId;

    private String lastOperEntId;

    /**
     * This holds the same status letters as CodeStatus.
     */
    private String status;

    private String contactEntId;

    /**
     * saveCodeStatus writes the query count and first query time to CODE_STATUS only, so these
     * copies are not updated by it.
     */
    private Integer queryCount;

    private Date firstQuery;

    /**
     * This is a primitive, so an absent value reads as 0 on a Product built without a row.
     */
    private int packageLevel;

    /**
     * The flag is wrapped in FlagType rather than kept as plain text.
     */
    private FlagType flag;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeActiveInfoId() {
        return codeActiveInfoId;
    }

    public void setCodeActiveInfoId(String codeActiveInfoId) {
        this.codeActiveInfoId = codeActiveInfoId;
    }

    public String getLastOperEntId() {
        return lastOperEntId;
    }

    public void setLastOperEntId(String lastOperEntId) {
        this.lastOperEntId = lastOperEntId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContactEntId() {
        return contactEntId;
    }

    public void setContactEntId(String contactEntId) {
        this.contactEntId = contactEntId;
    }

    public Integer getQueryCount() {
        return queryCount;
    }

    public void setQueryCount(Integer queryCount) {
        this.queryCount = queryCount;
    }

    public Date getFirstQuery() {
        return firstQuery;
    }

    public void setFirstQuery(Date firstQuery) {
        this.firstQuery = firstQuery;
    }

    public int getPackageLevel() {
        return packageLevel;
    }

    public void setPackageLevel(int packageLevel) {
        this.packageLevel = packageLevel;
    }

    public FlagType getFlag() {
        return flag;
    }

    public void setFlag(FlagType flag) {
        this.flag = flag;
    }
}
