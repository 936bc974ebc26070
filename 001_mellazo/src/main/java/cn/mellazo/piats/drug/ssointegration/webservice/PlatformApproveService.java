package cn.mellazo.piats.drug.ssointegration.webservice;

import cn.mellazo.piats.drug.core.dto.AboutUserInfoDTO;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * 系统认证-远程接口
 * 
 * 
 */
@Path("/platformApprove")
public interface PlatformApproveService {

  /**
   * 得到用户单点登录相关的信息
   * 
   * @return
   */
  @GET
  @Path("/getAboutUserInfo")
  @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
  public AboutUserInfoDTO getAboutUserInfo();

}
