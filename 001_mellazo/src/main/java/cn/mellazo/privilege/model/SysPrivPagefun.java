/*
 * Holds one page-function entry: its ids, ordering, display text, state and audit fields, plus
 * links that let callers assemble entries into a tree through parent, children and level. Nothing
 * here builds the tree or fills the links; callers must set parent, add to children and assign
 * level themselves, and the class keeps them consistent in no way. Fields are mapped directly for
 * XML binding, and compareTo ranks entries by elementOrder so a list of siblings can be sorted.
 */
package cn.mellazo.privilege.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * With FIELD access, JAXB binds every non-static, non-transient field straight from storage, so
 * the getters and setters play no part in XML output.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class SysPrivPagefun implements Serializable, Comparable<SysPrivPagefun>{
    /**
     * 菜单ID
     */
    private String sysPrivPageId;

    /**
     * 上级菜单
     */
    private String parentId;

    /**
     * 所属子系统标志
     */
    private Short subSysFlag;

    /**
     * 系统入口标志
     */
    private String elementEntrance;

    /**
     * 同级菜单显示顺序
     */
    private Short elementOrder;

    /**
     * 菜单编码
     */
    private String elementCode;

    /**
     * 菜单名称
     */
    private String elementName;

    /**
     * 菜单类型
     */
    private Short elementType;

    /**
     * 菜单标题
     */
    private String elementTitle;

    /**
     * 功能模块
     */
    private String elementDesc;

    /**
     * 状态
     */
    private Short state;

    /**
     * 创建人
     */
    private String crtIcCode;

    /**
     * 创建时间
     */
    private Date crtDate;

    /**
     * 最后修改人
     */
    private String modIcCode;

    /**
     * 最后修改时间
     */
    private Date modDate;
    
    /**
     * Excluded from XML so marshalling follows only the downward children links and never walks
     * back up from a child to its parent.
     */
    @XmlTransient
    private SysPrivPagefun parent;

    /**
     * Starts as an empty list, so getChildren returns null only after setChildren(null).
     */
    private List<SysPrivPagefun> children = new ArrayList<SysPrivPagefun>();

    /**
     * 该节点的层级
     */
    private int level;
    
    private String elementIcon;

    /**
     * Leaves every field at its default: level 0, all object fields null, and an empty children
     * list.
     */
    public SysPrivPagefun() {
        super();
    }

    /**
     * Sets only the two identifiers, enough to place the entry in a tree by parentId, while
     * sortable data such as elementOrder stays null.
     */
    public SysPrivPagefun(String sysPrivPageId, String parentId) {
        this.sysPrivPageId = sysPrivPageId;
        this.parentId = parentId;
    }

    /**
     * Fills the persisted columns only; parent, level and elementIcon keep their defaults and
     * children stays empty.
     */
    public SysPrivPagefun(String sysPrivPageId, String parentId, Short subSysFlag, String elementEntrance, Short elementOrder, String elementCode, String elementName, Short elementType, String elementTitle, String elementDesc, Short state, String crtIcCode, Date crtDate, String modIcCode, Date modDate) {
        this.sysPrivPageId = sysPrivPageId;
        this.parentId = parentId;
        this.subSysFlag = subSysFlag;
        this.elementEntrance = elementEntrance;
        this.elementOrder = elementOrder;
        this.elementCode = elementCode;
        this.elementName = elementName;
        this.elementType = elementType;
        this.elementTitle = elementTitle;
        this.elementDesc = elementDesc;
        this.state = state;
        this.crtIcCode = crtIcCode;
        this.crtDate = crtDate;
        this.modIcCode = modIcCode;
        this.modDate = modDate;
    }

    public String getSysPrivPageId() {
        return sysPrivPageId;
    }

    public void setSysPrivPageId(String sysPrivPageId) {
        this.sysPrivPageId = sysPrivPageId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Short getSubSysFlag() {
        return subSysFlag;
    }

    public void setSubSysFlag(Short subSysFlag) {
        this.subSysFlag = subSysFlag;
    }

    public String getElementEntrance() {
        return elementEntrance;
    }

    public void setElementEntrance(String elementEntrance) {
        this.elementEntrance = elementEntrance;
    }

    public Short getElementOrder() {
        return elementOrder;
    }

    public void setElementOrder(Short elementOrder) {
        this.elementOrder = elementOrder;
    }

    public String getElementCode() {
        return elementCode;
    }

    public void setElementCode(String elementCode) {
        this.elementCode = elementCode;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public Short getElementType() {
        return elementType;
    }

    public void setElementType(Short elementType) {
        this.elementType = elementType;
    }

    public String getElementTitle() {
        return elementTitle;
    }

    public void setElementTitle(String elementTitle) {
        this.elementTitle = elementTitle;
    }

    public String getElementDesc() {
        return elementDesc;
    }

    public void setElementDesc(String elementDesc) {
        this.elementDesc = elementDesc;
    }

    public Short getState() {
        return state;
    }

    public void setState(Short state) {
        this.state = state;
    }

    public String getCrtIcCode() {
        return crtIcCode;
    }

    public void setCrtIcCode(String crtIcCode) {
        this.crtIcCode = crtIcCode;
    }

    public Date getCrtDate() {
        return crtDate;
    }

    public void setCrtDate(Date crtDate) {
        this.crtDate = crtDate;
    }

    public String getModIcCode() {
        return modIcCode;
    }

    public void setModIcCode(String modIcCode) {
        this.modIcCode = modIcCode;
    }

    public Date getModDate() {
        return modDate;
    }

    public void setModDate(Date modDate) {
        this.modDate = modDate;
    }
    
    public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
	
	public SysPrivPagefun getParent() {
		return parent;
	}

	public void setParent(SysPrivPagefun parent) {
		this.parent = parent;
	}

	/**
	 * Returns the live list rather than a copy, so callers can add entries to it in place.
	 */
	public List<SysPrivPagefun> getChildren() {
		return children;
	}

	public void setChildren(List<SysPrivPagefun> children) {
		this.children = children;
	}
	
	public String getElementIcon() {
		return elementIcon;
	}

	public void setElementIcon(String elementIcon) {
		this.elementIcon = elementIcon;
	}
	
	/**
	 * Orders by elementOrder ascending, for example orders 3 and 5 give 3 - 5 = -2, so 3 sorts
	 * first.
	 */
	@Override
	public int compareTo(SysPrivPagefun o) {
		// Both Short values are unboxed, so a null elementOrder on either side throws
		// NullPointerException; the difference of two shorts always fits in an int, so it cannot
		// overflow.
		return this.elementOrder - o.getElementOrder();
	}
}
