/*
 * Runs after each RESTEasy resource method. For responses whose entity is a String, it adds
 * charset=UTF-8 to the Content-Type when that type carries no charset.
 */
package cn.mellazo.piats.drug.core.webservice.impl;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.ext.Provider;

import org.jboss.resteasy.annotations.interception.ServerInterceptor;
import org.jboss.resteasy.core.ServerResponse;
import org.jboss.resteasy.spi.interception.PostProcessInterceptor;

@Provider
@ServerInterceptor
public class ServerCommonInterceptor implements PostProcessInterceptor{

	@Override
	public void postProcess(ServerResponse response) {
		
		if(response.getEntity() instanceof String){
			try {
				MediaType type = response.resolveContentType();
				
				String charset = type.getParameters().get("charset");
				// Example: text/plain becomes text/plain;charset=UTF-8, with any other parameters
				// copied across. An existing charset is left as it is, even one other than UTF-8.
				if(charset == null){
				Map<String,String> map = new HashMap<String, String>();
				map.putAll(type.getParameters());
				
					map.put("charset", "UTF-8");
					MediaType newType = new MediaType(type.getType(),type.getSubtype(),map);
					response.getMetadata().remove("Content-Type");
					response.getMetadata().putSingle("Content-Type", newType);
				}
			
			} catch (Exception e) {
				// Any exception, such as a content type that cannot be resolved, is printed, and
				// the response goes out unchanged.
				e.printStackTrace();
			}
		}

	}

}
