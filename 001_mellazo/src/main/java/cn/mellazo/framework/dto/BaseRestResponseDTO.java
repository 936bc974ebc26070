package cn.mellazo.framework.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Base of the REST envelopes: a header, and the responseBody that each subclass adds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class BaseRestResponseDTO {

    private RestResponseHeaderDTO header;

    public RestResponseHeaderDTO getHeader() {
        return header;
    }

    public void setHeader(RestResponseHeaderDTO header) {
        this.header = header;
    }
}
