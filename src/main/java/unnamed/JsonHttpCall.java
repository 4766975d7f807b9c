package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One StudentApi request over OkHttp. A success is read as JSON into the model; any other status
 * keeps its body as the error body. Callbacks run on the executor (the main thread).
 */
public final class JsonHttpCall<T> implements Call<T> {
    private final OkHttpClient client;
    private final Request request;
    private final Type model;
    private final Gson gson;
    private final Executor callbackExecutor;
    private final okhttp3.Call call;

    public JsonHttpCall(OkHttpClient client, Request request, Type model, Gson gson, Executor callbackExecutor) {
        this.client = client;
        this.request = request;
        this.model = model;
        this.gson = gson;
        this.callbackExecutor = callbackExecutor;
        this.call = client.newCall(request);
    }

    private Response<T> read(okhttp3.Response raw) throws IOException {
        try (ResponseBody body = raw.body()) {
            byte[] bytes = body != null ? body.bytes() : new byte[0];
            okhttp3.Response plain = raw.newBuilder().body(null).build();
            if (!raw.isSuccessful()) {
                return Response.error(ResponseBody.create(bytes, body != null ? body.contentType() : null), plain);
            }
            T value = model == Void.class || bytes.length == 0 ? null : gson.fromJson(new String(bytes, "UTF-8"), model);
            return Response.success(value, plain);
        }
    }

    @Override
    public Response<T> execute() throws IOException {
        return read(call.execute());
    }

    @Override
    public void enqueue(Callback<T> callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call okCall, okhttp3.Response raw) {
                Response<T> response;
                try {
                    response = read(raw);
                } catch (IOException | RuntimeException e) {
                    onFailure(okCall, e instanceof IOException ? (IOException) e : new IOException(e));
                    return;
                }
                callbackExecutor.execute(() -> callback.onResponse(JsonHttpCall.this, response));
            }

            @Override
            public void onFailure(okhttp3.Call okCall, IOException e) {
                callbackExecutor.execute(() -> callback.onFailure(JsonHttpCall.this, e));
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public Call<T> clone() {
        return new JsonHttpCall<>(client, request, model, gson, callbackExecutor);
    }

    @Override
    public Request request() {
        return request;
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }
}
