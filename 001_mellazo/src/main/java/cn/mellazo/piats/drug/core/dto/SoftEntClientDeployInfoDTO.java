/*
 * Records one client deployment entry for an entId, bound field by field to XML through JAXB.
 * Unlike most sibling DTOs it keeps typed values, using boxed Integer, Double and Date so each may
 * be null when not supplied.
 */
package cn.mellazo.piats.drug.core.dto;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class SoftEntClientDeployInfoDTO
{
    private String entId;

    /**
     * isManyClient is an Integer, not a boolean, so callers compare its number and must guard
     * against null before unboxing.
     */
    private Integer isManyClient;

    private String ipAddres;

    private String status;

    /**
     * A Double version compares numerically, so 1.10 and 1.1 are equal, unlike the same values
     * held as strings.
     */
    private Double fileVersion;

    private String crtIcCode;

    /**
     * JAXB writes java.util.Date fields as xsd:dateTime by default.
     */
    private Date crtDate;

    private String modIcCode;

    private Date modDate;

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public Integer getIsManyClient() {
        return isManyClient;
    }

    public void setIsManyClient(Integer isManyClient) {
        this.isManyClient = isManyClient;
    }

    public String getIpAddres() {
        return ipAddres;
    }

    public void setIpAddres(String ipAddres) {
        this.ipAddres = ipAddres;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Double getFileVersion() {
        return fileVersion;
    }

    public void setFileVersion(Double fileVersion) {
        this.fileVersion = fileVersion;
    }

    public String getCrtIcCode() {
        return crtIcCode;
    }

    public void setCrtIcCode(String crtIcCode) {
        this.crtIcCode = crtIcCode;
    }

    public Date getCrtDate() {
        return crtDate;
    }

    /**
     * Stores the given Date reference, so a later change to that Date object also shows here.
     */
    public void setCrtDate(Date crtDate) {
        this.crtDate = crtDate;
    }

    public String getModIcCode() {
        return modIcCode;
    }

    public void setModIcCode(String modIcCode) {
        this.modIcCode = modIcCode;
    }

    public Date getModDate() {
        return modDate;
    }

    public void setModDate(Date modDate) {
        this.modDate = modDate;
    }

    
}
