package cn.mellazo.piats.drug.core.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With field access, JAXB binds the fields directly. The field names, including the spelling
 * prarentOrg, are the element names, so renaming a field changes the serialized form.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class AboutUserInfoDTO {

	/**
	 * All fields are plain strings with no defaults. JAXB leaves out the element for any field
	 * that is still null.
	 */
	private String userName;

	private String prarentOrgName;

	/**
	 * 单位类型
	 */
	private String prarentOrgType;
	/**
	 * 当前用户编号
	 */
	private String curUserId;

	private String entId;

	/**
	 * @return the entId
	 */
	public String getEntId() {
		return entId;
	}

	/**
	 * @param entId
	 *            the entId to set
	 */
	public void setEntId(String entId) {
		this.entId = entId;
	}

	/**
	 * @return the curUserId
	 */
	public String getCurUserId() {
		return curUserId;
	}

	/**
	 * @param curUserId
	 *            the curUserId to set
	 */
	public void setCurUserId(String curUserId) {
		this.curUserId = curUserId;
	}

	/**
	 * @return the prarentOrgType
	 */
	public String getPrarentOrgType() {
		return prarentOrgType;
	}

	/**
	 * @param prarentOrgType
	 *            the prarentOrgType to set
	 */
	public void setPrarentOrgType(String prarentOrgType) {
		this.prarentOrgType = prarentOrgType;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userName
	 *            the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @return the prarentOrgName
	 */
	public String getPrarentOrgName() {
		return prarentOrgName;
	}

	/**
	 * @param prarentOrgName
	 *            the prarentOrgName to set
	 */
	public void setPrarentOrgName(String prarentOrgName) {
		this.prarentOrgName = prarentOrgName;
	}

}
