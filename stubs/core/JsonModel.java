/* Stand-in for the payment-app intent SDK's JSON-backed model. */
package core;

import injection.ServiceLocator;

import org.json.JSONObject;

public class JsonModel {
    private JSONObject json;

    public static <T extends JsonModel> T fromJsonString(String json, ServiceLocator locator, Class<T> type) {
        try {
            T model = type.getDeclaredConstructor().newInstance();
            ((JsonModel) model).json = new JSONObject(json);
            return model;
        } catch (Exception e) {
            return null;
        }
    }

    public static Object get(JSONObject json, String key) {
        return json == null ? null : json.opt(key);
    }

    public Object get(String key) {
        return json.opt(key);
    }
}
