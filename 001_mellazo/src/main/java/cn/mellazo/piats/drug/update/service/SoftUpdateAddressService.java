package cn.mellazo.piats.drug.update.service;

import cn.mellazo.piats.drug.update.model.SoftUpdateAddress;
import java.util.List;

/**
 * Software update download sites.
 */
public interface SoftUpdateAddressService {

    /**
     * 根据软件类型查询其有效软件下载地址列表, never null.
     */
    List<SoftUpdateAddress> findSoftUpdateAddressByType(String softType, String updatePkgName);
}
