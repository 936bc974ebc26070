package cn.mellazo.piats.drug.core.service;

/**
 * 初始化数据service: loads the caches the services read from.
 */
public interface FillDateService {

    /**
     * Loads all three caches.
     */
    void fillData();

    /**
     * Loads the production records.
     */
    void fillCodeProduceData();

    /**
     * Loads the drug enterprise records.
     */
    void fillDrugEntBaseData();

    /**
     * Loads the enterprises.
     */
    void fillPuserEntBaseData();
}
