package cn.mellazo.piats.drug.core.service;

import cn.mellazo.core.model.PUserEntInfo;

/**
 * 用户信息接口: the enterprises, read through a cache.
 */
public interface PuserEntInfoService {

    /**
     * The enterprise of the id, or null.
     */
    PUserEntInfo getPuserEntInfoByEntId(String entId);

    /**
     * The enterprise of the reference id, or null.
     */
    PUserEntInfo getPuserEntInfoByRefEntId(String refEntId);

    /**
     * 按参照码和当前经营码清除用户缓存信息
     */
    void delCachePuserEntInfoByRefEntIdAndEntId(String refEntId, String entId);
}
