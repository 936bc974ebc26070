/*
 * Web-service entry points for client deployment settings. Both methods read the signed-in user
 * from the "curuserinfo" session attribute and hand the work to the injected
 * SoftEntClientDeployInfoService. They pick the entity ID by the same rule, so the setter must be
 * called before any request is served.
 */
package cn.mellazo.piats.drug.ssointegration.webservice.impl;

import cn.mellazo.core.model.bo.UserInfo;
import cn.mellazo.framework.core.web.util.SessionHolder;
import cn.mellazo.piats.drug.core.dto.SoftEntClientDeployInfoDTO;
import cn.mellazo.piats.drug.core.dto.StartStatusDTO;
import cn.mellazo.piats.drug.core.service.SoftEntClientDeployInfoService;
import cn.mellazo.piats.drug.ssointegration.webservice.EntClientDeployCfgService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpSession;

public class EntClientDeployCfgServiceImpl implements EntClientDeployCfgService {
  /**
   * Deploy-info service that does the saving and the start-status lookup; it is set through the
   * setter and read only through the getter.
   */
  SoftEntClientDeployInfoService softEntClientDeployInfoService;

  public SoftEntClientDeployInfoService getSoftEntClientDeployInfoService() {
    return softEntClientDeployInfoService;
  }

  public void setSoftEntClientDeployInfoService(SoftEntClientDeployInfoService softEntClientDeployInfoService) {
    this.softEntClientDeployInfoService = softEntClientDeployInfoService;
  }

  /**
   * Builds the deploy record and returns the deploy service's result string. A null or empty
   * isManyClient sends null to that service; without a signed-in user the record has no entId.
   */
  @Override
  public String saveEntClient(String isManyClient, String ipAddres) {
    SoftEntClientDeployInfoDTO dto = null;
    if (isManyClient != null && !"".equals(isManyClient)) {
      HttpSession session = SessionHolder.getSession();
      dto = new SoftEntClientDeployInfoDTO();
      // The creator and modifier codes also come from the session user, so without one crtIcCode
      // and modIcCode stay unset as well.
      if (session != null && session.getAttribute("curuserinfo") != null) {
        UserInfo userinfo = (UserInfo) session.getAttribute("curuserinfo");
        // Parent org type "1" takes the gov-info ID as entId; any other type takes the ent-info
        // ID.
        if (userinfo.getPrarentOrgType().equals("1")) {
          dto.setEntId(userinfo.getUserGovInfoId());
        }
        else {
          dto.setEntId(userinfo.getUserEntInfoId());
        }
        dto.setCrtIcCode(userinfo.getUserPersonInfoId());
        dto.setModIcCode(userinfo.getUserPersonInfoId());
      }
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      // Value "0" stores the loopback address and ignores ipAddres, and "1" stores ipAddres as
      // given. Any other value, such as "2", leaves the IP unset.
      if (isManyClient != null && isManyClient.equals("0")) {
        dto.setIpAddres("127.0.0.1");
      }
      else if (isManyClient != null && isManyClient.equals("1")) {
        dto.setIpAddres(ipAddres);
      }
      // This runs after the IP choice, so a non-numeric value like "x" throws
      // NumberFormatException here and nothing is saved.
      dto.setIsManyClient(Integer.parseInt(isManyClient));
      dto.setStatus("1");
      dto.setFileVersion(new Double(1.0));
      try {
        // Formatting to yyyy-MM-dd and parsing back drops the time, so both dates hold midnight of
        // the current day in the default time zone.
        dto.setCrtDate(sdf.parse(sdf.format(new Date())));
        dto.setModDate(sdf.parse(sdf.format(new Date())));
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    return this.getSoftEntClientDeployInfoService().saveSoftEntClientDeployInfo(dto);

  }

  /**
   * entId is picked from the session user by the same rule as in saveEntClient. The session ID
   * also goes to the service, null without a session.
   */
  @Override
  public StartStatusDTO getStartStatus(String ips) {
    HttpSession session = SessionHolder.getSession();
    // Stays empty, not null, when there is no session user.
    String entId = "";
    // The session ID is taken even when the session has no user in it.
    String sessionId = session == null ? null : session.getId();
    if (session != null && session.getAttribute("curuserinfo") != null) {
      UserInfo userinfo = (UserInfo) session.getAttribute("curuserinfo");
      if ("1".equals(userinfo.getPrarentOrgType())) {
        entId = userinfo.getUserGovInfoId();
      }
      else {
        entId = userinfo.getUserEntInfoId();
      }
    }
    StartStatusDTO dto = this.getSoftEntClientDeployInfoService().getStartStatus(ips, entId, sessionId);
    return dto;
  }
}
