package unnamed;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Turns each {@link StudentApi} method into an HTTP request with OkHttp: the method's annotations
 * give the verb, the path and the headers; its parameters the path's parts, the query, the
 * request headers and the JSON body. The call it returns reads the answer as JSON with Gson into
 * the model that the method declares.
 */
public final class StudentApiHandler implements InvocationHandler {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient client;
    private final HttpUrl baseUrl;
    private final Gson gson;
    private final Executor callbackExecutor;

    private StudentApiHandler(OkHttpClient client, HttpUrl baseUrl, Gson gson, Executor callbackExecutor) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.gson = gson;
        this.callbackExecutor = callbackExecutor;
    }

    /** The API over the client, with paths relative to baseUrl and callbacks run on the executor. */
    public static StudentApi create(OkHttpClient client, HttpUrl baseUrl, Gson gson, Executor callbackExecutor) {
        return (StudentApi) Proxy.newProxyInstance(StudentApi.class.getClassLoader(), new Class<?>[] {StudentApi.class},
                new StudentApiHandler(client, baseUrl, gson, callbackExecutor));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "StudentApi";
            }
        }
        String verb = method.isAnnotationPresent(us2.class) ? "POST" : "GET";
        String path = verb.equals("POST") ? method.getAnnotation(us2.class).value() : method.getAnnotation(of1.class).value();
        Request.Builder request = new Request.Builder();
        jk1 headers = method.getAnnotation(jk1.class);
        if (headers != null) {
            for (String header : headers.value()) {
                int colon = header.indexOf(':');
                request.addHeader(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
            }
        }
        String url = null;
        RequestBody body = null;
        Map<String, String> query = new LinkedHashMap<>();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                String value = String.valueOf(args[i]);
                if (annotation instanceof dk1) {
                    if (args[i] != null) {
                        request.header(((dk1) annotation).value(), value);
                    }
                } else if (annotation instanceof hu2) {
                    path = path.replace("{" + ((hu2) annotation).value() + "}", value);
                } else if (annotation instanceof j33) {
                    if (args[i] != null) {
                        query.put(((j33) annotation).value(), value);
                    }
                } else if (annotation instanceof no) {
                    body = RequestBody.create(gson.toJson(args[i]), JSON);
                } else if (annotation instanceof o84) {
                    url = value;
                }
            }
        }
        HttpUrl.Builder target = (url != null ? HttpUrl.get(url) : baseUrl.resolve(path)).newBuilder();
        for (Map.Entry<String, String> parameter : query.entrySet()) {
            target.addQueryParameter(parameter.getKey(), parameter.getValue());
        }
        if (body == null && verb.equals("POST")) {
            body = RequestBody.create(new byte[0], null);
        }
        request.url(target.build()).method(verb, body);
        Type model = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return new JsonHttpCall<>(client, request.build(), model, gson, callbackExecutor);
    }
}
