package cn.mellazo.piats.drug.core.webservice;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * 获取当前用户信息接口
 * 
 */
@Path("/LogCurrUserWebService")
public interface LogCurrUserWebService {
	
	/**
	 * 验证当前登入用户状态
	 * @param TGTauthcode
	 */
	@GET
	@Path("/validateStatus")
	@Produces(MediaType.TEXT_PLAIN)
	public String validateStatus(@QueryParam("TGT")String TGTauthcode);

}
