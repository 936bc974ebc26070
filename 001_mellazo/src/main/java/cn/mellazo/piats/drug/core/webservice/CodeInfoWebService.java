package cn.mellazo.piats.drug.core.webservice;

import cn.mellazo.piats.drug.core.dto.CodeInfoToClientDTO;
import cn.mellazo.piats.drug.core.dto.CodeInfoToClientListDTO;
import cn.mellazo.piats.drug.core.dto.PiatsCodeQueryResponseDTO;

import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

/**
 * 码信息查询webservice
 * <p>
 * 该类为发布成WEB服务的接口，提供码信息查询能力。
 * </p>
 * 
 */
@Path("/CodeInfoService")
public interface CodeInfoWebService {
	/**
	 * 获取多个码的信息
	 * @param code 码串
	 * @param splitChar 码串的分隔符
	 * @return 码信息列表
	 */
	@POST
	@Path("/getCodeInfoList")
	@Produces({"application/json;charset=UTF-8"})
	public CodeInfoToClientListDTO getCodeInfoList(@FormParam("code") String code,@FormParam("splitChar") String splitChar);
	
	/**
	 * 获取单个码的信息
	 * @param code 码
	 * @return 码信息
	 */
	@GET
	@Path("/getCodeInfo")
	@Produces({"application/json;charset=UTF-8"})
	public CodeInfoToClientDTO getCodeInfo(@QueryParam("code") String code);
	
	/**
	 * 查询追溯码信息
	 * @param entId
	 * @param cardNo
	 * @param piatsCodeList
	 */
	@GET
	@Path("/piatsCodeQuery")
	@Produces({"application/json;charset=UTF-8"})
	public PiatsCodeQueryResponseDTO piatsCodeQuery(@QueryParam("entId") String entId,@QueryParam("cardNo") String cardNo,@QueryParam("piatsCodeList") String piatsCodeList);
	
}
