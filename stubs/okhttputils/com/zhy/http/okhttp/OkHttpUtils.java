/*
 * Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: only the
 * members this app calls, each handing on to okhttp3. Callbacks run on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static class PostStringBuilder {
        private String url;
        private String content;

        public PostStringBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostStringBuilder content(String content) {
            this.content = content;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), content)).build());
        }
    }

    public static class RequestCall {
        private final Request request;
        private final OkHttpClient.Builder builder = client.newBuilder();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        RequestCall(Request request) {
            this.request = request;
        }

        public RequestCall connTimeOut(long ms) {
            builder.connectTimeout(ms, TimeUnit.MILLISECONDS);
            return this;
        }

        public RequestCall readTimeOut(long ms) {
            builder.readTimeout(ms, TimeUnit.MILLISECONDS);
            return this;
        }

        public RequestCall writeTimeOut(long ms) {
            builder.writeTimeout(ms, TimeUnit.MILLISECONDS);
            return this;
        }

        /** Runs the request in the background: onBefore, then onResponse or onError, then onAfter. */
        public void execute(final Callback callback) {
            // In this stub onBefore is posted to the main looper, so it runs only once that looper
            // is idled, after execute has returned; okhttputils instead calls it directly on the
            // calling thread before enqueuing the request.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBefore(request, 0);
                }
            });
            builder.build().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(callback, call, e, null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        deliver(callback, call, null, callback.parseNetworkResponse(response, 0));
                    } catch (Exception e) {
                        deliver(callback, call, e, null);
                    } finally {
                        response.close();
                    }
                }
            });
        }

        @SuppressWarnings("unchecked")
        private void deliver(final Callback callback, final Call call, final Exception e, final Object result) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (e == null) {
                        callback.onResponse(result, 0);
                    } else {
                        callback.onError(call, e, 0);
                    }
                    callback.onAfter(0);
                }
            });
        }
    }
}
