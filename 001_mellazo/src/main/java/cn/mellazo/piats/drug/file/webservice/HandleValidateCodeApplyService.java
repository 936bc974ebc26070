/*
 * Declares one JAX-RS GET endpoint that processes a code application by its id and answers with a
 * JSON-typed string.
 */
package cn.mellazo.piats.drug.file.webservice;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

/**
 * 处理验证码申请单接口
 *
 */
@Path("/HandleValidateCodeApplyService")
public interface HandleValidateCodeApplyService {
	@GET
	@Path("/handleValidateCodeApply")
	@Produces("application/json;charset=UTF-8")
	public String handleValidateCodeApply(
			@QueryParam("codeApplyId") String codeApplyId);
}
