/*
 * Carries a software update download site to the client. It has the same fields as the
 * SoftUpdateAddress model plus readTime, and JAXB binds it by field, so every private field
 * becomes an element named after it. Fields are plain getter/setter pairs with no checks, so any
 * value, including null, passes through unchanged.
 */
package cn.mellazo.piats.drug.update.dto;

import java.util.Date;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A download site as the client sees it; readTime is the measured time to read it.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class SoftUpdateAddressDTO {

    /**
     * Kept as text, like the model's id, so it can be copied across without conversion.
     */
    private String softUpdateAddressId;

    private String softType;

    private String siteName;

    private String siteAddress;

    private String siteAddressType;

    /**
     * Either validity bound may be null; the service query treats a null bound as open on that
     * side.
     */
    private Date beginDate;

    private Date endDate;

    /**
     * Copied as stored; the service selects only sites whose status is "1".
     */
    private String status;

    /**
     * A primitive long, so it reads 0 until set and is always present in the XML, unlike the
     * object fields.
     */
    private long readTime;

    public String getSoftUpdateAddressId() {
        return softUpdateAddressId;
    }

    public void setSoftUpdateAddressId(String softUpdateAddressId) {
        this.softUpdateAddressId = softUpdateAddressId;
    }

    public String getSoftType() {
        return softType;
    }

    public void setSoftType(String softType) {
        this.softType = softType;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public String getSiteAddressType() {
        return siteAddressType;
    }

    public void setSiteAddressType(String siteAddressType) {
        this.siteAddressType = siteAddressType;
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

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }
}
