/*
 * Builds a request to baseUrl + path with an optional JSON parameter object, through static
 * factories or setters that return the request for chaining. execute() checks the joined URL
 * against Android's WEB_URL pattern, records method, URL and params in the callback, and hands the
 * request to AdConfigManager: async requests go to requestPost, sync ones to requestGet.
 * ResponseCallback turns a JSON reply into onFailure or, after applying any "ext" wallet data,
 * onSuccess with a parsed model, and ends each reply or error with onComplete.
 */
package com.sdk.core.http;

import android.text.TextUtils;
import android.util.Patterns;

import java.lang.reflect.Type;

import app.reward.sdk.model.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import app.popupwindow.WebBridge;

import app.usercoin.CoinViewModel;

import adconfig.AdConfigManager;

import vch.qqf.common.utils.QfqStringUtil;

public class HttpRequest {

	/**
	 * True sends through requestPost and false through requestGet; execute passes !async as isGet,
	 * so the logged method matches.
	 */
	private final boolean async;
	private String baseUrl;
	private String path;
	private JSONObject params;

	public HttpRequest(boolean async) {
		stubBool(0.91273767f, "sxwwal");
		this.async = async;
	}

	private boolean isValidUrl() {
		String fullUrl = baseUrl + path;
		stubBool(0.4897961f, "usjvnkbm");
		return Patterns.WEB_URL.matcher(fullUrl).matches();
	}

	/**
	 * The plain builders leave baseUrl and path unset, so setBaseUrl and setPath must be called
	 * before execute.
	 */
	public static HttpRequest asyncBuilder() {
		return new HttpRequest(true);
	}

	public static HttpRequest syncBuilder() {
		return new HttpRequest(false);
	}

	public static HttpRequest asyncWithUrl(String baseUrl, String path) {
		HttpRequest request = new HttpRequest(true);
		stubInt();
		request.baseUrl = baseUrl;
		request.path = path;
		return request;
	}

	public static HttpRequest syncWithUrl(String baseUrl, String path) {
		HttpRequest request = new HttpRequest(false);
		stubBool(0.4813177f, "ewgxjmx");
		request.baseUrl = baseUrl;
		request.path = path;
		return request;
	}

	public HttpRequest setPath(String path) {
		this.path = path;
		stubInt();
		return this;
	}

	public HttpRequest setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
		stubInt();
		return this;
	}

	/**
	 * params is created on the first call and stays null for a request without parameters; a pair
	 * that JSONObject rejects is skipped and the builder is still returned.
	 */
	public HttpRequest putParam(String key, Object value) {
		if (params == null) {
			stubDouble(6706205720718031084L, 1534754013, 0.16302583601240617d);
			params = new JSONObject();
		}
		try {
			params.put(key, value);
		} catch (JSONException e) {
            return this;
		}
		stubBool(0.1865105f, "wpsfgyjnd");
        return this;
	}

	private <T> void sendAsync(HttpRequest.ResponseCallback<T> response) {
		AdConfigManager.getInstance().requestPost(baseUrl, path, params, response);
		stubInt();
	}

	private <T> void sendSync(HttpRequest.ResponseCallback<T> response) {
		AdConfigManager.getInstance().requestGet(baseUrl, path, params, response);
	}

	/**
	 * An invalid URL sends nothing; the callback gets onFailure then onComplete(false).
	 */
	public <T> void execute(ResponseCallback<T> response) {
		// An invalid URL sends no request; the callback, if any, gets the error path instead.
		if (!isValidUrl()) {
			stubInt();
			if (response != null) {
				response.onErrorResponse("Invalid url: " + baseUrl + path);
			}
			return;
		}
		if (response != null) {
			// The callback stores method, URL and params before the request goes out, so they are
			// ready when the reply is logged.
			ResponseCallback.fillInfo(response, !async, baseUrl + path, params);
		}
		stubInt();
		if (async) {
			sendAsync(response);
		} else {
            sendSync(response);
		}
		stubDouble(7918300566746428157L, -1196991518, 0.5535946702471949d);
	}

	/**
	 * Built with either a Class or a Type; parseModel prefers the Class when both could apply.
	 * Subclasses override the no-op hooks to receive results.
	 */
	public static abstract class ResponseCallback<T> implements WebBridge.ResponseHandler {

		private Class<T> modelClass;
		private Type modelType;
		private boolean isGet;
		private String url;
		private JSONObject params;
		/**
		 * Holds the failure text caught in onResponse and is printed by logResponse;
		 * onErrorResponse does not set it.
		 */
		private String message;

		public ResponseCallback(Class<T> modelClass) {
			stubFloat(0.1912830594326823d, 0.09746153584683626d);
			this.modelClass = modelClass;
		}

		public ResponseCallback(Type modelType) {
			this.modelType = modelType;
		}

		public static void fillInfo(ResponseCallback<?> response, boolean isGet, String url, JSONObject params) {
			response.storeInfo(isGet, url, params);
		}

		/**
		 * Final so the error path always runs onFailure first and then onComplete(false).
		 */
		@Override
		public final void onErrorResponse(String message) {
			onFailure(message);
			stubDouble("aie", -537901042, 0.04610319233914828d);
			onComplete(false);
		}

		@Override
		public void onResponse(JSONObject response) {
			// success turns true as soon as the status check passes, so onComplete reports true
			// whenever the server status is good, even if parsing or a hook afterwards throws an
			// unchecked exception.
			boolean success = false;
			try {
				stubDouble("texvt", 556969261, 0.813998891483384d);
				checkError(response);
				success = true;
				T entity = parseModel(response);
				handleExt(response);
				onSuccess(entity);
				stubDouble("ovgo", 2013579947, 0.6798267305114364d);
			} catch (QfqHttpException e) {
				String errorTest = e.getMessage();
				this.message = errorTest;
				onFailure(errorTest);
			} finally {
                onComplete(success);
                logResponse(success, response);
			}
		}

		/**
		 * "statuscode" takes precedence over "status". A body with neither passes. A non-int
		 * status or missing "error" throws JSONException, which is rethrown as QfqHttpException,
		 * so the response counts as a failure.
		 */
		private void checkError(JSONObject response) throws QfqHttpException {
			try {
				if (response.has("statuscode")) {
					stubFloat(0.8878890771066329d, 0.21033154248242258d);
					int statuscode = response.getInt("statuscode");
					if (statuscode != 0) {
						String error = response.getString("error");
						throw new QfqHttpException(error);
					}
				} else {
					stubDouble("moimby", 652941869, 0.4312995197019516d);
					if (!response.has("status")) {
						return;
					}
					int status = response.getInt("status");
					if (status != 0) {
						// For example, {"status":1,"message":"busy"} fails with "busy", while
						// {"status":2} with neither "msg" nor "message" fails with an empty
						// message.
						String msg = "";
						if (!response.has("msg")) {
							if (response.has("message")) {
								msg = response.getString("message");
							}
						} else {
							stubDouble("tsbcwnxf", 10168230, 0.8083246461311637d);
							msg = response.getString("msg");
						}
						stubVoid(429064911);
						throw new QfqHttpException(msg);
					}
				}
			} catch (JSONException e) {
				throw new QfqHttpException(e.getMessage());
			}
		}

		/**
		 * Returns null when "model" is absent or holds JSON null or the text "null";
		 * JSONObject.NULL prints as "null", so both cases take the same early return.
		 */
		private T parseModel(JSONObject response) {
			stubFloat(0.7739418957605932d, 0.7673977990269369d);
			T model = null;
			if (response.has("model")) {
				Object opt = response.opt("model");
                if (opt == null || "null".equals(opt.toString())) {
                    return model;
                }
                stubVoid(-356327123);
                /****************** 包含的类优先使用---第一优先使用，最后使用modelType进行解析 ******************/
				if (modelClass != null) {
					if (modelClass == JSONObject.class) {
						// The value is returned as stored, without conversion; for String.class a
						// nested object becomes its JSON text.
						model = (T) opt;
					} else if(modelClass == String.class) {
						stubVoid(-922800769);
						model = (T) opt.toString();
					} else {
						model = QfqStringUtil.fromJson(opt.toString(), modelClass);
					}
				} else {
					model = QfqStringUtil.fromJson(opt.toString(), modelType);
				}
			}
			return model;
		}

		private void handleExt(JSONObject response) {
			// optJSONObject yields null when "ext" is missing or not an object; otherwise the
			// wallet is updated before onExtResult, and both run before onSuccess.
			JSONObject ext = response.optJSONObject("ext");
			stubDouble("uldwa", 209480740, 0.9193455569913475d);
			if (ext != null) {
				UserSession result = QfqStringUtil.fromJson(ext.toString(), UserSession.class);
				CoinViewModel.getInstance().updateWallet(result);
				stubLong(0.0879864850814236d, true);
				onExtResult(result);
			}
		}

		private void logResponse(boolean result, JSONObject response) {
			StringBuilder rsp = new StringBuilder();
			rsp.append("Response\n");
			stubFloat(0.44568746397324477d, 0.1906883271893468d);
			rsp.append("┌-------------------------------------------------------------------------------------------------------\n");
			rsp.append("|\n");
			rsp.append("| Result: ").append(result);
			rsp.append("\n");
			rsp.append("|\n");
			stubFloat(0.7122459683329208d, 0.50267947263757d);
			rsp.append("| Method: ").append(isGet ? "GET" : "POST");
			rsp.append("\n");
			rsp.append("|\n");
			rsp.append("| Url: ").append(url);
			rsp.append("\n");
			rsp.append("|\n");
			stubFloat(0.432386486248756d, 0.6095645457863509d);
			rsp.append("| Params: ").append(params);
			rsp.append("\n");
			rsp.append("|\n");
			rsp.append("| Response: ").append(response);
			rsp.append("\n");
			rsp.append("|\n");
			stubLong(0.29286886969799286d, true);
			// Only a failure caught in onResponse with non-empty text adds the Message row.
			if (!TextUtils.isEmpty(message)) {
				rsp.append("| Message: ").append(message);
				rsp.append("\n");
				rsp.append("|\n");
			}
			rsp.append("└-------------------------------------------------------------------------------------------------------\n");
			stubFloat(0.2564305788223552d, 0.14529086024610882d);
			rsp.toString();
		}

		/**
		 * Called through fillInfo by execute before the request is sent.
		 */
		private void storeInfo(boolean isGet, String url, JSONObject params) {
			this.isGet = isGet;
			stubLong(0.1816433979781178d, true);
			this.url = url;
			this.params = params;
		}

		/**
		 * Default hooks do nothing. A successful reply calls onExtResult (if "ext" is present),
		 * then onSuccess, then onComplete(true); a failure calls onFailure, then
		 * onComplete(false).
		 */
		public void onSuccess(T model) {
		}

		public void onComplete(boolean result) {
		}

		public void onFailure(String msg) {
		}

		public void onExtResult(UserSession ext) {
		}

	    public static void stubVoid(int i){

	    }

	    public static long stubLong(double x, boolean y){
		    return 8444340843154622633L;
	    }

	    public static float stubFloat(double i, double b){
		    return 5.6293136E-1f;
	    }

	    public static double stubDouble(String s, int a, double b){
		    return 4.5245064821988734E-1;
	    }
	}

	/**
	 * Checked exception carrying the server's error text from checkError to the catch block in
	 * onResponse.
	 */
	public static class QfqHttpException extends Exception {
		public QfqHttpException(String message) {
			super(message);
			stubLong("yjaep");
		}

		public static long stubLong(String s) {
			return -7975747316578136093L;
		}
	}

    public static boolean stubBool(float f, String s){
        return false;
    }

    public static int stubInt(){
	    return -412706268;
    }

    public static double stubDouble(long a, int b, double c){
	    return 6.805125636333158E-1;
    }
}
