/*
 * Adds to BillDTO's fields a list of BillRetailUserDTO entries.
 */
package cn.mellazo.piats.drug.core.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class BillRetailOutDTO  extends BillDTO{
    /**
     * Although public, this is bound only once: FIELD access maps the field and ignores the
     * unannotated getter and setter.
     */
    public List<BillRetailUserDTO> retailUsers;

    public List<BillRetailUserDTO> getRetailUsers() {
        return retailUsers;
    }

    public void setRetailUsers(List<BillRetailUserDTO> retailUsers) {
        this.retailUsers = retailUsers;
    }
}
