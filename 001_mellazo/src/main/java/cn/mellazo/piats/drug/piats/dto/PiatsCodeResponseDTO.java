/*
 * Response envelope that returns one PiatsCodeDTO tree as its body, together with the inherited
 * BaseRestResponseDTO fields, marshalled by field as an XML root element.
 */
package cn.mellazo.piats.drug.piats.dto;

import cn.mellazo.framework.dto.BaseRestResponseDTO;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class PiatsCodeResponseDTO extends BaseRestResponseDTO {
	private PiatsCodeDTO responseBody;

	public PiatsCodeDTO getResponseBody() {
		return responseBody;
	}

	public void setResponseBody(PiatsCodeDTO responseBody) {
		this.responseBody = responseBody;
	}
}
