/*
 * JAX-RS contract that serves one SysPrivPagefun as JSON from a GET request carrying a user id and
 * subsystem flag.
 */
package cn.mellazo.privilege.service;

import cn.mellazo.privilege.model.SysPrivPagefun;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@Path("/SysPrivPagefuncService")
public interface ISysPrivPagefuncServiceRest {

	/**
	 * Query parameters missing from the request reach the implementation as null Strings.
	 */
	@GET
	@Path("/getMenuTree")
	@Produces({MediaType.APPLICATION_JSON})
	SysPrivPagefun getMenuTree(@QueryParam("userId") String userId,
								 @QueryParam("subSysFlag") String subSysFlag);
}
