/*
 * Response envelope for a code query. It adds a list of CodeProduceInfoDTO to the
 * BaseRestResponseDTO fields, and in XML the list is wrapped in one element with each entry
 * written as its own element.
 */
package cn.mellazo.piats.drug.piats.dto;

import cn.mellazo.framework.dto.BaseRestResponseDTO;
import cn.mellazo.piats.drug.core.dto.CodeProduceInfoDTO;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class PiatsCodeQueryResponseDTO extends BaseRestResponseDTO {
	/**
	 * The wrapper element name is spelled "resoponseBody" as given and each item appears as
	 * "produceInfo", so clients must read exactly these names. The list starts null until it is
	 * set.
	 */
	@XmlElementWrapper(name="resoponseBody")
	@XmlElement(name="produceInfo")
	private List<CodeProduceInfoDTO> responseBody = null;

	public List<CodeProduceInfoDTO> getResponseBody() {
		return responseBody;
	}

	public void setResponseBody(List<CodeProduceInfoDTO> responseBody) {
		this.responseBody = responseBody;
	}

}
