/*
 * Describes one code for the client side as XML: the code string, its package level, the code of
 * its parent and the production records attached to it. Each field is written as an element named
 * after the field.
 */
package cn.mellazo.piats.drug.core.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class CodeInfoToClientDTO {
    private String code;
    private Integer packageLevel;
    /**
     * A plain string; no link to any other instance is checked, and a null value leaves the
     * element out.
     */
    private String parentCode;

    private List<CodeProduceInfoDTO> codeProduceInfo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getPackageLevel() {
        return packageLevel;
    }

    public void setPackageLevel(Integer packageLevel) {
        this.packageLevel = packageLevel;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public List<CodeProduceInfoDTO> getCodeProduceInfo() {
        return codeProduceInfo;
    }

    public void setCodeProduceInfo(List<CodeProduceInfoDTO> codeProduceInfo) {
        this.codeProduceInfo = codeProduceInfo;
    }
}
