/*
 * Serves the client upgrade endpoints. getUpdateInfo first builds the version part of the answer
 * in createUpdateInfoDTO, then, if an update is needed, loads file rows and splits them into files
 * to add and files to delete. downloadUpdateFile sends either one stored file under SAVE_FILE_PATH
 * or a zip built from paths under UPDATE_FILE_BASE_PATH, resuming at the client's byte offset
 * through FileStreamingOutput. Each requested path goes through isInsideFolder before it is read.
 */
package cn.mellazo.piats.drug.file.webservice.impl;

import cn.mellazo.piats.drug.file.dao.UpdateInfoDAO;
import cn.mellazo.piats.drug.file.dto.FileInfoDTO;
import cn.mellazo.piats.drug.file.dto.UpdateInfoDTO;
import cn.mellazo.piats.drug.file.service.ConfigService;
import cn.mellazo.piats.drug.file.util.ZipUtil;
import cn.mellazo.piats.drug.file.webservice.ClientUpdateService;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.ws.rs.core.Response;

import net.sf.json.JSONArray;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 客户端升级接口
 *
 */
public class ClientUpdateServiceImpl implements ClientUpdateService {

	private static Logger log4j = Logger.getLogger(ClientUpdateServiceImpl.class);
	/**
	 * Status value that marks a published row, in both the version rows and the file rows.
	 */
	private final String pubStatus = "1";
	private UpdateInfoDAO updateInfoDAO;
	
	public UpdateInfoDAO getUpdateInfoDAO() {
		return updateInfoDAO;
	}

	public void setUpdateInfoDAO(UpdateInfoDAO updateInfoDAO) {
		this.updateInfoDAO = updateInfoDAO;
	}

	@Override
	public UpdateInfoDTO getUpdateInfo(String softType , String softVersion) {
		//根据传入的参数，获取升级信息DTO
		UpdateInfoDTO updateInfoDTO = this.createUpdateInfoDTO(softType,softVersion);
		//升级信息集合
		List<Map<String, String>> fileList = null;
		//查询升级问津件信息 
		if(updateInfoDTO != null && updateInfoDTO.isNeedUpdate()){
			fileList = updateInfoDAO.queryFileList(softType,softVersion);
		}
		
		//查询好的信息集合中的最新文件信息不为空
		if(fileList != null){
			//用于存放当且文件集合
			Map<String,FileInfoDTO> curFile = new HashMap<String,FileInfoDTO>();
			//用于存放最新文件集合
			Map<String,FileInfoDTO> newFile = new HashMap<String,FileInfoDTO>();
			// Published rows become files to add and all other rows become files to delete, keyed
			// by FILE_NAME. If a name repeats within one group, the last row wins.
			for(Map<String,String> map : fileList){
				String status = map.get("STATUS");//查看文件是否已经发布
				FileInfoDTO fileInfoDTO = new FileInfoDTO();
				fileInfoDTO.setFileName(map.get("FILE_NAME"));
				fileInfoDTO.setFileSavePath(map.get("SAVE_PATH"));
				fileInfoDTO.setFileSteupPath(map.get("STEUP_PATH"));
				fileInfoDTO.setCheckCode(map.get("CODE"));
				if(pubStatus.equals(status)){//已发布文件
					newFile.put(map.get("FILE_NAME"), fileInfoDTO);
				}else{//未发布文件
					curFile.put(map.get("FILE_NAME"), fileInfoDTO);
				}
			}

			//删除相同的文件
			Map<String,FileInfoDTO> tmp = new HashMap<String,FileInfoDTO>(curFile);
			// The loop walks a copy because it removes entries from curFile. Example: a.dll with
			// code X in both maps is dropped from both, while b.dll with X against Y stays in
			// both, so the client deletes the old copy and adds the new one.
			for(String fileName : tmp.keySet()){
				if(newFile.containsKey(fileName)){
					if(newFile.get(fileName).getCheckCode().equals(curFile.get(fileName).getCheckCode())){
						newFile.remove(fileName);
						curFile.remove(fileName);
					}
				}
			}
			//设置需要添加的文件集合
			updateInfoDTO.setAddFile(newFile);
			//设置需要删除的文件集合
			updateInfoDTO.setDeleteFile(curFile);
			return updateInfoDTO;
		}
		
		return updateInfoDTO;
	}

	private String getSoftTypeWithSoftVersion(String softVersion) {
		if(softVersion != null && softVersion.contains("-")){
			String type = softVersion.split("-")[0].toUpperCase();
			Map<String,String> map = new HashMap<String, String>();
			map.put("E", "1");
			map.put("H", "2");
			map.put("R", "3");
			map.put("A", "4");
			return map.get(type);
		}else{
			return null;
		}
	}

	private UpdateInfoDTO createUpdateInfoDTO(String softType, String softVersion){
		UpdateInfoDTO updateInfoDTO = null;
		try {
			// Expects one published row carrying VERSION and at most one other row carrying
			// FOUPDATE as a BigDecimal, where 1 means forced. Zero rows or more than two leave the
			// result null.
			List<Map<String, Object>> list = updateInfoDAO.queryInfo(softType, softVersion);
			//存在最新版本时执行
			if(list != null && (list.size() == 1 || list.size() == 2) ){//最新版本和强制升级信息
				String version = "";
				updateInfoDTO = new UpdateInfoDTO();
				for(Map<String, Object> map : list){
					String status = (String)map.get("STATUS");
					if(pubStatus.equals(status)){
						version = (String)map.get("VERSION");
						updateInfoDTO.setNewestVesion(version);
					}else{
						boolean isForceUpdate = 1 == ((BigDecimal)map.get("FOUPDATE")).intValue();
						updateInfoDTO.setForceUpdate(isForceUpdate);
					}
				}
				// No package lookup happens when there is a single row or when the client already
				// runs the published version. Example: a published 2.0 row plus FOUPDATE 1, with
				// the client on 1.5, gives newest 2.0, forced, and a package lookup from 1.5 to
				// 2.0.
				if(version.equals(softVersion) || list.size() == 1){
					updateInfoDTO.setNeedUpdate(false);
					return updateInfoDTO;
				}
				//获取当前版本到最新版本的距离信息
				Map<String,String> map = updateInfoDAO.queryUpdatePackageInfo(version ,softVersion ,softType);
				updateInfoDTO.setUpdatePackageName(map.get("NAME"));
				updateInfoDTO.setUpdatePackageCheckCode(map.get("CODE"));
			}
		} catch(Exception e){
			e.printStackTrace();
			log4j.error("",e);
			// A DTO left half-built by the failure is not returned.
			updateInfoDTO = null;
		}
		return updateInfoDTO;
	}

	@Override
	public Response downloadUpdateFile(String filePaths , String fileName, long fileLength) {
		String filePath = "";
		FileStreamingOutput fo = null;
		try {
			// A non-empty fileName takes precedence and filePaths is then ignored. When both are
			// empty, the request gets 400.
			if(StringUtils.isNotEmpty(fileName)){
				String savePath = ConfigService.getInstance().getPropertyWithDefaultValue("SAVE_FILE_PATH","");
				filePath = savePath + "/" + fileName;
				// A name such as ../x that resolves outside the save folder gets 400 before
				// anything is opened.
				if(!isInsideFolder(new File(savePath + "/"), new File(filePath))){
					return Response.status(Response.Status.BAD_REQUEST).build();
				}
			}else if(StringUtils.isNotEmpty(filePaths)){
				// filePaths is a JSON array of paths relative to UPDATE_FILE_BASE_PATH, for
				// example ["bin/a.dll","/lib/b.jar"].
				String[] files = (String[])JSONArray.fromObject(filePaths).toArray(new String[0]);
				filePath = moveAndZipFiles(files);
			}else{
				return Response.status(Response.Status.BAD_REQUEST).build();
			}
			if(StringUtils.isEmpty(filePath)){
				return Response.ok().header("Content-Length", 0)
						.header("Content-Disposition", "attachment;filename=").build();
			}
			// 从客户端已接收的长度处继续输出
			fo = new FileStreamingOutput(filePath,fileLength);

			// Content-Length covers only the part not yet sent: a 5000-byte file with fileLength
			// 1500 gives 3500.
			long unfinishedlength = (fo.getFileSize() - fileLength);
			return Response.ok(fo)
					.header("Content-Length", unfinishedlength)
					.header("Content-Disposition",
							"attachment;filename="
									+ URLEncoder.encode(new File(filePath).getName(), "UTF-8")).build();
		} catch (IOException e) {
			// Any IOException, including a path outside the update folder or a missing file,
			// yields 500 after the stream is closed, if it was opened.
			e.printStackTrace();
			log4j.error("",e);
			if(fo != null){
				try {
					fo.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			return Response.serverError().build();
		}
	}

	/**
	 * Copies each file into a fresh UUID folder under SAVE_FILE_PATH and zips it to <uuid>.zip
	 * beside that folder. A path outside the base aborts with IOException. The folder is deleted
	 * either way; the zip is deleted once it has been sent.
	 */
	private String moveAndZipFiles(String[] paths) throws IOException {
		String basePath = ConfigService.getInstance().getPropertyWithDefaultValue("SAVE_FILE_PATH","");
		String updateFileBasePath = ConfigService.getInstance().getPropertyWithDefaultValue("UPDATE_FILE_BASE_PATH","");
		String uuidstr = UUID.randomUUID().toString();
		
		File folder = new File(basePath + "/" + uuidstr);
		String zipFile = basePath + "/" + uuidstr +".zip";
		try {
			for(String path : paths){
				// A leading slash is optional: "bin/a.dll" and "/bin/a.dll" both become the base
				// path followed by /bin/a.dll.
				path = updateFileBasePath + (path.startsWith("/") ? path : "/" + path);
				if(!isInsideFolder(new File(updateFileBasePath + "/"), new File(path))){
					throw new IOException("File is outside of the update file folder: " + path);
				}
				// Files are copied flat into one folder, so when two paths share a file name, only
				// the later copy ends up in the zip.
				FileUtils.copyFileToDirectory(new File(path), folder);
			}
			ZipUtil.zip(folder.getAbsolutePath(), zipFile);
		} finally {
			FileUtils.deleteQuietly(folder);
		}
		return zipFile;
	}

	/**
	 * Compares canonical paths, which resolve .. and symbolic links. A separator is appended to
	 * the folder so that /data/save2/x does not count as inside /data/save, and the folder itself
	 * is not counted as inside.
	 */
	private static boolean isInsideFolder(File folder, File file) throws IOException {
		String folderPath = folder.getCanonicalPath();
		if(!folderPath.endsWith(File.separator)){
			folderPath = folderPath + File.separator;
		}
		return file.getCanonicalPath().startsWith(folderPath);
	}
}
