/*
 * Serves every request on a loopback-only HTTP server through one handler run on a cached thread
 * pool, and starts listening as soon as start() builds it, so port() is usable at once and stop()
 * ends both the server and its threads. The handler normalises the path, records its Authorization
 * header under a lock shared with authorizationOf(), then answers from stubs/data, which is
 * resolved against the working directory and read afresh on every request. Any exception thrown
 * while answering becomes a 500.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 服务器替身：代替应用调用的四个服务器
 * <ul>
 * <li>商城服务 (JsonUtil.BASE_URL)：/checkUpdate, /categories/product, /hotwords/product, /hotwords/store 是 stubs/data 下的文件；
 * /district/{省}/{市}/{县} 从 district/codes 算出地区编码；/products/{type}/{name}?index=&size= 从 products/list 按名称搜索并分页
 * (index 为页号，从 1 起)；/traceback/{code}[/{batch}] 从 traceback/list 查出溯源信息</li>
 * <li>地区列表服务：/districts (code:name 行)</li>
 * <li>文件服务：/versioncode.txt、/{name} 文件、/images/*.png</li>
 * <li>更新服务：/version/android.json、/update/list、/update/package.zip (由文件夹 stubs/data/update/package 打包)</li>
 * </ul>
 * 不论主机名，按路径回答 (路径中连续的 / 合并为一个)；stubs/data 下的文件原样返回；请求 X.zip 而 stubs/data/X 是文件夹时，
 * 返回打包该文件夹的 zip；其余为 404。请求经 JVM 代理设置 (http.proxyHost / http.proxyPort) 到达。
 * <p>
 * 单独启动 (在项目目录下)：
 * <pre>
 * mvn -q -B test-compile
 * java -cp target/test-classes standin.ServerStandIn 8089
 * </pre>
 * 然后把设备或 JVM 的 HTTP 代理设为 127.0.0.1:8089。测试中：ServerStandIn.start(0)，port()，stop()。
 */
public class ServerStandIn {

	private static final File DATA = new File("stubs/data");

	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Map<String, String> auths = new HashMap<String, String>();

	private ServerStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(executor);
		server.start();
	}

	/** 在 port 上启动 (0 = 任一空闲端口) */
	public static ServerStandIn start(int port) throws IOException {
		return new ServerStandIn(port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** 该路径最后一次收到的 Authorization 头，没有时为 null */
	public synchronized String authorizationOf(String path) {
		return auths.get(path);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			// 代理请求行带完整 URL；中文名经 URLEncoder 编码到达 (JDK 服务器拒收部分未编码的 UTF-8 字节，收下的按字节原样还原)
			String raw = ex.getRequestURI().getRawPath();
			raw = new String(raw.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
			String path = URLDecoder.decode(raw.replace("+", "%2B"), "UTF-8").replaceAll("/+", "/");
			synchronized (this) {
				auths.put(path, ex.getRequestHeaders().getFirst("Authorization"));
			}
			Map<String, String> query = query(ex.getRequestURI().getRawQuery());
			String[] parts = path.substring(1).split("/");

			File file = new File(DATA, path);
			File folder = new File(DATA, path.endsWith(".zip") ? path.substring(0, path.length() - 4) : path);
			if (file.isFile()) {
				send(ex, 200, type(path), Files.readAllBytes(file.toPath()));
			} else if (path.endsWith(".zip") && folder.isDirectory()) {
				send(ex, 200, "application/zip", zip(folder));
			} else if (parts.length >= 2 && parts[0].equals("district")) {
				reply(ex, districtCode(parts), "text/plain; charset=utf-8");
			} else if (parts.length == 3 && parts[0].equals("products")) {
				reply(ex, search(parts[1], parts[2], query), "application/json; charset=utf-8");
			} else if ((parts.length == 2 || parts.length == 3) && parts[0].equals("traceback")) {
				reply(ex, traceback(parts[1], parts.length == 3 ? parts[2] : null), "application/json; charset=utf-8");
			} else {
				send(ex, 404, "text/plain", "404".getBytes());
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", "500".getBytes());
		} finally {
			ex.close();
		}
	}

	private void reply(HttpExchange ex, String text, String type) throws IOException {
		if (text == null) {
			send(ex, 404, "text/plain", "404".getBytes());
		} else {
			send(ex, 200, type, text.getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String type(String path) {
		if (path.endsWith(".png"))
			return "image/png";
		if (path.endsWith(".zip"))
			return "application/zip";
		if (path.endsWith(".json"))
			return "application/json; charset=utf-8";
		return "text/plain; charset=utf-8";
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int i = pair.indexOf('=');
				if (i > 0)
					map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		return map;
	}

	/** 数据文件的各行，按 ':' 切开 */
	private static List<String[]> rows(String name) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : Files.readAllLines(new File(DATA, name).toPath(), StandardCharsets.UTF_8)) {
			if (line.trim().length() > 0)
				rows.add(line.trim().split(":"));
		}
		return rows;
	}

	/** district/codes 中省 XX0000、市 XXYY00、县 XXYYZZ；返回最后一级的编码，找不到时 null */
	private static String districtCode(String[] parts) throws IOException {
		String prefix = "";
		String code = null;
		for (int level = 1; level < parts.length && level <= 3; level++) {
			code = null;
			for (String[] row : rows("district/codes")) {
				String c = row[0];
				boolean atLevel = level == 1 ? c.endsWith("0000") : level == 2 ? c.endsWith("00") && !c.endsWith("0000") : !c.endsWith("00");
				if (atLevel && c.startsWith(prefix) && row[1].equals(parts[level])) {
					code = c;
					break;
				}
			}
			if (code == null)
				return null;
			prefix = code.substring(0, level * 2);
		}
		return code + "\r\n";
	}

	/** products/list 行为 id:type:name:price；名称包含 name 且类型相同的商品，按 index(页号)/size 分页 */
	private static String search(String type, String name, Map<String, String> query) throws IOException {
		int index = Integer.parseInt(query.get("index"));
		int size = Integer.parseInt(query.get("size"));
		List<String[]> found = new ArrayList<String[]>();
		for (String[] row : rows("products/list")) {
			if (row[1].equals(type) && row[2].contains(name))
				found.add(row);
		}
		StringBuilder sb = new StringBuilder();
		int from = Math.max(index - 1, 0) * size;
		for (int i = from; i < found.size() && i < from + size; i++) {
			String[] row = found.get(i);
			sb.append(sb.length() == 0 ? "" : ",");
			sb.append("{\"id\":\"" + row[0] + "\",\"type\":" + row[1] + ",\"name\":\"" + row[2] + "\",\"price\":" + row[3] + "}");
		}
		int pages = (found.size() + size - 1) / size;
		return "{\"index\":" + index + ",\"size\":" + size + ",\"total\":" + found.size() + ",\"pages\":" + pages
				+ ",\"result\":[" + sb + "]}";
	}

	/** traceback/list 行为 code:batch:name:producer:date；批号为 null 时取该码的第一行 */
	private static String traceback(String code, String batch) throws IOException {
		for (String[] row : rows("traceback/list")) {
			if (row[0].equals(code) && (batch == null || row[1].equals(batch))) {
				return "{\"result\":{\"code\":\"" + row[0] + "\",\"batchNo\":\"" + row[1] + "\",\"name\":\"" + row[2]
						+ "\",\"producer\":\"" + row[3] + "\",\"prodDate\":\"" + row[4] + "\"}}";
			}
		}
		return null;
	}

	/** 把文件夹的内容打包成 zip (条目名相对该文件夹) */
	private static byte[] zip(File folder) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		addToZip(zip, folder, "");
		zip.close();
		return bytes.toByteArray();
	}

	private static void addToZip(ZipOutputStream zip, File dir, String prefix) throws IOException {
		File[] files = dir.listFiles();
		java.util.Arrays.sort(files);
		for (File f : files) {
			if (f.isDirectory()) {
				zip.putNextEntry(new ZipEntry(prefix + f.getName() + "/"));
				zip.closeEntry();
				addToZip(zip, f, prefix + f.getName() + "/");
			} else {
				zip.putNextEntry(new ZipEntry(prefix + f.getName()));
				zip.write(Files.readAllBytes(f.toPath()));
				zip.closeEntry();
			}
		}
	}

	public static void main(String[] args) throws IOException {
		ServerStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println("ServerStandIn on 127.0.0.1:" + s.port() + ", serving " + DATA.getAbsolutePath());
	}
}
