/*
 * Carries one file entry of a client update as a JAXB root element, bound through its public
 * getters and setters. ClientUpdateServiceImpl fills it from a database row and compares checkCode
 * to decide whether a file with the same name has changed.
 */
package cn.mellazo.piats.drug.file.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class FileInfoDTO {
	//文件名称
	private String fileName;
	//安装路径
	private String fileSteupPath;
	//保存路径
	private String fileSavePath;
	//校验码
	private String checkCode;
	
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getFileSteupPath() {
		return fileSteupPath;
	}
	public void setFileSteupPath(String fileSteupPath) {
		this.fileSteupPath = fileSteupPath;
	}
	public String getFileSavePath() {
		return fileSavePath;
	}
	public void setFileSavePath(String fileSavePath) {
		this.fileSavePath = fileSavePath;
	}
	public String getCheckCode() {
		return checkCode;
	}
	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}
	
}
