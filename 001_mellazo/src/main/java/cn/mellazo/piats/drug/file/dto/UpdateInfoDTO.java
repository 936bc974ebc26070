/*
 * Describes what a client needs in order to upgrade: the newest version, whether an upgrade is
 * needed or forced, the update package's name and check code, and the files to add and delete,
 * keyed by file name. JAXB binds it through its public accessors, and getUpdateInfo returns it as
 * JSON.
 */
package cn.mellazo.piats.drug.file.dto;

import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 客户端升级 DTO
 *
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class UpdateInfoDTO {

	//最新版本号
	private String newestVesion;
	//是否强制升级
	private boolean isForceUpdate = true;
	//删除文件集合
	private Map<String,FileInfoDTO> deleteFile;
	//添加文件列表
	private Map<String,FileInfoDTO> addFile;
	//是否需要升级
	private boolean isNeedUpdate = true;
	//升级包名称
	private String updatePackageName;
	//升级包校验码
	private String updatePackageCheckCode;
	
	public String getUpdatePackageName() {
		return updatePackageName;
	}
	public void setUpdatePackageName(String updatePackageName) {
		this.updatePackageName = updatePackageName;
	}
	public String getUpdatePackageCheckCode() {
		return updatePackageCheckCode;
	}
	public void setUpdatePackageCheckCode(String updatePackageCheckCode) {
		this.updatePackageCheckCode = updatePackageCheckCode;
	}
	/**
	 * Both flags start true. createUpdateInfoDTO only ever sets needUpdate to false, and it sets
	 * forceUpdate from the FOUPDATE column when an unpublished row is present.
	 */
	public boolean isNeedUpdate() {
		return isNeedUpdate;
	}
	public void setNeedUpdate(boolean isNeedUpdate) {
		this.isNeedUpdate = isNeedUpdate;
	}
	public String getNewestVesion() {
		return newestVesion;
	}
	public void setNewestVesion(String newestVesion) {
		this.newestVesion = newestVesion;
	}
	public boolean isForceUpdate() {
		return isForceUpdate;
	}
	public void setForceUpdate(boolean isForceUpdate) {
		this.isForceUpdate = isForceUpdate;
	}
	/**
	 * Both file maps stay null until getUpdateInfo sets them, which it does only when its file
	 * query returned a list.
	 */
	public Map<String, FileInfoDTO> getDeleteFile() {
		return deleteFile;
	}
	public void setDeleteFile(Map<String, FileInfoDTO> deleteFile) {
		this.deleteFile = deleteFile;
	}
	public Map<String, FileInfoDTO> getAddFile() {
		return addFile;
	}
	public void setAddFile(Map<String, FileInfoDTO> addFile) {
		this.addFile = addFile;
	}
	
}
