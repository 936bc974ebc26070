package cn.mellazo.piats.drug.piats.service;

/**
 * Child codes.
 */
public interface PiatsChildsService {

    /**
     * 查询产品码的子码, as text.
     */
    String findChildCodes(String productCode);
}
