/*
 * Answers two questions about a traceability code, using the database and three services.
 * getCodeFlowInfo first collects the bills of the code through BillService and sorts them by bill
 * time. It then folds them into one node per enterprise, with enterprise names from
 * PuserEntInfoService and bill type labels from CommonDicService. getCodeRelation reads the code's
 * row from CODE_INFO_V and nests its descendants through recursive PARENT_CODE queries. The three
 * services arrive through setters and are needed only by getCodeFlowInfo.
 */
package cn.mellazo.piats.drug.piats.service.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

import cn.mellazo.core.model.PUserEntInfo;
import cn.mellazo.piats.drug.bill.model.Bill;
import cn.mellazo.piats.drug.bill.model.BillIdentity;
import cn.mellazo.piats.drug.bill.model.CodeToBill;
import cn.mellazo.piats.drug.bill.service.BillService;
import cn.mellazo.piats.drug.bill.util.BillTypeUtil;
import cn.mellazo.piats.drug.core.service.PuserEntInfoService;
import cn.mellazo.piats.drug.core.service.impl.CommonDicService;
import cn.mellazo.piats.drug.piats.dto.PiatsCodeDTO;
import cn.mellazo.piats.drug.piats.dto.PiatsCodeFlowNodeDTO;
import cn.mellazo.piats.drug.piats.service.PiatsCodeQueryService;

/**
 * The relations of a code (its children, from CODE_INFO_V) and its circulation through the
 * enterprises (from the bills it and its parent codes were moved in).
 */
public class PiatsCodeQueryServiceImpl extends JdbcDaoSupport implements PiatsCodeQueryService {

    /**
     * Supplies the code-to-bill links and the inbound, outbound and retail bills by id.
     */
    private BillService billService;

    private PuserEntInfoService puserEntInfoService;

    private CommonDicService commonDicService;

    public void setBillService(BillService billService) {
        this.billService = billService;
    }

    public void setPuserEntInfoService(PuserEntInfoService puserEntInfoService) {
        this.puserEntInfoService = puserEntInfoService;
    }

    public void setCommonDicService(CommonDicService commonDicService) {
        this.commonDicService = commonDicService;
    }

    /**
     * 流通节点集: one node per enterprise the code passed, in the order of the bills. A node holds
     * the inbound bill it received the goods by and the outbound or retail bill it sent them by; its
     * outTypeCode and inDate come from the previous node's outbound bill to it, its inTypeCode and
     * outDate from the next node's inbound bill from it.
     */
    public List<PiatsCodeFlowNodeDTO> getCodeFlowInfo(String piatsCode) {
        List<CodeToBill> links = new ArrayList<CodeToBill>();
        // The list is passed in and read afterwards, so getParentCodeList fills it in place; each
        // link carries the identities of the bills that moved a code.
        billService.getParentCodeList(piatsCode, links);
        List<Long> ids = new ArrayList<Long>();
        for (CodeToBill link : links) {
            for (BillIdentity identity : link.getBillIdentityList()) {
                // Keeps one id per bill in order of first appearance, so a bill shared by several
                // links is fetched once.
                if (!ids.contains(identity.getBillId())) {
                    ids.add(identity.getBillId());
                }
            }
        }
        List<Bill> bills = new ArrayList<Bill>();
        // The same ids are looked up in all three bill lists. An empty id list skips the queries
        // and the method returns an empty list.
        if (!ids.isEmpty()) {
            bills.addAll(billService.getBillInListByIds(ids));
            bills.addAll(billService.getBillOutListByIds(ids));
            bills.addAll(billService.getBillRetailOutListByIds(ids));
        }
        // Time order lets a later bill overwrite the fields an earlier bill set on the same node,
        // so an enterprise that received the code twice keeps its last inbound bill.
        Collections.sort(bills, new Comparator<Bill>() {
            public int compare(Bill a, Bill b) {
                return a.getBillTime().compareTo(b.getBillTime());
            }
        });

        // Keyed by enterprise id; the LinkedHashMap keeps the order in which enterprises first
        // appear in the sorted bills, which becomes the order of the result.
        Map<String, PiatsCodeFlowNodeDTO> nodes = new LinkedHashMap<String, PiatsCodeFlowNodeDTO>();
        for (Bill bill : bills) {
            Integer type = bill.getBillType().getTypeValue();
            PiatsCodeFlowNodeDTO from = node(nodes, bill.getFromUserId());
            PiatsCodeFlowNodeDTO to = node(nodes, bill.getToUserId());
            // Big type 1 is handled as inbound. For example, a type-1 bill from E1 to E2 sets E2's
            // inbound bill and gives E1 the type as inTypeCode and the bill time as outDate. Every
            // other big type is recorded on the sender as its outbound bill.
            if (BillTypeUtil.getBigBillType(bill.getBillType()) == 1) {
                to.setInBillId(bill.getBillId());
                to.setInBillCode(bill.getBillCode());
                to.setInType(commonDicService.getDicValue(type, "BILL_TYPE"));
                if (from != null) {
                    from.setInTypeCode(type);
                    from.setOutDate(bill.getBillTime());
                }
            } else {
                from.setOutBillId(bill.getBillId());
                from.setOutBillCode(bill.getBillCode());
                from.setOutType(commonDicService.getDicValue(type, "BILL_TYPE"));
                if (to != null) {
                    to.setOutTypeCode(type);
                    to.setInDate(bill.getBillTime());
                }
            }
            // Links the partners both ways; a blank id has no node, so no link is made for it.
            if (from != null && to != null) {
                from.setToEntId(to.getEntId());
                from.setToEntName(to.getEntName());
                to.setFromEntId(from.getEntId());
                to.setFromEntName(from.getEntName());
            }
        }
        return new ArrayList<PiatsCodeFlowNodeDTO>(nodes.values());
    }

    /**
     * The code with its children nested, or null when the code is unknown.
     */
    public PiatsCodeDTO getCodeRelation(String piatsCode) {
        // Only the first matching row is used as the root; an unknown code yields no row and null.
        for (PiatsCodeDTO dto : getJdbcTemplate().query(
                "SELECT CODE, PACKAGE_LEVEL, PARENT_CODE FROM CODE_INFO_V WHERE CODE = ?",
                new BeanPropertyRowMapper<PiatsCodeDTO>(PiatsCodeDTO.class), piatsCode)) {
            // Each call starts with a fresh visited list, so separate queries do not affect each
            // other.
            addChildren(dto, new ArrayList<String>());
            return dto;
        }
        return null;
    }

    /**
     * Walks depth first, filling each child with its own children before adding it, in CODE order.
     * The seen list holds every code visited in this walk. A code met again, for instance through
     * a PARENT_CODE loop, is neither descended into nor added twice.
     */
    private void addChildren(PiatsCodeDTO parent, List<String> seen) {
        seen.add(parent.getCode());
        for (PiatsCodeDTO child : getJdbcTemplate().query(
                "SELECT CODE, PACKAGE_LEVEL, PARENT_CODE FROM CODE_INFO_V WHERE PARENT_CODE = ? ORDER BY CODE",
                new BeanPropertyRowMapper<PiatsCodeDTO>(PiatsCodeDTO.class), parent.getCode())) {
            if (!seen.contains(child.getCode())) {
                addChildren(child, seen);
                parent.getChildren().getChildrenCodes().add(child);
            }
        }
    }

    /**
     * Returns the enterprise's node, creating it on first sight and looking up its name only then.
     * A null or empty id gives null, and an enterprise with no record gets a node whose name is
     * null.
     */
    private PiatsCodeFlowNodeDTO node(Map<String, PiatsCodeFlowNodeDTO> nodes, String entId) {
        if (entId == null || "".equals(entId)) {
            return null;
        }
        PiatsCodeFlowNodeDTO node = nodes.get(entId);
        if (node == null) {
            node = new PiatsCodeFlowNodeDTO();
            node.setEntId(entId);
            PUserEntInfo ent = puserEntInfoService.getPuserEntInfoByEntId(entId);
            node.setEntName(ent == null ? null : ent.getUserName());
            nodes.put(entId, node);
        }
        return node;
    }
}
