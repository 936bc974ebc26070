/*
 * Wraps a list of CodeInfoToClientDTO in a root element, because JAXB cannot marshal a bare List.
 * Each item becomes a repeated list element.
 */
package cn.mellazo.piats.drug.core.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class CodeInfoToClientListDTO {
    private List<CodeInfoToClientDTO> list;

    public List<CodeInfoToClientDTO> getList() {
        return list;
    }

    public void setList(List<CodeInfoToClientDTO> list) {
        this.list = list;
    }
}
