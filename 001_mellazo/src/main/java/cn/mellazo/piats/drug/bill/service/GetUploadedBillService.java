package cn.mellazo.piats.drug.bill.service;

import cn.mellazo.piats.drug.core.dto.UploadBillDTO;

/**
 * Uploaded bills.
 */
public interface GetUploadedBillService {

    /**
     * 获取已上传单据信息: an uploaded bill of the enterprise or regulator, by serial, type and processing status.
     */
    UploadBillDTO getUploadedBillInfo(String entId, String billSerial, Integer billType, String processStatus);
}
