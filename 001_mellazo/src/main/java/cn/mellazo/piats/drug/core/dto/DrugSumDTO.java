/*
 * Summarises the coding data for one drug batch: identifiers, names, type, specifications, batch
 * number, dates and package units, plus a list of CodeDTO entries. It is ready for JAXB
 * marshalling by field.
 */
package cn.mellazo.piats.drug.core.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 描述 ：药品赋码汇总信息
 *
 * 商品名
 * 通用名
 * 生产企业
 * 规格
 * 包装
 * 批号
 * 计量单位
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class DrugSumDTO {
	private static final long serialVersionUID = 1L;

	private String drugCode;
	
	private String drugPhName;
	
	private String drugProName;
	
	private String type;
	
	private String spec;
	
	private String packageSpecs;
	
	/**
	 * Field access takes the element name from the field as written, so this element is ProEntName
	 * with a capital P, not the proEntName the accessors suggest. PackUnitNum and PackUnit behave
	 * the same way.
	 */
	private String ProEntName;
	
	private String batChNo;
	
	/**
	 * Starts as an empty list, so getCodes returns a non-null list on a fresh object; only
	 * setCodes(null) makes it null. Each item is marshalled as a repeated codes element.
	 */
	private List<CodeDTO> codes = new ArrayList<CodeDTO>();
	
	private String produceId;
	
	private String drugEntId;
	
	/**
	 * Dates are kept as strings here, so no format is enforced; the caller decides how production
	 * and end dates are written.
	 */
	private String proDate;
	
	private String endDate;
	
	/**
	 * A string, so the package quantity is not checked as a number.
	 */
	private String PackUnitNum;
	
	private String PackUnit;
	

	
	public String getDrugEntId() {
		return drugEntId;
	}

	public void setDrugEntId(String drugEntId) {
		this.drugEntId = drugEntId;
	}

	public String getProduceId() {
		return produceId;
	}

	public void setProduceId(String produceId) {
		this.produceId = produceId;
	}

	public List<CodeDTO> getCodes() {
		return codes;
	}

	public void setCodes(List<CodeDTO> codes) {
		this.codes = codes;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getPackageSpecs() {
		return packageSpecs;
	}

	public void setPackageSpecs(String packageSpecs) {
		this.packageSpecs = packageSpecs;
	}

	public String getBatChNo() {
		return batChNo;
	}

	public void setBatChNo(String batChNo) {
		this.batChNo = batChNo;
	}

	public String getPackUnitNum() {
		return PackUnitNum;
	}

	public void setPackUnitNum(String packUnitNum) {
		PackUnitNum = packUnitNum;
	}

	
	
	public String getDrugCode() {
		return drugCode;
	}

	public void setDrugCode(String drugCode) {
		this.drugCode = drugCode;
	}

	public String getDrugPhName() {
		return drugPhName;
	}

	public void setDrugPhName(String drugPhName) {
		this.drugPhName = drugPhName;
	}

	public String getDrugProName() {
		return drugProName;
	}

	public void setDrugProName(String drugProName) {
		this.drugProName = drugProName;
	}

	public String getProEntName() {
		return ProEntName;
	}

	public void setProEntName(String proEntName) {
		ProEntName = proEntName;
	}

	public String getProDate() {
		return proDate;
	}

	public void setProDate(String proDate) {
		this.proDate = proDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getPackUnit() {
		return PackUnit;
	}

	public void setPackUnit(String packUnit) {
		PackUnit = packUnit;
	}

	
	
	
}
