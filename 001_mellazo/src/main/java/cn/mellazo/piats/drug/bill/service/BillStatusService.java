package cn.mellazo.piats.drug.bill.service;

import cn.mellazo.piats.drug.bill.dto.BillStatusPage;
import cn.mellazo.piats.drug.bill.dto.BillStatusParam;

/**
 * Bill status pages.
 */
public interface BillStatusService {

    /**
     * The page of bills that match the filter.
     */
    BillStatusPage getBillStatusPageByParam(BillStatusParam param);
}
