/*
 * Stand-in for the more-games list server (the maker's cross-promotion service, an ad service) that
 * moregames.MoreGameProc reads: a plain HTTP server on the JDK's com.sun.net.httpserver, on a free
 * port of this machine. It answers the list (DENY_APPID, RATE, the six window images and PACKAGE:
 * twelve other games, one that the given country denies and the app's own) and each image as a
 * small solid PNG, one colour each.
 */
package morelist;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreListServer {
	public static final String LIST = "/new_morelist/arcade/morelist.json";
	private static final String[] IMAGES = {"BG_IMG_URL_ROW", "GOTIT_IMG_URL", "ICONBACK_IMG_URL", "MORE_IMG_URL", "START_IMG_URL", "X_IMG_URL"};

	private final HttpServer server;
	private final String base, list;
	private final Set<String> images = new HashSet<>();

	/** Starts the server; the list denies the second-to-last game in deniedCountry and ends with appPackage. */
	public MoreListServer(String appPackage, String deniedCountry) throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::answer);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		JSONObject json = new JSONObject();
		json.put("DENY_APPID", "com.example.arcade.quiet");
		json.put("RATE", -1);	// the title never opens the window by itself (checkRate draws 0..99, so 0 would one time in 100)
		for (String key : IMAGES) json.put(key, base + image(key.toLowerCase()));
		JSONArray games = new JSONArray();
		for (int i = 1; i <= 14; i++) {
			JSONObject game = new JSONObject();
			game.put("AOS_PACKAGE", i == 14 ? appPackage : "com.example.arcade.game" + i);
			game.put("AOS_ALLOW_CONTRY_CODE", "");
			game.put("AOS_DENY_CONTRY_CODE", i == 13 ? deniedCountry : "");
			game.put("IMG_URL", base + image("icon" + i));
			games.put(game);
		}
		json.put("PACKAGE", games);
		list = json.toString();
		server.start();
	}

	private String image(String name) {
		String path = "/img/" + name + ".png";
		images.add(path);
		return path;
	}

	public String url() {
		return base + LIST;
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] body = null;
		if (path.equals(LIST)) body = list.getBytes(StandardCharsets.UTF_8);
		else if (images.contains(path)) body = png(path.hashCode());
		ex.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
		if (body != null) try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
		ex.close();
	}

	/** A 64x64 PNG of one colour. */
	private static byte[] png(int rgb) throws IOException {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
