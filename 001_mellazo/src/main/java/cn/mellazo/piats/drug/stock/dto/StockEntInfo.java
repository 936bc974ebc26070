/*
 * One row of the stock-holder query: an enterprise's id and name with its count of distinct
 * in-stock codes, filled by column alias and written to XML field by field.
 */
package cn.mellazo.piats.drug.stock.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 相关企业信息: an enterprise that holds in-stock codes of a drug, with their number.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class StockEntInfo {

    private String entId;

    private String entName;

    /**
     * Boxed, so it stays null until set rather than reading as zero.
     */
    private Integer stockCount;

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public Integer getStockCount() {
        return stockCount;
    }

    public void setStockCount(Integer stockCount) {
        this.stockCount = stockCount;
    }
}
