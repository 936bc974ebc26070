/*
 * Holds the signed-in user as a serializable bean. Which of the two organisation ids applies
 * depends on prarentOrgType.
 */
package cn.mellazo.core.model.bo;

import java.io.Serializable;

/**
 * The signed-in user, kept in the HTTP session under "curuserinfo". prarentOrgType is "1" for a
 * regulator organisation (userGovInfoId) and "2" for an enterprise (userEntInfoId).
 */
public class UserInfo implements Serializable {

    /**
     * Fixed explicitly, so the serialized form in the session does not get a new computed id each
     * time the class changes.
     */
    private static final long serialVersionUID = 1L;

    private String userPersonInfoId;

    /**
     * A String, so it must be compared as "1" or "2" text, not as a number.
     */
    private String prarentOrgType;

    /**
     * Applies when prarentOrgType is "2"; userGovInfoId applies when it is "1".
     */
    private String userEntInfoId;

    private String userGovInfoId;

    public String getUserPersonInfoId() {
        return userPersonInfoId;
    }

    public void setUserPersonInfoId(String userPersonInfoId) {
        this.userPersonInfoId = userPersonInfoId;
    }

    public String getPrarentOrgType() {
        return prarentOrgType;
    }

    public void setPrarentOrgType(String prarentOrgType) {
        this.prarentOrgType = prarentOrgType;
    }

    public String getUserEntInfoId() {
        return userEntInfoId;
    }

    public void setUserEntInfoId(String userEntInfoId) {
        this.userEntInfoId = userEntInfoId;
    }

    public String getUserGovInfoId() {
        return userGovInfoId;
    }

    public void setUserGovInfoId(String userGovInfoId) {
        this.userGovInfoId = userGovInfoId;
    }
}
