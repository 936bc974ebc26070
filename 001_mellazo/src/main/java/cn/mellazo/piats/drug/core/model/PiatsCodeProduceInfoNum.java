/*
 * Pairs a production record with the count CODE_PRODUCE_NUM stores for a code.
 */
package cn.mellazo.piats.drug.core.model;

/**
 * A production record with the number of codes of it.
 */
public class PiatsCodeProduceInfoNum {

    private CodeProduceInfo codeProduceInfo;

    /**
     * This is 0 when the stored count is null.
     */
    private int produceNums;

    public CodeProduceInfo getCodeProduceInfo() {
        return codeProduceInfo;
    }

    public void setCodeProduceInfo(CodeProduceInfo codeProduceInfo) {
        this.codeProduceInfo = codeProduceInfo;
    }

    public int getProduceNums() {
        return produceNums;
    }

    public void setProduceNums(int produceNums) {
        this.produceNums = produceNums;
    }
}
