/*
 * Defines the JSON GET endpoint that takes a code as the piatsCode query parameter and returns its
 * status, production records and flow records.
 */
package cn.mellazo.piats.drug.piats.webservice;

import cn.mellazo.piats.drug.piats.dto.PiatsCodeFlowInfoDTO;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("piatsCodeFlowWebService")
public interface PiatsCodeFlowWebService {
	@GET
    @Path("/getPiatsCodeFlowInfo")
    @Produces("application/json;charset=UTF-8")
	public PiatsCodeFlowInfoDTO getPiatsCodeFlowInfo(@QueryParam("piatsCode") String piatsCode);
}
