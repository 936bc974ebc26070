/*
 * Serves the two bill REST operations by turning query strings into calls on the injected bill
 * services and shaping the answers. Both operations discard the caller's entId and use the one
 * resolved from the current session by getEntId, so results follow the logged-in user. The code
 * lookup maps each Bill to a PartBillInfoDTO. The status query builds a BillStatusParam from the
 * parsed numbers and times and hands it to BillStatusService. Both setters must run before any
 * request, since calling a method on an unset service field throws NullPointerException.
 */
package cn.mellazo.piats.drug.bill.webservice.impl;

import cn.mellazo.core.model.bo.UserInfo;
import cn.mellazo.framework.core.web.util.SessionHolder;
import cn.mellazo.piats.drug.bill.dto.BillStatusPage;
import cn.mellazo.piats.drug.bill.dto.BillStatusParam;
import cn.mellazo.piats.drug.bill.dto.PartBillInfoDTO;
import cn.mellazo.piats.drug.bill.model.Bill;
import cn.mellazo.piats.drug.bill.model.types.BillType;
import cn.mellazo.piats.drug.bill.service.BillService;
import cn.mellazo.piats.drug.bill.service.BillStatusService;
import cn.mellazo.piats.drug.bill.util.BillTypeUtil;
import cn.mellazo.piats.drug.bill.webservice.BillWebService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

public class BillWebServiceImpl implements BillWebService {

    private BillService      billService;

    private BillStatusService billStatusService;

    public void setBillStatusService(BillStatusService billStatusService) {
        this.billStatusService = billStatusService;
    }

    public void setBillService(BillService billService) {
        this.billService = billService;
    }

    @Override
    public List<PartBillInfoDTO> getBillsByCodeAndEnt(String code, String entId) {
        entId = getEntId();
        List<Bill> bills = this.billService.getBillsByCodeAndEnt(code, entId);
        if (bills != null && bills.size() > 0) {
            List<PartBillInfoDTO> billInfoDTOs = new ArrayList<>();
            for (Bill bill : bills) {
                PartBillInfoDTO billInfoDTO = new PartBillInfoDTO();
                billInfoDTO.setBillCode(bill.getBillCode());
                billInfoDTO.setBillType(bill.getBillType().getTypeValue().toString());
                Date billTime = bill.getBillTime();
                String billTimeStr = null;
                if (billTime != null) {
                    // Produces 14 digits from year to second with no separators. A new formatter
                    // per bill keeps SimpleDateFormat, which is not thread-safe, from being
                    // shared. A bill with no time keeps a null billTime.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    billTimeStr = sdf.format(billTime);
                }
                billInfoDTO.setBillTime(billTimeStr);
                billInfoDTO.setBillState("6");
                billInfoDTO.setBillId(bill.getBillSerial());
                BillType bt = bill.getBillType();
                // The partner enterprise is the sender when the big type is 1 and the receiver
                // when it is 2. Any other value leaves friendEntId unset.
                int bigBillType = BillTypeUtil.getBigBillType(bt);
                //1入库2出库
                if (bigBillType == 1) {
                    billInfoDTO.setFriendEntId(bill.getFromUserId());
                } else if (bigBillType == 2) {
                    billInfoDTO.setFriendEntId(bill.getToUserId());
                }
                billInfoDTOs.add(billInfoDTO);
            }
            return billInfoDTOs;
        }
        return null;
    }

    /**
     * @Description get entId
     * @return
     */
    private String getEntId() {
        // Reads the UserInfo stored under "curuserinfo" in the session. The enterprise id is
        // returned only when the parent org type is "2"; every other case returns null, including
        // when no user is stored.
        UserInfo info = (UserInfo) SessionHolder.getSession().getAttribute(
                "curuserinfo");

        String entId = null;
        if (info != null) {
            String userType = info.getPrarentOrgType();
            if ("2".equals(userType)) {
                entId = info.getUserEntInfoId();
            }
        }
        return entId;
    }

    @Override
    public BillStatusPage getBillStatusPageByParam(String startTime, String endTime,
                                                   String billStatus, String entId, String indexPage, String perPageCount, String count) {
        entId = getEntId();

        BillStatusParam bsp = new BillStatusParam();
        // A missing or empty status becomes 0. A non-numeric status, count, indexPage or
        // perPageCount makes parseInt or parseLong throw NumberFormatException, not the 400 used
        // for bad times.
        if (billStatus != null && !"".equals(billStatus)){
            bsp.setBillStatus(Integer.parseInt(billStatus));
        } else {
            bsp.setBillStatus(0);
        }
        // count, indexPage and perPageCount are set only when supplied; otherwise BillStatusParam
        // keeps whatever it holds by default.
        if(count != null && !"".equals(count)){
        	bsp.setCount(Long.parseLong(count));
        }
        bsp.setEntId(entId);
        if (indexPage != null && !"".equals(indexPage)) {
            bsp.setIndexPage(Integer.parseInt(indexPage));
        }
        if (perPageCount != null && !"".equals(perPageCount)) {
            bsp.setPerPageCount(Integer.parseInt(perPageCount));
        }

        // Times must match this pattern. A time that does not is answered with 400 Bad Request.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Each bound is optional and parsed independently. A value without the date part, such as
        // only "10:30:00", fails to parse and becomes a 400.
        if (startTime != null && !"".equals(startTime)) {
            try {
                Date sTime = sdf.parse(startTime);
                bsp.setStartTime(sTime);
            } catch (ParseException e) {
                throw new WebApplicationException(e, Response.Status.BAD_REQUEST);
            }
        }
        if (endTime != null && !"".equals(endTime)) {
            try {
                Date eTime = sdf.parse(endTime);
                bsp.setEndTime(eTime);
            } catch (ParseException e) {
                throw new WebApplicationException(e, Response.Status.BAD_REQUEST);
            }
        }

        // The built parameter goes to the service unchanged, and the service's page is returned as
        // it comes back.
        BillStatusPage page = billStatusService.getBillStatusPageByParam(bsp);
        return page;
    }
}
