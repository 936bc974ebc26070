/*
 * Bundles the data returned for one code: a base-info object, a status-info object, a list of
 * produce-info entries, and two int values, packageLevel and flag. JAXB binds the fields directly,
 * so the XML element names follow the field names and the getters and setters serve only Java
 * callers.
 */
package cn.mellazo.piats.drug.core.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class PiatsCodeInfoDTO
{
    private PiatsCodeBaseInfoDTO piatsCodeBaseInfo;

    /**
     * The getter hands back this same list, so changes a caller makes to it show up in this DTO.
     */
    private List<PiatsCodeProduceInfoDTO> piatsCodeProduceInfoList;

    private PiatsCodeStatusInfoDTO piatsCodeStatusInfo;

    /**
     * As primitive ints, packageLevel and flag read as 0 when never set.
     */
    private int packageLevel;

    private int flag;

    public PiatsCodeBaseInfoDTO getPiatsCodeBaseInfo() {
        return piatsCodeBaseInfo;
    }

    public void setPiatsCodeBaseInfo(PiatsCodeBaseInfoDTO piatsCodeBaseInfo) {
        this.piatsCodeBaseInfo = piatsCodeBaseInfo;
    }

    public PiatsCodeStatusInfoDTO getPiatsCodeStatusInfo() {
        return piatsCodeStatusInfo;
    }

    public void setPiatsCodeStatusInfo(PiatsCodeStatusInfoDTO piatsCodeStatusInfo) {
        this.piatsCodeStatusInfo = piatsCodeStatusInfo;
    }

    public List<PiatsCodeProduceInfoDTO> getPiatsCodeProduceInfoList() {
        return piatsCodeProduceInfoList;
    }

    public void setPiatsCodeProduceInfoList(
            List<PiatsCodeProduceInfoDTO> piatsCodeProduceInfoList) {
        this.piatsCodeProduceInfoList = piatsCodeProduceInfoList;
    }

    public int getPackageLevel() {
        return packageLevel;
    }

    public void setPackageLevel(int packageLevel) {
        this.packageLevel = packageLevel;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    
}
