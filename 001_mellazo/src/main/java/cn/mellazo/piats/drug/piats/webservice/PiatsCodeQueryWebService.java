/*
 * Declares three JSON GET endpoints under one path. Each takes a code as the piatsCode query
 * parameter and returns a response DTO whose header reports success or failure.
 */
package cn.mellazo.piats.drug.piats.webservice;

import cn.mellazo.piats.drug.piats.dto.PiatsCodeFlowResponseDTO;
import cn.mellazo.piats.drug.piats.dto.PiatsCodeQueryResponseDTO;
import cn.mellazo.piats.drug.piats.dto.PiatsCodeResponseDTO;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

/**
 * piats查询网络服务
 */
@Path("PiatsCodeQueryWebService")
public interface PiatsCodeQueryWebService {

	/**
	 * Returns the production records for the code.
	 */
	@GET
    @Path("/getPiatsCodeInfo")
    @Produces("application/json;charset=UTF-8")
    public PiatsCodeQueryResponseDTO getPiatsCodeInfo(@QueryParam("piatsCode") String piatsCode);
	
	/**
	 * Returns status, production records and flow records together.
	 */
	@GET
    @Path("/getPiatsCodeFlow")
    @Produces("application/json;charset=UTF-8")
    public PiatsCodeFlowResponseDTO getPiatsCodeFlow(@QueryParam("piatsCode") String piatsCode);
	
	/**
	 * Returns the code relation data that the query service builds.
	 */
	@GET
    @Path("/getCodeRelation")
    @Produces("application/json;charset=UTF-8")
    public PiatsCodeResponseDTO getCodeRelation(@QueryParam("piatsCode") String piatsCode);
	
}
