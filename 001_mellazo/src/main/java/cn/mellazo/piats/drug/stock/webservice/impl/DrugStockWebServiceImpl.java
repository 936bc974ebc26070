/*
 * Answers the stock-enterprise query by passing both filters straight to the injected
 * DrugStockService and wrapping the list it returns in a response DTO.
 */
package cn.mellazo.piats.drug.stock.webservice.impl;

import cn.mellazo.framework.dto.RestResponseHeaderDTO;
import cn.mellazo.piats.drug.stock.dto.DrugStockEntResponseDTO;
import cn.mellazo.piats.drug.stock.dto.StockEntInfo;
import cn.mellazo.piats.drug.stock.service.DrugStockService;
import cn.mellazo.piats.drug.stock.webservice.DrugStockWebService;

import java.util.List;

public class DrugStockWebServiceImpl implements DrugStockWebService {

    private DrugStockService drugStockService;

    public void setDrugStockService(DrugStockService drugStockService) {
        this.drugStockService = drugStockService;
    }

    @Override
    public DrugStockEntResponseDTO findStockEntList(String physicName, String produceEntName) {
        List<StockEntInfo> list = drugStockService.findStockEntList(physicName, produceEntName);
        DrugStockEntResponseDTO response = new DrugStockEntResponseDTO();
        RestResponseHeaderDTO header = new RestResponseHeaderDTO();
        // The success flag "1" is set on every call, whether the list is empty or not. An
        // exception from the service reaches the caller instead of producing a failure header.
        header.setSuccessFlag("1");
        response.setHeader(header);
        response.setResponseBody(list);
        return response;
    }
}
