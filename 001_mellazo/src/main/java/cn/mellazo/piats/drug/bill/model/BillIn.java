package cn.mellazo.piats.drug.bill.model;

/**
 * 入库单: an inbound bill. toUserId is the receiving (签收) enterprise.
 */
public class BillIn extends Bill {
}
