package cn.mellazo.piats.drug.core.dao;

import java.util.Date;

/**
 * Common data of the database.
 */
public interface CommonInfoDAO {

    /**
     * 获取服务器当前时间: the database's current time.
     */
    Date getDate();
}
