/*
 * Carries the lookup answer for one code, bound to XML by its fields. The code is echoed back
 * beside a success flag, an error code and message, and the code's details.
 */
package cn.mellazo.piats.drug.core.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The answer for one queried code: successFlag "0" = found, "1" = not found or not activated, "2" = error.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class PiatsCodeQueryResultDTO {

    /**
     * This is the code as it was queried, so callers can match each answer to its request.
     */
    private String piatsCode;

    private String successFlag;

    /**
     * Together with errMsg, this describes why a flag other than "0" was given.
     */
    private String errCode;

    private String errMsg;

    /**
     * This holds the details of the found code, and may be absent on the other flags.
     */
    private PiatsCodeInfoDTO piatsCodeInfo;

    public String getPiatsCode() {
        return piatsCode;
    }

    public void setPiatsCode(String piatsCode) {
        this.piatsCode = piatsCode;
    }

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

    public PiatsCodeInfoDTO getPiatsCodeInfo() {
        return piatsCodeInfo;
    }

    public void setPiatsCodeInfo(PiatsCodeInfoDTO piatsCodeInfo) {
        this.piatsCodeInfo = piatsCodeInfo;
    }
}
