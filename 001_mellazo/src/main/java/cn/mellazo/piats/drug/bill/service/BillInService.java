package cn.mellazo.piats.drug.bill.service;

/**
 * 入库单接口: inbound bills.
 */
public interface BillInService {
}
