package cn.mellazo.piats.drug.core.model;

import java.util.Date;

/**
 * CodeStatus表: the status of one code (I in stock, O shipped out, S sold, R retail split), its last
 * operating enterprise and counterparty, and its public query count and first query time.
 */
public class CodeStatus {

    private String code;

    private String codeActiveInfoId;

    private String lastOperEntId;

    private String status;

    private String contactEntId;

    private Integer queryCount;

    private Date firstQuery;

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
}
