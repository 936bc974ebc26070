/*
 * Plain bean for one ENT_SERVICE_ORDER row, filled by BeanPropertyRowMapper. The mapper matches
 * each column to the property of the same name with underscores dropped, so ENT_SERVICE_ORDER_ID
 * sets entServiceOrderId. Its fields mirror EntServiceOrderDTO one for one.
 */
package cn.mellazo.piats.drug.order.model;

import java.util.Date;

/**
 * 订购服务: a service an enterprise ordered, with its dates and status.
 */
public class EntServiceOrder {

    private String entServiceOrderId;

    private String entId;

    private String serviceCode;

    private Date beginDate;

    private Date endDate;

    private String status;

    public String getEntServiceOrderId() {
        return entServiceOrderId;
    }

    public void setEntServiceOrderId(String entServiceOrderId) {
        this.entServiceOrderId = entServiceOrderId;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
