/*
 * Carries the filter and paging input of a bill status query as a bean. Every field is a boxed
 * type or a reference, so null marks a criterion the caller left unset.
 */
package cn.mellazo.piats.drug.bill.dto;

import java.util.Date;

/**
 * Filter of a bill status page: status, enterprise, time range and page. Unset values stay null.
 */
public class BillStatusParam {

    /**
     * An Integer, not an int, so "no status filter" is null and stays apart from a status of 0.
     */
    private Integer billStatus;

    /**
     * Holds a matching-bill count beside the filter, as BillStatusPage does.
     */
    private Long count;

    private String entId;

    /**
     * Counts from 1, as in BillStatusPage, together with perPageCount.
     */
    private Integer indexPage;

    private Integer perPageCount;

    /**
     * Both bounds are java.util.Date values, so they keep a time of day as well as the date.
     */
    private Date startTime;

    private Date endTime;

    public Integer getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public Integer getIndexPage() {
        return indexPage;
    }

    public void setIndexPage(Integer indexPage) {
        this.indexPage = indexPage;
    }

    public Integer getPerPageCount() {
        return perPageCount;
    }

    public void setPerPageCount(Integer perPageCount) {
        this.perPageCount = perPageCount;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
