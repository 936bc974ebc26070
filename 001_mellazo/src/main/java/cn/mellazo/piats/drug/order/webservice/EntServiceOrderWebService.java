/*
 * Declares a JAX-RS resource mounted at entServiceOrderWebService whose one GET operation takes no
 * parameters and returns the caller's service orders as a JSON list in UTF-8.
 */
package cn.mellazo.piats.drug.order.webservice;

import cn.mellazo.piats.drug.order.dto.EntServiceOrderDTO;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("entServiceOrderWebService")
public interface EntServiceOrderWebService {
    @GET
    @Path("/findServiceOrderByEntId")
    @Produces(MediaType.APPLICATION_JSON + ";charset=UTF-8")
    List<EntServiceOrderDTO> findServiceOrderByEntId();
}
