package cn.mellazo.piats.drug.core.webservice;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * 数据服务接口
 * <p>
 * 该类为发布成WEB服务的接口，提供数据访问服务能力。
 * </p>
 * 
 */
@Path("/CommonInfoService")
public interface CommonInfoService {
	
	/**
	 * 获取系统当前日期
	 */
	@GET
	@Path("/getDate")
	@Produces(MediaType.TEXT_PLAIN)
	public String getDate();
	
	/**
	 * 获取当前系统下所有字典信息，以json形式返回信息
	 */
	@GET
	@Path("/getAllDicInfo")
	@Produces("text/json")
	public String getAllDicInfo();
	
	/**
	 * 删除Cache中的企业信息，以json形式返回信息
	 */
	@GET
	@Path("/delCacheEntInfo")
	@Produces("text/json")
	public String delCachePuserEntInfoById(@QueryParam("refEntId")String refEntId,@QueryParam("entId")String entId);

}
