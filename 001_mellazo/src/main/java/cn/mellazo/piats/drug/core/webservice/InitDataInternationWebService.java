/*
 * Exposes four parameterless GET endpoints under /initDataInternationWebService that start data
 * initialisation; each returns void, so callers get no response body.
 */
package cn.mellazo.piats.drug.core.webservice;

import javax.ws.rs.GET;
import javax.ws.rs.Path;

@Path("/initDataInternationWebService")
public interface InitDataInternationWebService {

	@GET
	@Path("/initData")
	public void initData();
	
	@GET
	@Path("/initCodeProduceData")
	public void initCodeProduceData();
	
	@GET
	@Path("/initDrugEntBaseData")
	public void initDrugEntBaseData();
	
	@GET
	@Path("/initPuserEntBaseData")
	public void initPuserEntBaseData();
}
