/*
 * Serves three endpoints, and each wraps its result in a response DTO whose RestResponseHeaderDTO
 * carries a success flag, error code and message. Every method follows the same order: build the
 * response and header, reject blank input with flag "0" and code "1001", set flag "1", look the
 * code up, and on a miss overwrite the flag with "0" and code "1002". getPiatsCodeInfo and
 * getPiatsCodeFlow load code info through codeStatusService and map each production record the
 * same way, using the private helpers convert and returnList. getPiatsCodeFlow also attaches flow
 * records from piatsCodeQueryService, and getCodeRelation hands its whole lookup to that service.
 */
package cn.mellazo.piats.drug.piats.webservice.impl;

import cn.mellazo.core.model.CodeProfile;
import cn.mellazo.core.model.PUserEntInfo;
import cn.mellazo.framework.core.web.context.Global;
import cn.mellazo.framework.dto.RestResponseHeaderDTO;
import cn.mellazo.piats.drug.core.dto.CodeProduceInfoDTO;
import cn.mellazo.piats.drug.core.dto.CodeProfileDTO;
import cn.mellazo.piats.drug.core.model.PiatsCodeInfo;
import cn.mellazo.piats.drug.core.model.PiatsCodeProduceInfoNum;
import cn.mellazo.piats.drug.core.service.CodeStatusService;
import cn.mellazo.piats.drug.core.service.PuserEntInfoService;
import cn.mellazo.piats.drug.core.service.impl.CommonDicService;
import cn.mellazo.piats.drug.piats.dto.PiatsCodeDTO;
import cn.mellazo.piats.drug.piats.dto.PiatsCodeFlowInfoDTO;
import cn.mellazo.piats.drug.piats.dto.PiatsCodeFlowResponseDTO;
import cn.mellazo.piats.drug.piats.dto.PiatsCodeQueryResponseDTO;
import cn.mellazo.piats.drug.piats.dto.PiatsCodeResponseDTO;
import cn.mellazo.piats.drug.piats.service.PiatsCodeQueryService;
import cn.mellazo.piats.drug.piats.webservice.PiatsCodeQueryWebService;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.annotations.common.util.StringHelper;

public class PiatsCodeQueryWebServiceImpl implements PiatsCodeQueryWebService {

	/**
	 * These setter-injected services must be set before any endpoint runs; none of the methods
	 * checks them for null.
	 */
	private CodeStatusService codeStatusService;
	private PiatsCodeQueryService piatsCodeQueryService;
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
	 * Returns the production records for a code as the response body, with no status, date or flow
	 * data, unlike getPiatsCodeFlow.
	 */
	@Override
	public PiatsCodeQueryResponseDTO getPiatsCodeInfo(String piatsCode) {
		// The header is attached to the response before any check, so every exit, including
		// errors, returns a response with a header.
		PiatsCodeQueryResponseDTO response = new PiatsCodeQueryResponseDTO();
		RestResponseHeaderDTO header = new RestResponseHeaderDTO();
		response.setHeader(header);
		// Null or "" input stops here with flag "0" and code "1001" and no body.
		if (StringHelper.isEmpty(piatsCode)) {
			header.setSuccessFlag("0");
			header.setErrCode("1001");
			header.setErrMsg("输入的监管码为空");
			return response;
		}
		// Success is set before the lookup; the not-found branch below overwrites it, so the flag
		// ends as "1" only when the code info exists.
		header.setSuccessFlag("1");
		PiatsCodeInfo piatsCodeInfo = codeStatusService.getPiatsCodeInfo(piatsCode);
		if (piatsCodeInfo != null)  {
			
			List<PiatsCodeProduceInfoNum> list = piatsCodeInfo.getProduceInfoList();
			// When the info exists but its produce list is null, the method still reports success
			// and leaves the body unset; an empty list gives success with an empty body list.
			if (list != null) {
				List<CodeProduceInfoDTO> codeProduceInfo = new ArrayList<CodeProduceInfoDTO>();
				// The body is set to the list before the loop fills it; the response holds the
				// same reference, so the records added below appear in it.
				response.setResponseBody(codeProduceInfo);
				for (PiatsCodeProduceInfoNum p : list) {
					CodeProduceInfoDTO c = new CodeProduceInfoDTO();
					// Each getter chain assumes every intermediate object is present; a null link
					// throws and fails the request with no header-level error.
					c.setAuthorizedNo(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getApprovalNo());
					c.setDrugId(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugEntBaseInfoId());
					c.setDrugNum(p.getProduceNums());
					c.setDrugPhysicName(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getDrugBaseInfo().getPhysicName());
					c.setEan(p.getCodeProduceInfo().getDrugEntBaseInfo().getEan13Code());
					// EntId and EntName both follow getCurrEntId when that is non-empty, as in
					// getPiatsCodeFlow; an id with no enterprise record leaves the name unset.
					String entId = p.getCodeProduceInfo().getCurrEntId();
					if(StringHelper.isEmpty(entId))
						entId = p.getCodeProduceInfo().getDrugEntBaseInfo().getEntId();
					c.setEntId(entId);
					PUserEntInfo ent = puserEntInfoService.getPuserEntInfoByEntId(entId);
					c.setEntName(ent == null ? null : ent.getUserName());
					c.setExprieDate(p.getCodeProduceInfo().getExprieDate());
					c.setPhysicCode(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getPhysicCode());
					c.setPhysicDetailType(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getDrugBaseInfo().getPhysicDetailType());
					// The second argument of convert selects the dictionary; 2 means PHYSIC_TYPE
					// here.
					c.setPhysicType(convert(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getDrugBaseInfo().getPhysicType(),2));
					c.setPkgNum(p.getCodeProduceInfo().getDrugEntBaseInfo().getPkgNum());
					c.setPkgSpec(p.getCodeProduceInfo().getDrugEntBaseInfo().getPkgSpec());
					// The package unit is narrowed to short before lookup, so its value must lie
					// within -32768..32767 to reach the dictionary unchanged.
					c.setPkgSpecUnit(convert(p.getCodeProduceInfo().getDrugEntBaseInfo().getPkgUnit().shortValue(),0));
					c.setPrepnSpec(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getDrugBaseInfo().getPrepnSpec());
					c.setPrepnType(convert(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getDrugBaseInfo().getPrepnType(),1));
					c.setPrepnUnit(convert(p.getCodeProduceInfo().getDrugEntBaseInfo().getPrepnUnit().shortValue(),3));
					c.setProduceInfoId(p.getCodeProduceInfo().getProduceInfoId());
					c.setProductBatchNo(p.getCodeProduceInfo().getProductBatchNo());
					c.setProductCode(p.getCodeProduceInfo().getDrugEntBaseInfo().getProdCode());
					c.setProductDate(p.getCodeProduceInfo().getProductDate());
					c.setProductName(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getProdName());
					// A drug with null code profiles gets null resCodeInfo instead of an empty
					// list.
					c.setResCodeInfo(returnList(p.getCodeProduceInfo().getDrugEntBaseInfo().getCodeProfiles()));
					codeProduceInfo.add(c);
				}
			}
			// This path keeps the flag "1" set earlier.
			return response;
		}
		// Reached only when a non-empty code has no stored info; the flag "1" set above is
		// replaced, so callers see a failure with code "1002".
		header.setSuccessFlag("0");
		header.setErrCode("1002");
		header.setErrMsg("输入的监管码信息不存在!");
		return response;
	}

	/**
	 * Follows the same header protocol as the other endpoints, but the body is whatever
	 * piatsCodeQueryService.getCodeRelation builds; a null result from that service is reported as
	 * "1002".
	 */
	@Override
	public PiatsCodeResponseDTO getCodeRelation(String piatsCode) {
		PiatsCodeResponseDTO response = new PiatsCodeResponseDTO();
		RestResponseHeaderDTO header = new RestResponseHeaderDTO();
		response.setHeader(header);
		if (StringHelper.isEmpty(piatsCode)) {
			header.setSuccessFlag("0");
			header.setErrCode("1001");
			header.setErrMsg("输入的监管码为空");
			return response;
		}
		header.setSuccessFlag("1");
		// This lookup does not use codeStatusService, so whether a code is found here can differ
		// from the other two endpoints.
		PiatsCodeDTO dto = piatsCodeQueryService.getCodeRelation(piatsCode);
		if (dto != null)  {
			response.setResponseBody(dto);
			return response;
		}
		header.setSuccessFlag("0");
		header.setErrCode("1002");
		header.setErrMsg("输入的监管码信息不存在!");
		return response;
	}
	
	/**
	 * Looks up a label with getDicValue in the dictionary selected by type, fetching
	 * commonDicService from Global on every call; for example, type 3 with code 4 reads
	 * getDicValue(4, "PREPN_UNIT"). A type outside 0..3 returns "".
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
	 * Builds one CodeProfileDTO per profile in input order, copying level, version, package ratio
	 * and resource code; null input returns null.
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
	
	/**
	 * Combines status, last business date, production records and flow records in one body; the
	 * record mapping is the same as in getPiatsCodeInfo.
	 */
	@Override
	public PiatsCodeFlowResponseDTO getPiatsCodeFlow(String piatsCode) {
		PiatsCodeFlowResponseDTO response = new PiatsCodeFlowResponseDTO();
		RestResponseHeaderDTO header = new RestResponseHeaderDTO();
		response.setHeader(header);
		if (StringHelper.isEmpty(piatsCode)) {
			header.setSuccessFlag("0");
			header.setErrCode("1001");
			header.setErrMsg("输入的监管码为空");
			return response;
		}
		header.setSuccessFlag("1");
		PiatsCodeInfo piatsCodeInfo = codeStatusService.getPiatsCodeInfo(piatsCode);
		if (piatsCodeInfo != null)  {
			PiatsCodeFlowInfoDTO result = new PiatsCodeFlowInfoDTO();
			// Status and date are copied before the produce list is checked, so they are present
			// even when that list is null.
			result.setStatus(piatsCodeInfo.getStatus());
			result.setLastBizDate(piatsCodeInfo.getLastBizDate());
			// The body is attached before it is populated; the response keeps this reference, so
			// the product list and flow list set later still reach the caller.
			response.setResponseBody(result);
			List<PiatsCodeProduceInfoNum> list = piatsCodeInfo.getProduceInfoList();
			// A null produce list leaves productInfoList unset, but the flow list below is still
			// fetched and set.
			if (list != null) {
				List<CodeProduceInfoDTO> codeProduceInfo = new ArrayList<CodeProduceInfoDTO>();
				result.setProductInfoList(codeProduceInfo);
				for (PiatsCodeProduceInfoNum p : list) {
					CodeProduceInfoDTO c = new CodeProduceInfoDTO();
					c.setAuthorizedNo(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getApprovalNo());
					c.setDrugId(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugEntBaseInfoId());
					c.setDrugNum(p.getProduceNums());
					c.setDrugPhysicName(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getDrugBaseInfo().getPhysicName());
					c.setEan(p.getCodeProduceInfo().getDrugEntBaseInfo().getEan13Code());
					String entId = p.getCodeProduceInfo().getCurrEntId();
					if(StringHelper.isEmpty(entId))
						entId = p.getCodeProduceInfo().getDrugEntBaseInfo().getEntId();
					PUserEntInfo ent = puserEntInfoService.getPuserEntInfoByEntId(entId);
					// A missing enterprise record gives a null name while entId keeps the chosen
					// id.
					c.setEntName(ent == null ? null : ent.getUserName());
					c.setEntId(entId);
					c.setExprieDate(p.getCodeProduceInfo().getExprieDate());
					c.setPhysicCode(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getPhysicCode());
					c.setPhysicDetailType(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getDrugBaseInfo().getPhysicDetailType());
					c.setPhysicType(convert(p.getCodeProduceInfo().getDrugEntBaseInfo().getDrugApprovalInfo().getDrugBaseInfo().getPhysicType(),2));
					c.setPkgNum(p.getCodeProduceInfo().getDrugEntBaseInfo().getPkgNum());
					c.setPkgSpec(p.getCodeProduceInfo().getDrugEntBaseInfo().getPkgSpec());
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
			// Flow records come from piatsCodeQueryService, not from the code info loaded above.
			result.setFlowList(piatsCodeQueryService.getCodeFlowInfo(piatsCode));
			return response;
		}
		// As in the other endpoints, the flag "1" set before the lookup is overwritten here, with
		// code "1002" and no body.
		header.setSuccessFlag("0");
		header.setErrCode("1002");
		header.setErrMsg("输入的监管码信息不存在!");
		return response;
	}
}
