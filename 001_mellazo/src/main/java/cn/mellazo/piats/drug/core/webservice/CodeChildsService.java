/*
 * Declares a GET endpoint at /CodeChildsService/findChildCodes that takes a productCode query
 * parameter and returns that product code's child codes as plain text.
 */
package cn.mellazo.piats.drug.core.webservice;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@Path("/CodeChildsService")
public interface CodeChildsService {
	/**
	 * 查询产品码的子码
	 * @param productCode 产品码
	 */
	@GET
	@Path("/findChildCodes")
	@Produces(MediaType.TEXT_PLAIN)
	public String findChildCodes(@QueryParam("productCode")String productCode);
}
