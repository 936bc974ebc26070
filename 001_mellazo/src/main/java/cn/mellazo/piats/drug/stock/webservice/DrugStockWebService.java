package cn.mellazo.piats.drug.stock.webservice;

import cn.mellazo.piats.drug.stock.dto.DrugStockEntResponseDTO;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * <p>DrugStockWebService</p>
 * 描述: 药品库存查询
 *
 */
@Path("drugStockWebService")
public interface DrugStockWebService {

    /**
     * 根据提供的条件，查询药品库存种类相关的企业信息
     *
     * @param physicName 通用名称
     * @param produceEntName 生产厂家
     * @return
     */
    @GET
    @Path( "/findStockEntList")
    @Produces(MediaType. APPLICATION_JSON + ";charset=UTF-8")
    public DrugStockEntResponseDTO findStockEntList(@QueryParam("physicName") String physicName , @QueryParam("produceEntName") String produceEntName);
}
