package cn.mellazo.piats.drug.bill.dao;

/**
 * Uploaded bills that were not processed correctly.
 */
public interface BillUploadErrDAO {

    /**
     * 根据企业id获取未正确处理的单据数量
     */
    Long getCountByEntId(String entId);
}
