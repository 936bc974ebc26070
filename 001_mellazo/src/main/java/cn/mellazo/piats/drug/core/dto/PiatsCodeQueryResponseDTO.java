/*
 * Wraps the result list of a code query as an XML root element, binding the single field directly
 * through JAXB.
 */
package cn.mellazo.piats.drug.core.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class PiatsCodeQueryResponseDTO
{

    /**
     * The getter returns this same list, so edits made through it change the response.
     */
    private List<PiatsCodeQueryResultDTO> piatsCodeQueryResultList;

    public List<PiatsCodeQueryResultDTO> getPiatsCodeQueryResultList() {
        return piatsCodeQueryResultList;
    }

    public void setPiatsCodeQueryResultList(
            List<PiatsCodeQueryResultDTO> piatsCodeQueryResultList) {
        this.piatsCodeQueryResultList = piatsCodeQueryResultList;
    }
    
    

}
