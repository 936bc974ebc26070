/*
 * Response envelope for a code-flow query. It adds a PiatsCodeFlowInfoDTO body to the fields
 * inherited from BaseRestResponseDTO and is marshalled by field as an XML root element.
 */
package cn.mellazo.piats.drug.piats.dto;

import cn.mellazo.framework.dto.BaseRestResponseDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class PiatsCodeFlowResponseDTO extends BaseRestResponseDTO {
	private PiatsCodeFlowInfoDTO responseBody;

	public PiatsCodeFlowInfoDTO getResponseBody() {
		return responseBody;
	}

	public void setResponseBody(PiatsCodeFlowInfoDTO responseBody) {
		this.responseBody = responseBody;
	}
}
