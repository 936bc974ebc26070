/*
 * Declares a JAX-RS resource under /billWebService with two GET operations that take their inputs
 * from query parameters and answer in JSON. One looks up bills by code and enterprise. The other
 * returns one page of bill status records filtered by time range and status.
 */
package cn.mellazo.piats.drug.bill.webservice;

import cn.mellazo.piats.drug.bill.dto.BillStatusPage;
import cn.mellazo.piats.drug.bill.dto.PartBillInfoDTO;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

@Path("/billWebService")
public interface BillWebService {
    @GET
    @Path("/getBillsByCodeAndEnt")
    @Produces("application/json")
    public List<PartBillInfoDTO> getBillsByCodeAndEnt(@QueryParam("code") String code, @QueryParam("entId") String entId);

    /**
     * Every parameter arrives as a String, so parsing and defaults are left to the implementation.
     */
    @GET
    @Path("/getBillStatusPageByParam")
    @Produces("application/json")
    public BillStatusPage getBillStatusPageByParam(@QueryParam("startTime") String startTime, @QueryParam("endTime") String endTime,
            @QueryParam("billStatus") String billStatus, @QueryParam("entId") String entId, @QueryParam("indexPage") String indexPage,
            @QueryParam("perPageCount") String perPageCount,@QueryParam("count") String count);
}
