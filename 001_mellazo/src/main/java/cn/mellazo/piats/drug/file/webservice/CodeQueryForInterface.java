/*
 * Declares code-query endpoints under /code, each a GET that takes query parameters and returns
 * the response body as a String in its declared media type.
 */
package cn.mellazo.piats.drug.file.webservice;

import java.text.ParseException;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;

/**
 * 接口查询的接口
 *
 */
@Path("/code")
public interface CodeQueryForInterface {

	@GET
	@Path("/codeQuery")
	@Produces("text/xml;charset=UTF-8")
	public String codeQuery(@QueryParam("phone")String phone,
			@QueryParam("fromChannel")String fromChannel,
			@QueryParam("code")String code, @QueryParam("searchthrough")String searchthrough, @QueryParam("systemId")String systemId,
			@QueryParam("dummy")String dummy, @Context HttpServletRequest request);

	@GET
	@Path("/codeQueryIVR")
	@Produces("text/html;charset=UTF-8")
	public String codeQueryIVR(@QueryParam("phone")String phone,
			@QueryParam("fromChannel")String fromChannel,
			@QueryParam("code")String code, @QueryParam("searchthrough")String searchthrough, @QueryParam("systemId")String systemId,
			@QueryParam("dummy")String dummy, @Context HttpServletRequest request);

	/**
	 * Reached at /codeQueryWeChat, although the Java method is named codeQueryWeiXin. It takes
	 * only the code and the request.
	 */
	@GET
	@Path("/codeQueryWeChat")
	@Produces("text/xml;charset=UTF-8")
	public String codeQueryWeiXin(@QueryParam("code")String code, @Context HttpServletRequest request);

	@GET
	@Path("/ivrCheckIn")
	@Produces("application/text;charset=UTF-8")
	public String ivrCheckIn(@QueryParam("phone")String phone,
			@QueryParam("code")String code,
			@QueryParam("systemId")String systemId);
	
	@GET
	@Path("/ivrCheckOut")
	@Produces("application/text;charset=UTF-8")
	public String ivrCheckOut(@QueryParam("phone")String phone,
			@QueryParam("code")String code,
			@QueryParam("systemId")String systemId, @QueryParam("destinationcode")String destinationcode);
	
	/**
	 * Has no HTTP method or path annotation, so JAX-RS does not expose it as an endpoint. The same
	 * holds for getLastEntNameAndDo.
	 */
	public String[] getLastEntName(String code);
		
	public String[] getLastEntNameAndDo(String code) throws ParseException;
}
