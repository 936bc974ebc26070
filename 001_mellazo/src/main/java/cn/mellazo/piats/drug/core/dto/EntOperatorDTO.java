/*
 * Carries one enterprise operator account, both as a JAXB root element and as a Serializable
 * object. Field access means every instance field is written as an XML element named exactly as
 * the field, underscores included. The accessors only mirror the fields; none of them validates or
 * transforms a value.
 */
package cn.mellazo.piats.drug.core.dto;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class EntOperatorDTO  implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialised data readable across compatible changes to the
	 * class. Changing this number makes instances serialised earlier fail to deserialise.
	 */
	private static final long serialVersionUID = 6599022004867768369L;
	
	/**
	 * 操作员ID
	 */
	private String p_ent_operator_id;
	
	/**
	 * 企业ID
	 */
	private String ent_id;
	
	/**
	 * 操作员登录ID
	 */
	private String operator_id;
	
	/**
	 * 操作员姓名
	 */
	private String operator_name;
	
	/**
	 * 密码
	 */
	private String pwd;
	
	/**
	 * 性别
	 */
	private String sex_code;
	
	/**
	 * 电话
	 */
	private String tel_no;
	
	/**
	 * 邮箱
	 */
	private String email;
	
	/**
	 * 状态
	 */
	private String status;
	
	/**
	 * 备注
	 */
	private String notes;
	
	/**
	 * 创建人IC编码
	 */
	private String crt_ic_code;
	
	/**
	 * 创建人IC名称
	 */
	private String crt_ic_name;
	
	/**
	 * 创建日期
	 */
	private Date crt_date;
	
	/**
	 * 修改人IC编码
	 */
	private String mod_ic_code;
	
	/**
	 * 修改人IC名称
	 */
	private String mod_ic_name;
	
	/**
	 * 修改日期
	 */
	private Date mod_date;
	
	/**
	 * 所属上级
	 */
	private String ref_ent_id;

	/**
	 * Field access names the XML element p_ent_operator_id after the field, not after this getter.
	 * Renaming the field changes the element even if this accessor stays the same.
	 */
	public String getP_ent_operator_id() {
		return p_ent_operator_id;
	}

	public void setP_ent_operator_id(String p_ent_operator_id) {
		this.p_ent_operator_id = p_ent_operator_id;
	}

	public String getEnt_id() {
		return ent_id;
	}

	public void setEnt_id(String ent_id) {
		this.ent_id = ent_id;
	}

	public String getOperator_id() {
		return operator_id;
	}

	public void setOperator_id(String operator_id) {
		this.operator_id = operator_id;
	}

	public String getOperator_name() {
		return operator_name;
	}

	public void setOperator_name(String operator_name) {
		this.operator_name = operator_name;
	}

	/**
	 * Returns the value exactly as stored. The password is not hashed or masked anywhere in this
	 * class and is marshalled like any other field.
	 */
	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	/**
	 * Holds a string code; no allowed values are checked here.
	 */
	public String getSex_code() {
		return sex_code;
	}

	public void setSex_code(String sex_code) {
		this.sex_code = sex_code;
	}

	public String getTel_no() {
		return tel_no;
	}

	public void setTel_no(String tel_no) {
		this.tel_no = tel_no;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getCrt_ic_code() {
		return crt_ic_code;
	}

	public void setCrt_ic_code(String crt_ic_code) {
		this.crt_ic_code = crt_ic_code;
	}

	public String getCrt_ic_name() {
		return crt_ic_name;
	}

	public void setCrt_ic_name(String crt_ic_name) {
		this.crt_ic_name = crt_ic_name;
	}

	/**
	 * Returns the stored Date reference itself, so changing it through the result changes this
	 * object. JAXB writes it as xs:dateTime.
	 */
	public Date getCrt_date() {
		return crt_date;
	}

	public void setCrt_date(Date crt_date) {
		this.crt_date = crt_date;
	}

	public String getMod_ic_code() {
		return mod_ic_code;
	}

	public void setMod_ic_code(String mod_ic_code) {
		this.mod_ic_code = mod_ic_code;
	}

	public String getMod_ic_name() {
		return mod_ic_name;
	}

	public void setMod_ic_name(String mod_ic_name) {
		this.mod_ic_name = mod_ic_name;
	}

	public Date getMod_date() {
		return mod_date;
	}

	public void setMod_date(Date mod_date) {
		this.mod_date = mod_date;
	}

	/**
	 * A plain id string; nothing here checks it against ent_id or stops the two from being equal.
	 */
	public String getRef_ent_id() {
		return ref_ent_id;
	}

	public void setRef_ent_id(String ref_ent_id) {
		this.ref_ent_id = ref_ent_id;
	}
	
	
	


}
