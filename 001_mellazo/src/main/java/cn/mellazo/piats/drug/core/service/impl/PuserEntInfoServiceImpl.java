/*
 * Caches enterprise rows in two concurrent maps, one keyed by enterprise id and one by reference
 * id, both pointing at the same objects. A lookup tries its map first, then queries the table and
 * files any row it finds in both maps through put. fillCache loads every row the same way.
 * delCachePuserEntInfoByRefEntIdAndEntId evicts matching objects from both maps, so later lookups
 * read the table again.
 */
package cn.mellazo.piats.drug.core.service.impl;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.core.model.PUserEntInfo;
import cn.mellazo.piats.drug.core.service.PuserEntInfoService;

/**
 * 用户信息: the enterprises of the P_USER_ENT_INFO table, kept in a cache once read.
 */
public class PuserEntInfoServiceImpl extends JdbcDaoSupport implements PuserEntInfoService {

    /**
     * Only these three columns are selected, so every other PUserEntInfo property stays unset on
     * cached objects.
     */
    private static final String SELECT = "SELECT ENT_ID, REF_ENT_ID, USER_NAME FROM P_USER_ENT_INFO";

    private final Map<String, PUserEntInfo> byEntId = new ConcurrentHashMap<String, PUserEntInfo>();

    /**
     * Holds only the rows whose REF_ENT_ID is not null.
     */
    private final Map<String, PUserEntInfo> byRefEntId = new ConcurrentHashMap<String, PUserEntInfo>();

    public PUserEntInfo getPuserEntInfoByEntId(String entId) {
        return find(byEntId, entId, " WHERE ENT_ID = ?");
    }

    public PUserEntInfo getPuserEntInfoByRefEntId(String refEntId) {
        return find(byRefEntId, refEntId, " WHERE REF_ENT_ID = ?");
    }

    /**
     * Drops the enterprises of the reference id and of the enterprise id from the cache, so that
     * the next read sees the table again.
     */
    public void delCachePuserEntInfoByRefEntIdAndEntId(String refEntId, String entId) {
        // Both maps are scanned rather than looked up by key, because an object may sit under a
        // key other than the argument. For refEntId "R1" and entId "E2", an object with entId "E2"
        // and refEntId "R9" is removed from byEntId under "E2" and from byRefEntId under "R9".
        // ConcurrentHashMap iterators allow this removal during iteration.
        for (Map<String, PUserEntInfo> cache : new Map[] { byEntId, byRefEntId }) {
            for (Map.Entry<String, PUserEntInfo> entry : cache.entrySet()) {
                PUserEntInfo info = entry.getValue();
                // A null argument matches nothing: equal returns false for a null cached value,
                // and String.equals(null) is false.
                if (equal(info.getEntId(), entId) || equal(info.getRefEntId(), refEntId)) {
                    cache.remove(entry.getKey());
                }
            }
        }
    }

    /**
     * Puts every enterprise of the table into the cache.
     */
    public void fillCache() {
        for (PUserEntInfo info : getJdbcTemplate().query(SELECT, new BeanPropertyRowMapper<PUserEntInfo>(PUserEntInfo.class))) {
            put(info);
        }
    }

    private PUserEntInfo find(Map<String, PUserEntInfo> cache, String key, String where) {
        if (key == null) {
            return null;
        }
        PUserEntInfo info = cache.get(key);
        if (info == null) {
            List<PUserEntInfo> rows = getJdbcTemplate().query(SELECT + where,
                    new BeanPropertyRowMapper<PUserEntInfo>(PUserEntInfo.class), key);
            if (rows.isEmpty()) {
                // Misses are not cached, so an unknown key queries the table on every call.
                return null;
            }
            info = rows.get(0);
            // A row found by reference id is also filed under its enterprise id, and the reverse.
            put(info);
        }
        return info;
    }

    private void put(PUserEntInfo info) {
        byEntId.put(info.getEntId(), info);
        if (info.getRefEntId() != null) {
            byRefEntId.put(info.getRefEntId(), info);
        }
    }

    private static boolean equal(String a, String b) {
        return a != null && a.equals(b);
    }
}
