package cn.mellazo.piats.drug.core.service;

import cn.mellazo.piats.drug.core.dto.AboutUserInfoDTO;

/**
 * Single-sign-on user info.
 */
public interface PlatformValidateService {

    /**
     * 得到用户单点登录相关的信息, or null for an unknown user.
     */
    AboutUserInfoDTO Validate(String userId);
}
