/*
 * Static helpers for the update flow: an HTTP GET with an Authorization header through Apache
 * HttpClient, and two file operations that report success as a boolean.
 */
package com.cyritro.update;

import java.io.File;
import java.io.IOException;
import java.net.ProxySelector;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;

/**
 * 更新服务的请求与文件操作
 */
public class EncryptUtil {

	/**
	 * 带 Authorization 头的 GET 请求，走系统的代理设置
	 * @param url 地址
	 * @param auth Authorization 头的值
	 */
	public static HttpResponse initHttpClient(String url, String auth) throws IOException {
		HttpGet get = new HttpGet(url);
		get.setHeader("Authorization", auth);
		DefaultHttpClient client = new DefaultHttpClient();
		// A new client is made for each call. The route planner sends the request through whatever
		// proxy the JVM default ProxySelector picks, and the response body is left unread for the
		// caller.
		client.setRoutePlanner(new SystemDefaultRoutePlanner(ProxySelector.getDefault()));
		return client.execute(get);
	}

	/** 把 folder 下的 oldName 改名为 newName */
	public static boolean renameFile(String folder, String oldName, String newName) {
		File oldFile = new File(folder, oldName);
		// Returns false without trying when the source file is missing; otherwise it returns the
		// result of renameTo.
		if (!oldFile.exists()) {
			return false;
		}
		return oldFile.renameTo(new File(folder, newName));
	}

	/** 删除文件 */
	public static boolean delFile(String path) {
		// False when the file is absent or could not be deleted.
		return new File(path).delete();
	}
}
