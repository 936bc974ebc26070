package cn.mellazo.ivrCode.service;

/**
 * Daily query counter per system (the WeChat query limit).
 */
public interface IIvrCodeService {

    /**
     * Returns the count of the day for the system, 0 when there is no record yet.
     */
    int findSearchCount(String date, String systemId);

    /**
     * 新建当前数据: creates the record of the day, counting one query.
     */
    void saveSearchCount(String date, String systemId);

    /**
     * Counts one more query while the count is below maxCount; returns the rows updated (0 = limit reached).
     */
    int updateSearchCount(String date, String systemId, int maxCount);
}
