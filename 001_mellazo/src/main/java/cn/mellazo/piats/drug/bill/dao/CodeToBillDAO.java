package cn.mellazo.piats.drug.bill.dao;

/**
 * 关联物理关系码接口: the links between codes and bills.
 */
public interface CodeToBillDAO {
}
