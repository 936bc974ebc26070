package cn.mellazo.piats.drug.bill.dto;

import cn.mellazo.piats.drug.core.dto.BillDTO;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One page of bills with their status, and the paging figures: count is the number of matching
 * bills, indexPage the page (from 1) and perPageCount its size.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class BillStatusPage {

    private List<BillDTO> billList;

    private Long count;

    private Integer indexPage;

    private Integer perPageCount;

    public List<BillDTO> getBillList() {
        return billList;
    }

    public void setBillList(List<BillDTO> billList) {
        this.billList = billList;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public Integer getIndexPage() {
        return indexPage;
    }

    public void setIndexPage(Integer indexPage) {
        this.indexPage = indexPage;
    }

    public Integer getPerPageCount() {
        return perPageCount;
    }

    public void setPerPageCount(Integer perPageCount) {
        this.perPageCount = perPageCount;
    }
}
