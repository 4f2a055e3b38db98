package com.jalvezo.slcustomer.bean;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer to one request: {"success":…,"result":…,"error":{"code","message","details"}}.
 * A new KY_Result is a failure with status 0 and no JSON, which is what XwhAPI hands on when no JSON
 * body came back. The result itself is read by the callers from getJsonObject().
 */
public class KY_Result {

    private boolean success;
    private ErrorInfo error;
    private transient int statusCode;
    private transient JSONObject jsonObject;

    /**
     * Throws on a body that is not a JSON object; XwhAPI catches it and keeps an empty result.
     */
    public static KY_Result parse(String json) throws JSONException {
        KY_Result result = new GsonBuilder().create().fromJson(json, new TypeToken<KY_Result>(){}.getType());
        result.jsonObject = new JSONObject(json);
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public ErrorInfo getError() {
        return error;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * The whole body, also for answers that are not in the envelope.
     */
    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public static class ErrorInfo {
        private int code;
        private String message;
        private String details;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getDetails() {
            return details;
        }
    }
}
