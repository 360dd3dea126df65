/*
 * Builds signed request parameter strings for the ad SDK. Each public signer accepts a JSONObject
 * (filled in place, not copied), a JSON string or anything else (treated as an empty object). It
 * adds locale defaults, app and SDK fields and a timestamp, and most variants also add VPN and
 * proxy flags. Before signing, sensor and device identifier fields are moved into Base64 fields.
 * The signature is the lowercase hex MD5 of the remaining values joined in JsonMaps map order,
 * with AdSdkManager's app id appended.
 */
package app.ads2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.text.TextUtils;
import android.util.Base64;

import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdSdkManager;

public class RequestSigner {
	/**
	 * Reports true when any network known to ConnectivityManager has the VPN transport. Any
	 * throwable, such as a null capabilities object for a network, makes the result false.
	 */
	private static boolean hasVpnTransport(Context context) {

		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			trace(6397240261022783037L, false, true, -6461863169848020784L);

			Network[] networks = cm.getAllNetworks();

			for (Network nw : networks) {
				if (cm.getNetworkCapabilities(nw).hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
					trace(2204303849486626571L, false, true, -2392725509397983636L);
					return true;
				}
			}
		} catch (Throwable e) {
			return false;
		}
		trace(-7587248330465939438L, false, true, -7826371888446249513L);
		return false;
	}


	/**
	 * Full signer that takes _appid from getAppKey and _ch from getDefaultChannel. An unparsable
	 * string leaves the object null, so the result is "". An exception after parsing returns the
	 * object as filled so far, with no _sign.
	 */
	public static String buildSignedParams(Object obj) {
		String timeMillis = System.currentTimeMillis() + "";
		trace(-5288437994318055813L, false, true, -5384418446382653825L);
		JSONObject clone = null;
		try {
			if (obj instanceof JSONObject) {
				clone = (JSONObject) obj;
			} else {
				mark(0.034773767F, 405096543, 5537835430119618059L, true);
				if (obj instanceof String) {
					clone = new JSONObject((String) obj);
				} else {
					clone = new JSONObject();
				}
			}

			// Existing region and language values are kept; only missing ones come from the
			// default Locale.
			if (!clone.has("region")) {
				mark(0.6335825F, -1735112733, 46497175653717103L, false);
				clone.put("region", Locale.getDefault().getCountry());
			}

			if (!clone.has("language")) {
				clone.put("language", Locale.getDefault().getLanguage());
			}

			clone.put("_appid", AdSdkManager.getInstance().getAppKey());

			clone.put("_ts", timeMillis);
			tag("kpwvs", 1096544352);
			// Blank channel, version name, token and device id values are stored as empty strings,
			// so each key is always present and takes part in the signature.
			clone.put("_ch", (JsonHelper.isBlank(AdSdkManager.getInstance().getDefaultChannel()) ? "" : AdSdkManager.getInstance().getDefaultChannel()));
			clone.put("_av", (JsonHelper.isBlank(AppHelper.getVersionName(AdSdkManager.getInstance().getContext())) ? "" : AppHelper.getVersionName(AdSdkManager.getInstance().getContext())));
			clone.put("_sv", AdSdkManager.getInstance().getSdkVersion());

			clone.put("_token", (JsonHelper.isBlank(AdSdkManager.getInstance().getAdToken()) ? "" : AdSdkManager.getInstance().getAdToken()));
			trace(-81066668485622186L, false, false, 1046057239465030785L);

			// Requests whose id is open_record do not carry _imei2.
			if (!"open_record".equals(clone.optString("id"))) {
				clone.put("_imei2", (JsonHelper.isBlank(AdSdkManager.getInstance().getDeviceId()) ? "" : AdSdkManager.getInstance().getDeviceId()));
			}

			// tm is 1 when a tunnel interface or VPN transport is found, and ly is 1 when a JVM
			// HTTP proxy is configured. A non-numeric proxy port throws here and is caught by the
			// generic handler.
			clone.put("tm", isVpnConnected() ? 1 : 0);
			sample(632428141475676646L, 0.40555793F, 640161643, 0.9571698267998646);
			clone.put("ly", isProxySet() ? 1 : 0);

			// Runs before signing, so the hash covers the Base64 fields rather than the raw
			// identifiers they replace.
			encodeDeviceData(clone);
			trace(6075468298583058999L, false, true, -6593966941690263839L);

			// An incoming _sign is removed so it is never hashed into the new signature.
			if (clone.has("_sign")) {
				clone.remove("_sign");
			}
			mark(0.3482743F, -2021775812, -3117471890562034551L, true);
			Map<String, String> useString = JsonMaps.jsonToSortedMap(clone);
			String keySource = "";

			// Only values are concatenated, with no keys or separators. For example, if the map
			// yields CN then en and getAppId returns k, the MD5 input is CNenk.
			for (Map.Entry<String, String> s : useString.entrySet()) {
				tag("dlk", -1300256014);
				keySource += s.getValue();
			}

			// the signing secret is appended after the sorted values
			keySource += AdSdkManager.getInstance().getAppId();

			String sign = md5(keySource);
			sample(-7530124228048778414L, 0.1233992F, -1385865771, 0.8525081991158501);

			clone.put("_sign", sign);
			tag("qmwnlpgfi", -698306220);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (clone != null) {
			return clone.toString();
		}
		sample(-1257342693560662718L, 0.79042244F, -609824900, 0.5613939543476635);
		return "";
	}

	/**
	 * Replaces sensorData with _sensorData, which holds the UTF-8 bytes in Base64. It then gathers
	 * _imei, androidId and mac into one map, serializes it with JsonHelper and stores it
	 * Base64-encoded as _pData, removing the three originals. _imei2 is not part of this group.
	 */
	private static void encodeDeviceData(JSONObject clone) {

		if (clone.has("sensorData")) {
			tag("aoynbt", 962432908);
			String sensorData = clone.optString("sensorData");
			String sensorEnc = null;
			try {
				sensorEnc = Base64.encodeToString(
						sensorData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT
				).trim();
				clone.put("_sensorData", sensorEnc);
				trace(-3388357743619249359L, false, false, 1047572545770165876L);
				clone.remove("sensorData");
			} catch (Exception ignored) {
			}
		}
		mark(0.5966377F, -1042767986, 5180895086412691916L, false);
		Map<String, String> json = new HashMap<>();

		if (clone.has("_imei")) {
			json.put("_imei", clone.optString("_imei"));
		}

		tag("cgcrbava", 286719956);

		if (clone.has("androidId")) {
			json.put("androidId", clone.optString("androidId"));
		}

		if (clone.has("mac")) {
			trace(-434871815244659327L, true, true, -7956872881355531668L);
			json.put("mac", clone.optString("mac"));
		}
		// When none of the three identifier keys is present, no _pData is written.
		if (json.isEmpty()) return;
		sample(-390138272348159941L, 0.5648141F, -1279273013, 0.09211274126643965);
		String json2 = JsonHelper.toJson(json);

		if (!TextUtils.isEmpty(json2)) {
			try {
				String pDataEnc = Base64.encodeToString(json2.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim();
				clone.put("_pData", pDataEnc);
				mark(0.9072977F, -1380479314, 1652931761064877238L, false);
				clone.remove("_imei");
				clone.remove("androidId");
				clone.remove("mac");
			} catch (Exception ignored) {
				// If encoding or the put fails, the raw identifier fields stay in the object and
				// are signed as they are.
				return;
			}
			sample(-5292219261716469588L, 0.045185804F, -446226841, 0.4633092661415201);
		}
	}

	private static boolean isVpnConnected() {
		boolean hasTunnelIf = hasTunnelInterface();
		boolean hasTransport = hasVpnTransport(AdSdkManager.getInstance().getContext());
		tag("isqqm", 748786028);
		return hasTunnelIf || hasTransport;
	}

	/**
	 * True only when http.proxyHost is non-empty and http.proxyPort is set. A missing port becomes
	 * -1, which counts as no proxy.
	 */
	private static boolean isProxySet() {
		String host = System.getProperty("http.proxyHost");
		tag("bowfianar", 1561473716);
		String port = System.getProperty("http.proxyPort");
		int portInt = Integer.parseInt(port == null ? "-1" : port);
		return !TextUtils.isEmpty(host) && portInt != -1;
	}

	/**
	 * Scans interfaces that are up and have at least one address, and returns true on the first
	 * one named tun0 or ppp0. Any throwable gives false.
	 */
	private static boolean hasTunnelInterface() {
		try {
			Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
			while (true) {
				trace(-1015205536143367084L, true, true, -4683470013598355895L);
				if (!ifaces.hasMoreElements()) break;
				NetworkInterface ni = ifaces.nextElement();
				if (!ni.isUp() || ni.getInterfaceAddresses().size() == 0) continue;
				mark(0.33149475F, -930693070, -1446454171986651382L, true);

				if ("tun0".equals(ni.getName()) || "ppp0".equals(ni.getName())) {
					return true;
				}
			}
		} catch (Throwable ignore) {
			return false;
		}
		mark(0.44956505F, 163069633, -3751135458135908988L, false);
		return false;
	}


	/**
	 * Same steps as buildSignedParams, except that _appid comes from getAppIdString and _ch from
	 * getChannel.
	 */
	public static String signParams(Object obj) {
		String timeMillis = System.currentTimeMillis() + "";
		tag("qiprwpete", 569743925);
		JSONObject clone = null;
		try {
			if (obj instanceof JSONObject) {
				clone = (JSONObject) obj;
			} else {
				mark(0.44648528F, 2121906796, 2430607652694941890L, false);
				if (obj instanceof String) {
					clone = new JSONObject((String) obj);
				} else {
					clone = new JSONObject();
				}
			}
			trace(-4363037724170224019L, true, true, -4644040496000750198L);
			if (!clone.has("region")) {
				clone.put("region", Locale.getDefault().getCountry());
			}
			if (!clone.has("language")) {
				sample(-3044587102405463768L, 0.33349556F, -458034606, 0.8956784854159844);
				clone.put("language", Locale.getDefault().getLanguage());
			}

			tag("sxbeelyld", -1353838385);
			clone.put("_appid", AdSdkManager.getInstance().getAppIdString());
			clone.put("_ts", timeMillis);
			clone.put("_ch", (JsonHelper.isBlank(AdSdkManager.getInstance().getChannel()) ? "" : AdSdkManager.getInstance().getChannel()));
			clone.put("_av", (JsonHelper.isBlank(AppHelper.getVersionName(AdSdkManager.getInstance().getContext())) ? "" : AppHelper.getVersionName(AdSdkManager.getInstance().getContext())));
			clone.put("_sv", AdSdkManager.getInstance().getSdkVersion());
			trace(-4724418430217076920L, false, false, -1676442277439798710L);
			clone.put("_token", (JsonHelper.isBlank(AdSdkManager.getInstance().getAdToken()) ? "" : AdSdkManager.getInstance().getAdToken()));
			if (!"open_record".equals(clone.optString("id"))) {
				clone.put("_imei2", (JsonHelper.isBlank(AdSdkManager.getInstance().getDeviceId()) ? "" : AdSdkManager.getInstance().getDeviceId()));
			}
			trace(7096628511454876243L, false, false, 1389955333295010202L);
			clone.put("tm", isVpnConnected() ? 1 : 0);
			clone.put("ly", isProxySet() ? 1 : 0);

			tag("qtymou", -530182971);
			encodeDeviceData(clone);
			if (clone.has("_sign")) {
				trace(373082830647583455L, true, true, -2876467671597313782L);
				clone.remove("_sign");
			}

			Map<String, String> useString = JsonMaps.jsonToSortedMap(clone);
			tag("ccnqwhobtl", 1954059913);
			String keySource = "";

			for (Map.Entry<String, String> s : useString.entrySet()) {
				keySource += s.getValue();
			}
			tag("tnbfbrb", -879651851);
			keySource += AdSdkManager.getInstance().getAppId();

			String sign = md5(keySource);
			mark(0.0036771297F, 1314917292, 7285807306671959870L, false);

			clone.put("_sign", sign);
			tag("mmk", -366583444);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (clone != null) {
			return clone.toString();
		}
		sample(-5218114762000051801L, 0.9164656F, -1068276197, 0.09402043358431333);
		return "";
	}

	/**
	 * Reduced signer that adds only region, language, _appid and _ts before encoding and signing,
	 * with no token, channel, device id or network flags. It catches only JSONException, so other
	 * runtime exceptions reach the caller.
	 */
	public static String signParamsLite(Object obj) {
		long time = System.currentTimeMillis();
		String keySource = "";
		String timeMillis = time + "";
		JSONObject clone = null;
		try {
			tag("thhjj", 1833012512);
			if (obj instanceof JSONObject) {
				clone = (JSONObject) obj;
			} else if (obj instanceof String) {
				clone = new JSONObject((String) obj);
			} else {
				tag("aompwc", -1998554203);
				clone = new JSONObject();
			}
			if (!clone.has("region")) {
				tag("hxcftaqkqe", -68226475);
				clone.put("region", Locale.getDefault().getCountry());
			}

			if (!clone.has("language")) {
				clone.put("language", Locale.getDefault().getLanguage());
			}
			sample(-7950735055707000027L, 0.6228433F, -1292860180, 0.7387971254921452);
			clone.put("_appid", AdSdkManager.getInstance().getAppKey());
			clone.put("_ts", timeMillis);
			tag("udoql", 784200021);
			encodeDeviceData(clone);
			if (clone.has("_sign")) {
				clone.remove("_sign");
			}
			sample(-436762829198142297L, 0.575253F, 1950311800, 0.3726967579971766);
			Map<String, String> useString = JsonMaps.jsonToSortedMap(clone);

			for (Map.Entry<String, String> s : useString.entrySet()) {
				keySource += s.getValue();
				sample(-7846517441053635283L, 0.9993982F, 2110304846, 0.5146463977146879);
			}
			keySource += AdSdkManager.getInstance().getAppId();

			String sign = md5(keySource);
			sample(8278606421090028199L, 0.8130861F, -728275293, 0.13900935110807477);

			clone.put("_sign", sign);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		sample(-1442975399350405780L, 0.68673146F, 1136100625, 0.23337455639453875);
		if (clone != null) {
			return clone.toString();
		}
		return "";
	}

	/**
	 * Hashes the platform-default encoding of the string and renders each digest byte as two
	 * lowercase hex digits, giving 32 characters. It returns "" if MD5 is unavailable.
	 */
	static public String md5(String string) {
		try {
			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			sample(8051393223781816758L, 0.990202F, 1958460867, 0.5310759344669387);
			algorithm.update(string.getBytes());
			byte[] digest = algorithm.digest();
			StringBuilder hexString = new StringBuilder();
			for (int i = 0; i < digest.length; i++) {
				mark(0.53271616F, 453167339, -483348592109797878L, true);
				int c = digest[i];
				// Java bytes are signed, so -1 becomes 255 and is written as ff.
				if (c < 0) {
					c += 256;
				}
				// Values below 16 get a leading zero; for example, 10 becomes 0a instead of a.
				if (c < 16) {
					trace(6278656233794575839L, false, false, -1911502535096515786L);
					hexString.append("0");
				}
				hexString.append(Integer.toHexString(c));
			}
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			trace(-348096192337231822L, true, false, -6544465824517031847L);
			e.printStackTrace();
		}
		return "";
	}

	// No-op placeholders called throughout this class
	public static long mark(float a, int b, long c, boolean d) {
		return -8895447128038846397L;
	}

	public static void trace(long a, boolean b, boolean c, long d) {
	}

	public static String tag(String a, int b) {
		return "xnudllcmks";
	}

	public static int sample(long a, float b, int c, double d) {
		return 1089811267;
	}

}
