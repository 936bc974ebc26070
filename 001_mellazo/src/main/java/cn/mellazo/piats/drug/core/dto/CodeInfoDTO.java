/*
 * Groups the records tied to one code into a single holder: a Product, a CodeStatus, the list of
 * CodeProduceInfo entries, and the approval, base and enterprise drug records. Unlike the
 * neighbouring DTOs it carries no JAXB annotations, so it is not marked as an XML root element.
 */
package cn.mellazo.piats.drug.core.dto;

import cn.mellazo.core.model.DrugApprovalInfo;
import cn.mellazo.core.model.DrugBaseInfo;
import cn.mellazo.core.model.DrugEntBaseInfo;
import cn.mellazo.piats.drug.core.model.CodeProduceInfo;
import cn.mellazo.piats.drug.core.model.CodeStatus;
import cn.mellazo.piats.drug.core.model.Product;

import java.util.List;

public class CodeInfoDTO {

    private Product product;

    private CodeStatus codeStatus;

    // 产品信息
    private List<CodeProduceInfo> codeProduceInfo;

    /**
     * This and the two drug records below are independent references. Nothing here checks that
     * they describe the same drug or that any of them is set, so each may be null.
     */
    private DrugApprovalInfo drugApprovalInfo;

    private DrugBaseInfo drugBaseInfo;

    private DrugEntBaseInfo drugEntBaseInfo;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public CodeStatus getCodeStatus() {
        return codeStatus;
    }

    public void setCodeStatus(CodeStatus codeStatus) {
        this.codeStatus = codeStatus;
    }

    /**
     * Returns the stored list as it is, or null if it was never set.
     */
    public List<CodeProduceInfo> getCodeProduceInfo() {
        return codeProduceInfo;
    }

    public void setCodeProduceInfo(List<CodeProduceInfo> codeProduceInfo) {
        this.codeProduceInfo = codeProduceInfo;
    }

    public DrugApprovalInfo getDrugApprovalInfo() {
        return drugApprovalInfo;
    }

    public void setDrugApprovalInfo(DrugApprovalInfo drugApprovalInfo) {
        this.drugApprovalInfo = drugApprovalInfo;
    }

    public DrugBaseInfo getDrugBaseInfo() {
        return drugBaseInfo;
    }

    public void setDrugBaseInfo(DrugBaseInfo drugBaseInfo) {
        this.drugBaseInfo = drugBaseInfo;
    }

    public DrugEntBaseInfo getDrugEntBaseInfo() {
        return drugEntBaseInfo;
    }

    public void setDrugEntBaseInfo(DrugEntBaseInfo drugEntBaseInfo) {
        this.drugEntBaseInfo = drugEntBaseInfo;
    }
}
