/*
 * Reports startup state, namely first start, cluster mode, an address, server and client start
 * flags and an error text, as an XML root element bound field by field.
 */
package cn.mellazo.piats.drug.core.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class StartStatusDTO
{
    /**
     * The is... fields are strings rather than booleans, so a caller must compare their text and
     * treat null as unset.
     */
    private String isFirstStart;

    private String isCluster;

    private String ipAddres;

    private String isStartServer;

    private String isStartClient;

    /**
     * startErr holds error text as a plain string; this class does not tie it to the flags.
     */
    private String startErr;

    public String getIsFirstStart() {
        return isFirstStart;
    }

    public void setIsFirstStart(String isFirstStart) {
        this.isFirstStart = isFirstStart;
    }

    public String getIsCluster() {
        return isCluster;
    }

    public void setIsCluster(String isCluster) {
        this.isCluster = isCluster;
    }

    public String getIpAddres() {
        return ipAddres;
    }

    public void setIpAddres(String ipAddres) {
        this.ipAddres = ipAddres;
    }

    public String getIsStartServer() {
        return isStartServer;
    }

    public void setIsStartServer(String isStartServer) {
        this.isStartServer = isStartServer;
    }

    public String getIsStartClient() {
        return isStartClient;
    }

    public void setIsStartClient(String isStartClient) {
        this.isStartClient = isStartClient;
    }

    public String getStartErr() {
        return startErr;
    }

    public void setStartErr(String startErr) {
        this.startErr = startErr;
    }

    
}
