/*
 * Answers the flow endpoint by loading the code's info through codeStatusService and copying its
 * status and last business date into a PiatsCodeFlowInfoDTO. Each production record becomes one
 * CodeProduceInfoDTO, with dictionary labels from convert, an enterprise name from
 * puserEntInfoService and code profiles from returnList. The flow records from
 * piatsCodeQueryService are attached last. There is no response header: empty input gives an empty
 * DTO, and an unknown code gives null.
 */
package cn.mellazo.piats.drug.piats.webservice.impl;

import cn.mellazo.core.model.CodeProfile;
import cn.mellazo.core.model.PUserEntInfo;
import cn.mellazo.framework.core.web.context.Global;
import cn.mellazo.piats.drug.core.dto.CodeProduceInfoDTO;
import cn.mellazo.piats.drug.core.dto.CodeProfileDTO;
import cn.mellazo.piats.drug.core.model.PiatsCodeInfo;
import cn.mellazo.piats.drug.core.model.PiatsCodeProduceInfoNum;
import cn.mellazo.piats.drug.core.service.CodeStatusService;
import cn.mellazo.piats.drug.core.service.PuserEntInfoService;
import cn.mellazo.piats.drug.core.service.impl.CommonDicService;
import cn.mellazo.piats.drug.piats.dto.PiatsCodeFlowInfoDTO;
import cn.mellazo.piats.drug.piats.service.PiatsCodeQueryService;
import cn.mellazo.piats.drug.piats.webservice.PiatsCodeFlowWebService;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.annotations.common.util.StringHelper;

public class PiatsCodeFlowWebServiceImpl implements PiatsCodeFlowWebService {

	/**
	 * The three services are setter-injected and must all be set before getPiatsCodeFlowInfo runs,
	 * because it dereferences them without null checks.
	 */
	private PiatsCodeQueryService piatsCodeQueryService;
	private CodeStatusService codeStatusService;
	private PuserEntInfoService puserEntInfoService;
	public void setPuserEntInfoService(PuserEntInfoService puserEntInfoService) {
		this.puserEntInfoService = puserEntInfoService;
	}
	public void setCodeStatusService(CodeStatusService codeStatusService) {
		this.codeStatusService = codeStatusService;
	}
	public void setPiatsCodeQueryService(PiatsCodeQueryService piatsCodeQueryService) {
		this.piatsCodeQueryService = piatsCodeQueryService;
	}

	/**
	 * Flow records are fetched only after the code is found, so an unknown code costs a single
	 * lookup.
	 */
	@Override
	public PiatsCodeFlowInfoDTO getPiatsCodeFlowInfo(String piatsCode) {
		// StringHelper.isEmpty is true for both null and "", so either one returns a DTO with
		// every field unset instead of null.
		if (StringHelper.isEmpty(piatsCode)) {
			return new PiatsCodeFlowInfoDTO();
		}
		PiatsCodeInfo piatsCodeInfo = codeStatusService.getPiatsCodeInfo(piatsCode);
		if (piatsCodeInfo != null)  {
			PiatsCodeFlowInfoDTO result = new PiatsCodeFlowInfoDTO();
			List<PiatsCodeProduceInfoNum> list = piatsCodeInfo.getProduceInfoList();
			// Status, last business date and the flow list are set whether or not the produce
			// list is null.
			result.setStatus(piatsCodeInfo.getStatus());
			result.setLastBizDate(piatsCodeInfo.getLastBizDate());
			// A null produce list leaves productInfoList unset (null), while an empty list gives
			// an empty one; callers can tell the two apart.
			if (list != null) {
				List<CodeProduceInfoDTO> codeProduceInfo = new ArrayList<CodeProduceInfoDTO>();
				// The list is attached before it is filled; the DTO holds this same reference, so
				// later additions appear in the result.
				result.setProductInfoList(codeProduceInfo);
				for (PiatsCodeProduceInfoNum p : list) {
					CodeProduceInfoDTO c = new CodeProduceInfoDTO();
					// These getter chains assume every link is non-null; a record without its
					// base-info or approval object throws and fails the whole request.
					c.setAuthorizedNo(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getApprovalNo());
					c.setDrugId(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugEntBaseInfoId());
					c.setDrugNum(p.getProduceNums());
					c.setDrugPhysicName(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getDrugBaseInfo().getPhysicName());
					c.setEan(p.getCodeProduceInfo().getDrugEntBaseInfo().getEan13Code());
					// The current enterprise id wins when non-empty, otherwise the drug's own
					// enterprise id is used. The same id is both stored and used for the name
					// lookup; an id with no enterprise record leaves the name unset.
					String entId = p.getCodeProduceInfo().getCurrEntId();
					if(StringHelper.isEmpty(entId))
						entId = p.getCodeProduceInfo().getDrugEntBaseInfo().getEntId();
					PUserEntInfo ent = puserEntInfoService.getPuserEntInfoByEntId(entId);
					c.setEntId(entId);
					c.setEntName(ent == null ? null : ent.getUserName());
					c.setExprieDate(p.getCodeProduceInfo().getExprieDate());
					c.setPhysicCode(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getPhysicCode());
					c.setPhysicDetailType(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getDrugBaseInfo().getPhysicDetailType());
					// The last argument of convert picks the dictionary: 0 PKG_UNIT, 1 PREPN_TYPE,
					// 2 PHYSIC_TYPE, 3 PREPN_UNIT.
					c.setPhysicType(convert(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getDrugBaseInfo().getPhysicType(),2));
					c.setPkgNum(p.getCodeProduceInfo().getDrugEntBaseInfo().getPkgNum());
					c.setPkgSpec(p.getCodeProduceInfo().getDrugEntBaseInfo().getPkgSpec());
					// shortValue narrows the unit to the short range before convert widens it back
					// to int, so only values from -32768 to 32767 reach the lookup unchanged.
					c.setPkgSpecUnit(convert(p.getCodeProduceInfo().getDrugEntBaseInfo().getPkgUnit().shortValue(),0));
					c.setPrepnSpec(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getDrugBaseInfo().getPrepnSpec());
					c.setPrepnType(convert(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getDrugBaseInfo().getPrepnType(),1));
					c.setPrepnUnit(convert(p.getCodeProduceInfo().getDrugEntBaseInfo().getPrepnUnit().shortValue(),3));
					c.setProduceInfoId(p.getCodeProduceInfo().getProduceInfoId());
					c.setProductBatchNo(p.getCodeProduceInfo().getProductBatchNo());
					c.setProductCode(p.getCodeProduceInfo().getDrugEntBaseInfo().getProdCode());
					c.setProductDate(p.getCodeProduceInfo().getProductDate());
					c.setProductName(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getProdName());
					c.setResCodeInfo(returnList(p.getCodeProduceInfo().getDrugEntBaseInfo().getCodeProfiles()));
					codeProduceInfo.add(c);
				}
			}
			// The flow list is set even when the produce list is null.
			result.setFlowList(piatsCodeQueryService.getCodeFlowInfo(piatsCode));
			return result;
		}
		// A non-empty code with no stored info yields null, unlike the empty DTO returned for
		// blank input.
		return null;
	}
	
	/**
	 * Maps a numeric code to its label in the dictionary chosen by type, fetching commonDicService
	 * from Global on each call; for example, convert(3, 0) returns getDicValue(3, "PKG_UNIT"). Any
	 * other type returns "".
	 */
	private String convert(int code,int type){
		String value = "";
		switch (type) {
		case 0:   
			value = ((CommonDicService)Global.getBean("commonDicService")).getDicValue(code, "PKG_UNIT"); 
			break;
		case 1:   
			value = ((CommonDicService)Global.getBean("commonDicService")).getDicValue(code, "PREPN_TYPE"); 
			break;
		case 2:   
			value = ((CommonDicService)Global.getBean("commonDicService")).getDicValue(code, "PHYSIC_TYPE"); 
			break;
		case 3: 
			value = ((CommonDicService)Global.getBean("commonDicService")).getDicValue(code, "PREPN_UNIT"); 
			break;
		}
		return value;
	}
	/**
	 * Copies level, version, package ratio and resource code into one CodeProfileDTO per profile,
	 * keeping input order; null input returns null, not an empty list.
	 */
	private List<CodeProfileDTO> returnList(List<CodeProfile> list){
		List<CodeProfileDTO> rlist = null;
		if(list !=null ){
			rlist = new ArrayList<CodeProfileDTO>();
			for (CodeProfile code : list) {
				CodeProfileDTO codeDto = new CodeProfileDTO();
				codeDto.setCodeLevel(code.getCodeLevel());
				codeDto.setCodeVersion(code.getCodeVersion());
				codeDto.setPkgRatio(code.getPkgRatio());
				codeDto.setResCode(code.getResCode());
				rlist.add(codeDto);
			}
			return rlist;
		}
		return rlist;
	}
	
}
