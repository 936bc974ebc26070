/*
 * REST endpoint that returns single sign-on details for the session user. It passes the user's
 * person ID to the injected PlatformValidateService, whose setter must run before any request.
 */
package cn.mellazo.piats.drug.ssointegration.webservice.impl;

import cn.mellazo.core.model.bo.UserInfo;
import cn.mellazo.framework.core.web.util.SessionHolder;
import cn.mellazo.piats.drug.core.dto.AboutUserInfoDTO;
import cn.mellazo.piats.drug.core.service.PlatformValidateService;
import cn.mellazo.piats.drug.ssointegration.webservice.PlatformApproveService;

import javax.servlet.http.HttpSession;

public class PlatformApproveServiceImpl implements PlatformApproveService {

  PlatformValidateService platformValidateService;

  public PlatformValidateService getPlatformValidateService() {
    return platformValidateService;
  }

  public void setPlatformValidateService(PlatformValidateService platformValidateService) {
    this.platformValidateService = platformValidateService;
  }

  /**
   * Looks up single sign-on info for the session user's person ID. With no session, or no user in
   * it, the lookup runs with an empty ID.
   */
  @Override
  public AboutUserInfoDTO getAboutUserInfo() {
    String userId = "";
    HttpSession session = SessionHolder.getSession();
    if (session != null && session.getAttribute("curuserinfo") != null) {
      UserInfo userinfo = (UserInfo) session.getAttribute("curuserinfo");
      userId = userinfo.getUserPersonInfoId();
    }
    // The service gets the same userId that is then stamped on the result as curUserId. A null
    // result is returned as it is, without stamping.
    AboutUserInfoDTO dto = this.getPlatformValidateService().Validate(userId);
    if(dto!=null){
      dto.setCurUserId(userId);
    }
    return dto;
  }

}
