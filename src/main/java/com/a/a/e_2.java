package com.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON object handed to the game's scripts. */
public class e_2 extends JSONObject {
    public void a(String key, Object value) {
        try {
            put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
