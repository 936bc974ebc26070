package cn.mellazo.piats.drug.stock.service;

import cn.mellazo.piats.drug.stock.dto.StockEntInfo;
import java.util.List;

/**
 * Drug stock.
 */
public interface DrugStockService {

    /**
     * The enterprises holding stock of drugs of the generic name and producer (either may be null).
     */
    List<StockEntInfo> findStockEntList(String physicName, String produceEntName);
}
