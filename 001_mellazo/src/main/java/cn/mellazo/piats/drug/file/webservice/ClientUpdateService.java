/*
 * Declares the JAX-RS client-update endpoints under /ClientUpdateService. A GET returns the update
 * description as JSON, and a form POST streams a file as octet-stream.
 */
package cn.mellazo.piats.drug.file.webservice;

import cn.mellazo.piats.drug.file.dto.UpdateInfoDTO;

import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

@Path("/ClientUpdateService")
public interface ClientUpdateService {

	@GET
	@Path("/getUpdateInfo")
	@Produces({"application/json"})
	public UpdateInfoDTO  getUpdateInfo(@QueryParam("softType") String softType , @QueryParam("softVersion") String softVersion);

	/**
	 * fileLength is the number of bytes the client already holds, and the implementation resumes
	 * from that offset.
	 */
	@POST
	@Path("/downloadUpdateFile")
	@Produces("application/octet-stream")
	public Response downloadUpdateFile(
			@FormParam("filePaths") String filePaths,
			@FormParam("fileName") String fileName,
			@FormParam("fileLength") long fileLength);

}
