/*
 * Wraps a single code string for XML binding. With FIELD access, JAXB binds the private field
 * directly.
 */
package cn.mellazo.piats.drug.core.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 单据明细: one code line of a bill.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class CodeDTO {

    /**
     * This is the only element of the code line.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
