package cn.mellazo.piats.drug.ssointegration.webservice;

import cn.mellazo.piats.drug.core.dto.StartStatusDTO;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * 档案管理-单点登录功能-远程接口-软件部署信息
 * 
 * 
 */
@Path("/entClientWebService")
public interface EntClientDeployCfgService {

  /**
   * 选择保存接口
   * 
   * @param isManyClient 是否多机0：单机，1：多机，2：取消
   * @param ipAddres 本机IP
   * @return
   */
  @GET
  @Path("/saveEntClient")
  @Produces("text/plain")
  public String saveEntClient(@QueryParam(value = "isManyClient") String isManyClient, @QueryParam(value = "ipAddres") String ipAddres);

  /**
   * @param ips 多机情况下多台机器的IP地址组合，使用","分隔
   * @return 返回结果
   * 
   *  "noStartMac": "成功启用的机器名称", 
   *  "noValidDate": "已过有效期的机器名称", 
   *  "noValidLocalIpAddress":"[登录用户]IP地址非法的机器名称", 
   *  "noLoginor": "已经存在登录用户的机器名称",
   *  "noMarchIpAddres": "位超过允许范围的机器名称(不建议使用,不是真实的IP)"
   *  
   */
  @GET
  @Path("/getStartStatus")
  @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
  StartStatusDTO getStartStatus(@QueryParam(value = "ips") String ips);

}
