package cn.mellazo.piats.drug.file.dao;

import java.util.List;
import java.util.Map;

/**
 * 客户端升级: client update metadata.
 */
public interface UpdateInfoDAO {

    /**
     * The files of the version (STATUS, FILE_NAME, SAVE_PATH, STEUP_PATH, CODE).
     */
    List<Map<String,String>> queryFileList(String softType, String softVersion);

    /**
     * The newest version row (STATUS "1") and the row of the version (VERSION, STATUS, FOUPDATE).
     */
    List<Map<String,Object>> queryInfo(String softType, String softVersion);

    /**
     * 获取当前版本到最新版本的距离信息: the package (NAME, CODE) from the current version to the newest.
     */
    Map<String,String> queryUpdatePackageInfo(String newestVersion, String currentVersion, String softType);
}
