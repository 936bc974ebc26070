/*
 * Holds an enterprise as a serializable bean: entId, refEntId and userName, each with a getter and
 * setter.
 */
package cn.mellazo.core.model;

import java.io.Serializable;

/**
 * An enterprise of the platform: its id, its reference id and its display name.
 */
public class PUserEntInfo implements Serializable {

    /**
     * Fixed explicitly, so Java serialization does not compute an id that changes whenever the
     * class changes.
     */
    private static final long serialVersionUID = 1L;

    private String entId;

    private String refEntId;

    private String userName;

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getRefEntId() {
        return refEntId;
    }

    public void setRefEntId(String refEntId) {
        this.refEntId = refEntId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
