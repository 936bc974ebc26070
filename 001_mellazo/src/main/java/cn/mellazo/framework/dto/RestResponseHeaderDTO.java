/*
 * Holds the outcome header of a REST response, which BaseRestResponseDTO carries, as a JAXB root
 * element bound by fields.
 */
package cn.mellazo.framework.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Header of every REST envelope: successFlag "1" = success, "0" = failure, with an error code and message.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class RestResponseHeaderDTO {

    /**
     * Text "1" or "0", not a boolean, so clients compare it as a string.
     */
    private String successFlag;

    /**
     * Field access type means JAXB reads these fields directly, so logic added to a getter does
     * not reach the XML.
     */
    private String errCode;

    private String errMsg;

    public String getSuccessFlag() {
        return successFlag;
    }

    public void setSuccessFlag(String successFlag) {
        this.successFlag = successFlag;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
