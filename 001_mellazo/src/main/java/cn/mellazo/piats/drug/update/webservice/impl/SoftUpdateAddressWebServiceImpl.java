/*
 * Lists software update download addresses for a software type and package name. It queries the
 * injected SoftUpdateAddressService, copies each returned model into a DTO for the JSON response,
 * and then logs the count at debug level.
 */
package cn.mellazo.piats.drug.update.webservice.impl;

import cn.mellazo.piats.drug.update.dto.SoftUpdateAddressDTO;
import cn.mellazo.piats.drug.update.model.SoftUpdateAddress;
import cn.mellazo.piats.drug.update.service.SoftUpdateAddressService;
import cn.mellazo.piats.drug.update.webservice.SoftUpdateAddressWebService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <p>
 * 软件升级下载地址列表查询
 * </p>
 * 软件升级下载地址列表查询
 * 
 */
public class SoftUpdateAddressWebServiceImpl implements SoftUpdateAddressWebService {
  private Logger log=Logger.getLogger(SoftUpdateAddressWebServiceImpl.class);
  private SoftUpdateAddressService softUpdateAddressService;

  public void setSoftUpdateAddressService(SoftUpdateAddressService softUpdateAddressService) {
    this.softUpdateAddressService = softUpdateAddressService;
  }

  @Override
  public List<SoftUpdateAddressDTO> findSoftUpdateAddressByType(String softType,String updatePkgName) {
    List<SoftUpdateAddress> list = softUpdateAddressService.findSoftUpdateAddressByType(softType,updatePkgName);
    List<SoftUpdateAddressDTO> result = new ArrayList<SoftUpdateAddressDTO>();
    // Copies eight fields one to one and keeps the service's order; an empty list gives an empty
    // result.
    for (SoftUpdateAddress address : list) {
      SoftUpdateAddressDTO dto = new SoftUpdateAddressDTO();
      dto.setBeginDate(address.getBeginDate());
      dto.setEndDate(address.getEndDate());
      dto.setSiteAddress(address.getSiteAddress());
      dto.setSiteAddressType(address.getSiteAddressType());
      dto.setSiteName(address.getSiteName());
      dto.setSoftType(address.getSoftType());
      dto.setStatus(address.getStatus());
      dto.setSoftUpdateAddressId(address.getSoftUpdateAddressId());
      result.add(dto);
    }
    // Logs the result count together with both filters as received; the output appears only when
    // debug is enabled for this logger.
    this.log.debug("返回客户端软件更新下载地址列表接口中软件下载地址对象的个数="+result.size()+"客户端类型="+softType+"升级包名称="+updatePkgName);
    return result;
  }

}
