/*
 * Holds one row of the view CODE_INFO_V. Its production records come from CODE_PRODUCE_NUM rather
 * than from the view, and are attached by CodeStatusServiceImpl.getPiatsCodeInfo after mapping.
 */
package cn.mellazo.piats.drug.core.model;

import java.util.Date;
import java.util.List;

/**
 * The aggregated info of one trace code: package level, parent code, status, latest business date
 * and its production records.
 */
public class PiatsCodeInfo {

    private String code;

    private Integer packageLevel;

    /**
     * This names the enclosing package code. getCodeInfoForSmallCode walks the same view column
     * upward to find the production records.
     */
    private String parentCode;

    /**
     * This is set after mapping, sorted by production record id, and empty when the code holds
     * none. drugSums iterates it.
     */
    private List<PiatsCodeProduceInfoNum> produceInfoList;

    private String status;

    private Date lastBizDate;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getPackageLevel() {
        return packageLevel;
    }

    public void setPackageLevel(Integer packageLevel) {
        this.packageLevel = packageLevel;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public List<PiatsCodeProduceInfoNum> getProduceInfoList() {
        return produceInfoList;
    }

    public void setProduceInfoList(List<PiatsCodeProduceInfoNum> produceInfoList) {
        this.produceInfoList = produceInfoList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getLastBizDate() {
        return lastBizDate;
    }

    public void setLastBizDate(Date lastBizDate) {
        this.lastBizDate = lastBizDate;
    }
}
