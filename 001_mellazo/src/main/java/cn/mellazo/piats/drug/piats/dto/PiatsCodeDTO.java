/*
 * A node in a tree of codes. Each node carries its code value, its packaging level, its parent's
 * code, and a PiatsCodeChildren holding further PiatsCodeDTO nodes, so a whole packaging hierarchy
 * can nest inside one object. Field-level JAXB access means the fields themselves, not the
 * getters, decide what is marshalled.
 */
package cn.mellazo.piats.drug.piats.dto;

import cn.mellazo.framework.model.BaseModel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(value=XmlAccessType.FIELD)
public class PiatsCodeDTO extends BaseModel {
	private String code;           // 编码值
	private int packageLevel;      // 包装等级
	private String parentCode;     // 父级码编码
	/**
	 * Starts as an empty holder so every new node can take children; setChildren can still replace
	 * it with null.
	 */
	private PiatsCodeChildren children = new PiatsCodeChildren();    //List of PiatsCodeDTO

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getPackageLevel() {
		return packageLevel;
	}

	public void setPackageLevel(int packageLevel) {
		this.packageLevel = packageLevel;
	}

	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public PiatsCodeChildren getChildren() {
		return children;
	}

	public void setChildren(PiatsCodeChildren children) {
		this.children = children;
	}

}
