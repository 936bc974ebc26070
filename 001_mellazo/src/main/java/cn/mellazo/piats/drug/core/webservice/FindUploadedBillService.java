package cn.mellazo.piats.drug.core.webservice;

import cn.mellazo.piats.drug.core.dto.UploadBillDTO;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

/**
 * 查询已上传单据处理状态接口
 *
 */
@Path("/FindUploadedBillService")
public interface FindUploadedBillService {
	
	/**
	 * 获取已上传单据信息
	 * @param billSerialId 流水Id
	 * @param billType 单据类型
	 * @param processStatus 流程状态
	 * @return 单据信息
	 */
	@GET
	@Path("/findUploadedBill")
	@Produces({"application/json;charset=UTF-8"})
	public UploadBillDTO findUploadedBill(@QueryParam("billSerial") String billSerialId,@QueryParam("billType") Integer billType,@QueryParam("processStatus") String processStatus);

}
