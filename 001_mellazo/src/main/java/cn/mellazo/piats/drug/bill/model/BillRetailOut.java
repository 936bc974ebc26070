package cn.mellazo.piats.drug.bill.model;

/**
 * 零售单: a retail bill. fromUserId is the retail enterprise.
 */
public class BillRetailOut extends Bill {
}
