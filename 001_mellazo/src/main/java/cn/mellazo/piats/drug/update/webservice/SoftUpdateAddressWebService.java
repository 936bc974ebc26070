package cn.mellazo.piats.drug.update.webservice;

import cn.mellazo.piats.drug.update.dto.SoftUpdateAddressDTO;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * 
 * <p>软件升级下载地址列表查询</p>
 *  软件升级下载地址列表查询
 *  
 */
@Path("softUpdateAddressWebService")
public interface SoftUpdateAddressWebService {
  /**
   * <p>根据软件类型查询其有效软件下载地址列表</p>
   *  根据软件类型查询其有效软件下载地址列表
   * @param softType
   * @param updatePkgName
   * @return
   */
  @GET
  @Path("/findSoftUpdateAddressByType")
  @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
  List<SoftUpdateAddressDTO> findSoftUpdateAddressByType(@QueryParam("softType") String softType,@QueryParam("updatePkgName") String updatePkgName);

}
