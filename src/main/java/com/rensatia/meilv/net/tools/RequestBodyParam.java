package com.rensatia.meilv.net.tools;

import java.util.HashMap;

/**
 * 功能：请求体参数<br>
 * Sent as a Retrofit @Body: Gson writes it as one flat JSON object of the added params.
 */
public class RequestBodyParam extends HashMap<String, Object> {

    public void addParam(String key, Object value) {
        put(key, value);
    }
}
