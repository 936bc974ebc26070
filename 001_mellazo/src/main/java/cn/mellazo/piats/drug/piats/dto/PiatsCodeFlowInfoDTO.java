/*
 * The result of tracing a code's circulation: the ordered flow nodes, the product information tied
 * to the code, the code's status, and the latest business date. It is marshalled by field as an
 * XML root element. Neither list is initialised, so each stays null until its setter is called.
 */
package cn.mellazo.piats.drug.piats.dto;

import cn.mellazo.piats.drug.core.dto.CodeProduceInfoDTO;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class PiatsCodeFlowInfoDTO {
	private List<PiatsCodeFlowNodeDTO> flowList;   //流通节点集
	private List<CodeProduceInfoDTO> productInfoList;   //产品信息集
	private String status;       //码状态
	private Date lastBizDate;    //最新业务日期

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

	public List<PiatsCodeFlowNodeDTO> getFlowList() {
		return flowList;
	}

	public void setFlowList(List<PiatsCodeFlowNodeDTO> flowList) {
		this.flowList = flowList;
	}

	public List<CodeProduceInfoDTO> getProductInfoList() {
		return productInfoList;
	}

	public void setProductInfoList(List<CodeProduceInfoDTO> productInfoList) {
		this.productInfoList = productInfoList;
	}

}
