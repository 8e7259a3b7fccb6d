/*
 * Stand-in for the XDroidMvp fork's XApi (the library is not served): one Retrofit per base URL
 * on an OkHttpClient set up by the registered NetProvider, and the two stream transformers the
 * app's models compose.
 */
package cn.droidlover.xdroidmvp.net;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.reactivestreams.Publisher;

public class XApi {
    private static NetProvider provider;
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    /** Configures the clients built from now on. */
    public static synchronized void registerProvider(NetProvider netProvider) {
        provider = netProvider;
        retrofits.clear();
    }

    public static synchronized <S> S get(String baseUrl, Class<S> service) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            Converter.Factory converter = null;
            if (provider != null) {
                Interceptor[] interceptors = provider.configInterceptors();
                if (interceptors != null) {
                    for (Interceptor interceptor : interceptors) {
                        client.addInterceptor(interceptor);
                    }
                }
                CookieJar cookieJar = provider.configCookie();
                if (cookieJar != null) {
                    client.cookieJar(cookieJar);
                }
                converter = provider.configConverter();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(converter != null ? converter : GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }

    /** Work on the io scheduler, results on the main thread. */
    public static <T> FlowableTransformer<T, T> getScheduler() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * A model that is null or an IModel whose isNull() is true becomes a NetError (NoDataError)
     * with its error message; anything else passes on. T is unbounded because the app also
     * composes this on Flowable<Object>.
     */
    public static <T> FlowableTransformer<T, T> getApiTransformer() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.flatMap(new Function<T, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(T model) {
                        if (model == null || (model instanceof IModel && ((IModel) model).isNull())) {
                            return Flowable.error(new NetError(model == null ? null : ((IModel) model).getErrorMsg(),
                                    NetError.NoDataError));
                        }
                        return Flowable.just(model);
                    }
                });
            }
        };
    }
}
