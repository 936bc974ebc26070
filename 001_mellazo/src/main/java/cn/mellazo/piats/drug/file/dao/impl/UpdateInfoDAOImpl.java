package cn.mellazo.piats.drug.file.dao.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.piats.drug.file.dao.UpdateInfoDAO;

/**
 * 客户端升级 metadata: SOFT_VERSION, SOFT_FILE and SOFT_UPDATE_PACKAGE.
 */
public class UpdateInfoDAOImpl extends JdbcDaoSupport implements UpdateInfoDAO {

    /**
     * The files of the newest version (STATUS "1") and of the given version, with the status of
     * their version.
     */
    public List<Map<String, String>> queryFileList(String softType, String softVersion) {
        List<Map<String, String>> files = new ArrayList<Map<String, String>>();
        for (Map<String, Object> row : getJdbcTemplate().queryForList(
                "SELECT V.STATUS, F.FILE_NAME, F.SAVE_PATH, F.STEUP_PATH, F.CODE FROM SOFT_FILE F"
                        + " JOIN SOFT_VERSION V ON V.SOFT_TYPE = F.SOFT_TYPE AND V.VERSION = F.VERSION"
                        + " WHERE F.SOFT_TYPE = ? AND (V.STATUS = '1' OR V.VERSION = ?) ORDER BY F.FILE_NAME", softType, softVersion)) {
            files.add(text(row));
        }
        return files;
    }

    /**
     * The newest version's row and the given version's row (one row when they are the same).
     */
    public List<Map<String, Object>> queryInfo(String softType, String softVersion) {
        return getJdbcTemplate().queryForList("SELECT VERSION, STATUS, FOUPDATE FROM SOFT_VERSION"
                + " WHERE SOFT_TYPE = ? AND (STATUS = '1' OR VERSION = ?)", softType, softVersion);
    }

    /**
     * NAME and CODE of the package from currentVersion to newestVersion; empty when there is none.
     */
    public Map<String, String> queryUpdatePackageInfo(String newestVersion, String currentVersion, String softType) {
        for (Map<String, Object> row : getJdbcTemplate().queryForList("SELECT NAME, CODE FROM SOFT_UPDATE_PACKAGE"
                + " WHERE SOFT_TYPE = ? AND FROM_VERSION = ? AND TO_VERSION = ?", softType, currentVersion, newestVersion)) {
            return text(row);
        }
        return new HashMap<String, String>();
    }

    private static Map<String, String> text(Map<String, Object> row) {
        Map<String, String> map = new HashMap<String, String>();
        for (Map.Entry<String, Object> entry : row.entrySet()) {
            map.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().toString());
        }
        return map;
    }
}
