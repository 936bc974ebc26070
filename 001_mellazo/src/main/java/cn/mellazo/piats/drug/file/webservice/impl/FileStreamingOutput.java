/*
 * Streams a file to an HTTP response from a given byte offset, so a client can resume a partial
 * download. The file is deleted once the whole remainder has been written.
 */
package cn.mellazo.piats.drug.file.webservice.impl;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.StreamingOutput;

public class FileStreamingOutput implements StreamingOutput{

	private RandomAccessFile filerd ;
	private long finishedSize = 0;
	private int bufferSize = 8192;
	private long fileSize = 0;
	private String filePath = "";
	/**
	 * The file is opened here, so a missing file fails with IOException, and the caller must call
	 * close if write never runs.
	 */
	public FileStreamingOutput(String filePath,long finishedSize) throws IOException { 
		
		this.filerd = new RandomAccessFile(filePath,"r");
		this.finishedSize = finishedSize ;
		this.fileSize = filerd.length();
		this.filePath = filePath ;
	}
	public void close() throws IOException{
		if(filerd != null){
			filerd.close();
		}
	}
	public void write(OutputStream outputStream) throws IOException,
	WebApplicationException {
		
		try {
			// Example: a 10000-byte file with finishedSize 4000 sends bytes 4000 to 9999 in chunks
			// of up to 8192 bytes.
			filerd.seek(finishedSize);
			byte[] buf = new byte[bufferSize];
			long hasWrite = 0;
			int read = 0;
			while (-1 != (read = filerd.read(buf))) {
				outputStream.write(buf, 0, read);
				hasWrite += read;
			}
			outputStream.flush();
			filerd.close();
			
			// 输出完成后删除文件
			File f = new File(filePath);
			if(f.exists()){
				f.delete();
			}
		} catch (IOException e) {
			// On an I/O error the file is closed, the exception is not rethrown, and the file is
			// kept.
			if (filerd != null) {
				filerd.close();
			}
		}
	}
	public long getFileSize() {
		return fileSize;
	}
	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
	
}
