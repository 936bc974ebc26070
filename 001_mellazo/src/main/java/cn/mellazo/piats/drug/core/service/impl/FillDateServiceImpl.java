/*
 * Triggers the preload of three service caches. fillData runs them in a fixed order: enterprises,
 * then drugs, then code production records. Each fill method can also be called on its own.
 */
package cn.mellazo.piats.drug.core.service.impl;

import cn.mellazo.piats.drug.core.service.FillDateService;

/**
 * 初始化数据: loads the production records, the drugs and the enterprises into the caches of the
 * services that read them.
 */
public class FillDateServiceImpl implements FillDateService {

    private CodeStatusServiceImpl codeStatusService;

    private DrugEntBaseInfoServiceImpl drugEntBaseInfoService;

    private PuserEntInfoServiceImpl puserEntInfoService;

    public void setCodeStatusService(CodeStatusServiceImpl codeStatusService) {
        this.codeStatusService = codeStatusService;
    }

    public void setDrugEntBaseInfoService(DrugEntBaseInfoServiceImpl drugEntBaseInfoService) {
        this.drugEntBaseInfoService = drugEntBaseInfoService;
    }

    public void setPuserEntInfoService(PuserEntInfoServiceImpl puserEntInfoService) {
        this.puserEntInfoService = puserEntInfoService;
    }

    public void fillData() {
        // Each step starts only after the previous one returns. An exception in one step leaves
        // the later caches unfilled.
        fillPuserEntBaseData();
        fillDrugEntBaseData();
        fillCodeProduceData();
    }

    public void fillCodeProduceData() {
        codeStatusService.fillCache();
    }

    public void fillDrugEntBaseData() {
        drugEntBaseInfoService.fillCache();
    }

    public void fillPuserEntBaseData() {
        puserEntInfoService.fillCache();
    }
}
