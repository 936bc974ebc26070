package cn.mellazo.piats.drug.core.webservice;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * 单据验证webservice
 *
 */
@Path("/BillUploadErrWebService")
public interface BillUploadErrWebService {
	/**
	 * 根据企业id获取未正确处理的单据数量。
	 */
	@GET
	@Path("/getBillUploadErrByEntId")
	@Produces(MediaType.TEXT_PLAIN)
	public String getBillUploadErrByEntId(@QueryParam("entId") String entId);
	
	

}
