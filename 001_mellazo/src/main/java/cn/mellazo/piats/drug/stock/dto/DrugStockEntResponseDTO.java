/*
 * JSON/XML response for the drug-stock enterprise query, carrying the header from its base class
 * plus a list of StockEntInfo.
 */
package cn.mellazo.piats.drug.stock.dto;

import cn.mellazo.framework.dto.BaseRestResponseDTO;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>DrugStockEntResponseDTO</p>
 * 描述: 药品库存相关企业响应DTO
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class DrugStockEntResponseDTO extends BaseRestResponseDTO{
    /**
     * 相关企业信息
     */
    @XmlElementWrapper(name="resoponseBody")
    @XmlElement(name="stockEntInfo")
    private List<StockEntInfo> responseBody;

    public List<StockEntInfo> getResponseBody() {
        return responseBody;
    }

    /**
     * Under JAXB field access the list is written as a "resoponseBody" wrapper holding one
     * "stockEntInfo" element for each entry.
     */
    public void setResponseBody(List<StockEntInfo> responseBody) {
        this.responseBody = responseBody;
    }
}
