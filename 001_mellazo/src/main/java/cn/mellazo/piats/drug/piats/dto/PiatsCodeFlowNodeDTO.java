/*
 * Describes one stop in a code's circulation path. It records the enterprise at this stop with its
 * type and province, the enterprises before and after it, and the inbound and outbound movements
 * linking them. Each movement has a numeric type code, a textual type, a date, a bill id and a
 * bill code. A node can point back to its predecessor through parentNode, so nodes form a chain.
 * With field-level JAXB access every field is marshalled, including that back link.
 */
package cn.mellazo.piats.drug.piats.dto;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class PiatsCodeFlowNodeDTO {
	/**
	 * Links this node to the node before it in the flow. Because it is marshalled by field, a
	 * node's whole chain of predecessors is written nested inside it.
	 */
	private PiatsCodeFlowNodeDTO parentNode;

	private String entName;          // 当前节点企业名称
	private String entId;
	private Integer entType;         // 当前节点企业类型
	private String fromEntName;      // 上级节点企业名称
	private String fromEntId;
	private String toEntName;        // 下级节点企业名称
	private String toEntId; 
	private Integer outTypeCode;     // 从上一节点到当前节点出库类型
	private Integer inTypeCode;      // 从当前节点到下一节点入库类型
	
	private Date inDate;             // 上一节点出库时间
	private Date outDate;            // 下一节点入库时间
	
	/**
	 * Numeric ids of the inbound and outbound bills for this stop. The string bill codes below
	 * identify the same two bills.
	 */
	private Long inBillId;
	private Long outBillId;
	
	/**
	 * Text forms of the movement types, kept next to the Integer inTypeCode and outTypeCode fields
	 * and set separately from them.
	 */
	private String inType;           //入库的类型
	private String outType;          //出库的类型
	
	private String inBillCode;
	private String outBillCode;
	
	/**
	 * Province name of the enterprise at this stop, separate from the entName and entId fields
	 * above.
	 */
	private String entProvName;     //企业的省名称
	
	public String getInBillCode() {
		return inBillCode;
	}

	public void setInBillCode(String inBillCode) {
		this.inBillCode = inBillCode;
	}

	public String getOutBillCode() {
		return outBillCode;
	}

	public void setOutBillCode(String outBillCode) {
		this.outBillCode = outBillCode;
	}

	public String getEntId() {
		return entId;
	}

	public void setEntId(String entId) {
		this.entId = entId;
	}

	public String getFromEntId() {
		return fromEntId;
	}

	public void setFromEntId(String fromEntId) {
		this.fromEntId = fromEntId;
	}


	public Long getInBillId() {
		return inBillId;
	}

	public void setInBillId(Long inBillId) {
		this.inBillId = inBillId;
	}

	public Long getOutBillId() {
		return outBillId;
	}

	public void setOutBillId(Long outBillId) {
		this.outBillId = outBillId;
	}

	public String getEntProvName() {
		return entProvName;
	}

	public void setEntProvName(String entProvName) {
		this.entProvName = entProvName;
	}

	public Integer getEntType() {
		return entType;
	}

	public void setEntType(Integer entType) {
		this.entType = entType;
	}

	public String getToEntId() {
		return toEntId;
	}

	public void setToEntId(String toEntId) {
		this.toEntId = toEntId;
	}

	/**
	 * The matching setter is at the end of the class; the two read and write the same predecessor
	 * link.
	 */
	public PiatsCodeFlowNodeDTO getParentNode() {
		return parentNode;
	}

	public String getEntName() {
		return entName;
	}

	public void setEntName(String entName) {
		this.entName = entName;
	}

	public String getFromEntName() {
		return fromEntName;
	}

	public void setFromEntName(String fromEntName) {
		this.fromEntName = fromEntName;
	}

	public String getToEntName() {
		return toEntName;
	}

	public void setToEntName(String toEntName) {
		this.toEntName = toEntName;
	}

	public Integer getOutTypeCode() {
		return outTypeCode;
	}

	public void setOutTypeCode(Integer outTypeCode) {
		this.outTypeCode = outTypeCode;
	}

	public Integer getInTypeCode() {
		return inTypeCode;
	}

	public void setInTypeCode(Integer inTypeCode) {
		this.inTypeCode = inTypeCode;
	}

	public String getInType() {
		return inType;
	}

	public void setInType(String inType) {
		this.inType = inType;
	}

	public String getOutType() {
		return outType;
	}

	public void setOutType(String outType) {
		this.outType = outType;
	}

	public Date getInDate() {
		return inDate;
	}

	public void setInDate(Date inDate) {
		this.inDate = inDate;
	}

	public Date getOutDate() {
		return outDate;
	}

	public void setOutDate(Date outDate) {
		this.outDate = outDate;
	}

	public void setParentNode(PiatsCodeFlowNodeDTO parentNode) {
		this.parentNode = parentNode;
	}

}
