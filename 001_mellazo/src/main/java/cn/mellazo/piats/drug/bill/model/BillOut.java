package cn.mellazo.piats.drug.bill.model;

/**
 * 出库单: an outbound bill. toUserId is the destination, fromUserId the seller.
 */
public class BillOut extends Bill {
}
