package cn.mellazo.piats.drug.core.service;

/**
 * 验证当前登入用户状态: the status of a sign-in ticket (TGT).
 */
public interface TgtDetectionService {

    /**
     * The status of the ticket.
     */
    String getTGTStatus(String tgt);
}
