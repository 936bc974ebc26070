/*
 * Describes one code entry nested in CodeProduceInfoDTO: its version, level, package ratio and
 * code value, bound to XML by field name.
 */
package cn.mellazo.piats.drug.core.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class CodeProfileDTO {
    /**
     * A wrapper Double, so an absent version stays null; JAXB marshals it as xs:double text.
     */
    private Double codeVersion;

    private String codeLevel;

    /**
     * Stored as text, so the ratio is not parsed or checked here.
     */
    private String pkgRatio;

    private String resCode;

    public Double getCodeVersion() {
        return codeVersion;
    }

    public void setCodeVersion(Double codeVersion) {
        this.codeVersion = codeVersion;
    }

    public String getCodeLevel() {
        return codeLevel;
    }

    public void setCodeLevel(String codeLevel) {
        this.codeLevel = codeLevel;
    }

    public String getPkgRatio() {
        return pkgRatio;
    }

    public void setPkgRatio(String pkgRatio) {
        this.pkgRatio = pkgRatio;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }
}
