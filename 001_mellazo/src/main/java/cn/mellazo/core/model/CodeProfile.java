/*
 * Holds one code profile as a plain bean with a getter and setter per field; DrugEntBaseInfo keeps
 * a list of these in codeProfiles, and both classes carry a drugEntBaseInfoId field.
 */
package cn.mellazo.core.model;

/**
 * 资源码编码信息: one code profile (level, prefix, version, package ratio, resource code) of a drug
 * as registered by an enterprise.
 */
public class CodeProfile {

    /**
     * Set only by its setter; nothing here checks it against the DrugEntBaseInfo whose list holds
     * this profile.
     */
    private String drugEntBaseInfoId;

    private String codeLevel;

    private String codePrefix;

    /**
     * A boxed Double, so an unset version reads as null rather than 0.
     */
    private Double codeVersion;

    /**
     * Kept as text, so any ratio arithmetic needs parsing by the caller first.
     */
    private String pkgRatio;

    private String resCode;

    public String getDrugEntBaseInfoId() {
        return drugEntBaseInfoId;
    }

    public void setDrugEntBaseInfoId(String drugEntBaseInfoId) {
        this.drugEntBaseInfoId = drugEntBaseInfoId;
    }

    public String getCodeLevel() {
        return codeLevel;
    }

    public void setCodeLevel(String codeLevel) {
        this.codeLevel = codeLevel;
    }

    public String getCodePrefix() {
        return codePrefix;
    }

    public void setCodePrefix(String codePrefix) {
        this.codePrefix = codePrefix;
    }

    public Double getCodeVersion() {
        return codeVersion;
    }

    public void setCodeVersion(Double codeVersion) {
        this.codeVersion = codeVersion;
    }

    public String getPkgRatio() {
        return pkgRatio;
    }

    public void setPkgRatio(String pkgRatio) {
        this.pkgRatio = pkgRatio;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }
}
