package cn.mellazo.piats.drug.bill.dao;

/**
 * 零售单DAO: the retail outbound bills.
 */
public interface BillRetailOutDAO {
}
