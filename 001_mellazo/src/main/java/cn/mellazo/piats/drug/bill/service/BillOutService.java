package cn.mellazo.piats.drug.bill.service;

/**
 * 出库单接口: outbound bills.
 */
public interface BillOutService {
}
