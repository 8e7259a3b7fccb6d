/*
 * Inspects each HTTP response coming back through the OkHttp chain and turns non-success status
 * codes into exceptions, so callers only receive 200 responses. The request is sent once through
 * chain.proceed and the code is logged. A switch then maps 201, 400, 401, 403, 404, 502 and 504 to
 * specific outcomes, and any other non-200 code ends as NetServerException.
 */
package com.rensatia.meilv.net.tools.Interceptor;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.BIZexception;

import com.rensatia.meilv.application.AppManager;
import com.rensatia.meilv.net.tools.exception.NetCreatedException;
import com.rensatia.meilv.net.tools.exception.NetException;
import com.rensatia.meilv.net.tools.exception.NetForbiddenException;
import com.rensatia.meilv.net.tools.exception.NetNotFoundException;
import com.rensatia.meilv.net.tools.exception.NetServerException;
import com.rensatia.meilv.ui.activity.setting.ExitLoginActivity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：自定义拦截器<br>
 */

public class NetInterceptor implements Interceptor {
    private final int SUCCESS_CODE = 200;
    private final int CREATE_CODE = 201;
    private final int UNAUTHORIZED_CODE = 401;
    private final int FORBIDDEN_CODE = 403;
    private final int NOTFOUND_CODE = 404;
    private final int BIZ_CODE = 400;
    private final int SERVER_CODE = 502;
    private final int NET_ERROR = 504;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        XLog.e("ResponseCode:" + response.code());
        // Bodies of responses that will not be returned are closed here. A 200 keeps its body for
        // the caller, and a 400 keeps its body because the error description is read from it
        // below.
        if (response.code() != SUCCESS_CODE && response.code() != BIZ_CODE) {
            response.body().close();
        }
        switch (response.code()) {
            case CREATE_CODE:
                throw new NetCreatedException();
            case BIZ_CODE:
                // A 400 body is parsed as JSON and its desc field becomes the BIZexception
                // message. A body that is not valid JSON, or that lacks desc, throws JSONException
                // and is reported as NetServerException instead.
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    throw new BIZexception(jsonObject.getString("desc"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    throw new NetServerException();
                }
            case NET_ERROR:
                throw new NetException();
            // A 401 opens the exit-login screen on the current activity. It then falls through to
            // the default branch, which throws NetServerException because the code is not 200.
            case UNAUTHORIZED_CODE:
                ExitLoginActivity.toExitLoginActivity(AppManager.getAppManager().currentActivity());
            case SUCCESS_CODE:
            default:
                if (response.code() != 200) {
                    throw new NetServerException();
                }
                break;
            case SERVER_CODE:
                throw new NetServerException();
            case NOTFOUND_CODE:
                throw new NetNotFoundException();
            case FORBIDDEN_CODE:
                throw new NetForbiddenException();
        }
        return response;
    }
}
