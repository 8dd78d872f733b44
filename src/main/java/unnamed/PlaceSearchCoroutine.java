/*
 * Resolves a place-name query to a list of Pair values of display name and GeoPoint, run as a
 * coroutine body. invokeSuspend first asks the platform Geocoder, and if that throws or finds
 * nothing it sends an HTTP search through the given OkHttpClient and parses the JSON array it gets
 * back. Any failure is rewrapped as an IllegalStateException with a message chosen by exception
 * type, and the list or the failure goes back inside a ResultWrapper.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

/**
 * Two-argument suspend lambda: the scope and then the continuation, matching the arity passed to
 * the base class.
 */
public final class PlaceSearchCoroutine extends SuspendLambdaBase
implements Function2<Object, Object, Object> {
    public final Context context;
    public final String query;
    public final OkHttpClient client;

    public Object scope;

    public PlaceSearchCoroutine(Context context, final String query, OkHttpClient client, Continuation suspended) {
        super(2, suspended);
        this.context = context;
        this.query = query;
        this.client = client;
    }

    /**
     * Keeps, in input order, each element whose lat and lon give numbers and whose trimmed
     * display_name is non-empty. Text that is not a JSON array, an empty string included, throws
     * JSONException, as does an element that is not an object.
     */
    public static final List parseNominatimJson(final String text) throws JSONException {
        final JSONArray parsed = new JSONArray(text);
        List source = CollectionsKt.createListBuilder();
        final int len = parsed.length();
        for (int i = 0; i < len; ++i) {
            final JSONObject loc = parsed.getJSONObject(i);
            final String lat = loc.optString("lat");
            Intrinsics.checkNotNullExpressionValue(lat, "optString(...)");
            // A lat string that does not parse falls back to optDouble, whose NaN default marks
            // the coordinate as missing. lon is handled the same way.
            final Double latNum = kotlin.text.StringsKt.toDoubleOrNull(lat);
            final double latd = latNum != null ? latNum.doubleValue() : loc.optDouble("lat", Double.NaN);
            final String lon = loc.optString("lon");
            Intrinsics.checkNotNullExpressionValue(lon, "optString(...)");
            final Double lonNum = kotlin.text.StringsKt.toDoubleOrNull(lon);
            final double lond = lonNum != null ? lonNum.doubleValue() : loc.optDouble("lon", Double.NaN);
            final String display = loc.optString("display_name", "");
            Intrinsics.checkNotNullExpressionValue(display, "optString(...)");
            final String name = StringUtils.trim(display).toString();
            // For example lat "x" gives NaN both ways, so that element is dropped.
            if (!Double.isNaN(latd) && !Double.isNaN(lond) && name.length() > 0) {
                final GeoPoint point = new GeoPoint(latd, lond);
                final Pair candidate = new Pair(name, point);
                source.add(candidate);
            }
        }

        return CollectionsKt.build(source);
    }

    /**
     * Asks the platform Geocoder, using a simplified-Chinese locale, for at most 10 addresses. It
     * returns an empty list when no geocoder is present or the lookup returns null, and an
     * IOException from the lookup propagates.
     */
    public static final List searchNativeGeocoder(Context context, String query) throws IOException {
        if (!Geocoder.isPresent()) {
            return EmptyList.INSTANCE;
        }

        Geocoder geocoder = new Geocoder(context, Locale.SIMPLIFIED_CHINESE);
        List<Address> addresses = geocoder.getFromLocationName(query, 10);
        List<Address> source = addresses != null ? addresses : EmptyList.INSTANCE;
        Iterator<Address> iterator = source.iterator();
        ArrayList<Pair> input = new ArrayList<>();

        while (iterator.hasNext()) {
            Address address = (Address) iterator.next();
            double latd = address.getLatitude();
            double lond = address.getLongitude();
            Pair candidate = null;
            if (!Double.isNaN(latd) && !Double.isNaN(lond)) {
                // Joins the non-null parts from feature name down to country with spaces: feature
                // name "A", locality "B" and the rest null give "A B". A blank join falls back to
                // the query.
                String displayName = StringUtils.trim(String.join(" ", kotlin.collections.ArraysKt.filterNotNull(new String[]{address.getFeatureName(), address.getSubLocality(), address.getLocality(), address.getAdminArea(), address.getCountryName()}))).toString();
                if (StringUtils.isBlank(displayName)) {
                    displayName = query;
                }
                candidate = new Pair(displayName, new GeoPoint(latd, lond));
            }

            if (candidate != null) {
                input.add(candidate);
            }
        }

        return input;
    }

    /**
     * Blocks the calling thread on a synchronous call for up to 10 JSON results. HttpUrl.get
     * throws IllegalArgumentException if placeSearchUrl() is not a valid http or https URL.
     */
    public static final List searchNominatim(final String location, final OkHttpClient httpClient) throws IOException, JSONException {
        final HttpUrl url = HttpUrl.get(MapServiceSettings.placeSearchUrl()).newBuilder().addQueryParameter("q", location).addQueryParameter("format", "json").addQueryParameter("limit", "10").build();
        final Request request = (new Request.Builder()).url(url).header("User-Agent", "LsMapAndroid/1.0 (Android)").header("Accept", "application/json").header("Accept-Language", "zh-CN,zh;q=0.9,en;q=0.8").build();
        final Response response = httpClient.newCall(request).execute();

        List candidates;
        try {
            ResponseBody bodyData = response.body();
            // The body is read in full before the status is checked, and a null body becomes an
            // empty string.
            String body = bodyData != null ? bodyData.string() : null;
            if (body == null) {
                body = "";
            }

            // A non-2xx status throws IllegalStateException with one message for 403, another for
            // 429 and a generic one carrying the code. Being an IllegalStateException, it keeps
            // that message in invokeSuspend.
            if (!response.isSuccessful()) {
                final int code = response.code();
                String message = code != 403
                        ? code != 429 ? "\u5730\u540d\u670d\u52a1\u8bf7\u6c42\u5931\u8d25(HTTP " + response.code() + ")"
                        : "\u5730\u540d\u670d\u52a1\u8bf7\u6c42\u8fc7\u4e8e\u9891\u7e41\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5(HTTP 429)"
                        : "\u5730\u540d\u670d\u52a1\u62d2\u7edd\u8bbf\u95ee(HTTP 403)";
                throw new IllegalStateException(message);
            }

            candidates = PlaceSearchCoroutine.parseNominatimJson(body);
        } catch (Throwable throwable) {
            // Any failure closes the response through closeFinally before it propagates. The
            // success path closes the response just before returning.
            try {
                throw throwable;
            } finally {
                CloseableUtils.closeFinally(response, throwable);
            }
        }
        response.close();
        return candidates;
    }

    @Override
    public final Continuation create(final Object value, final Continuation suspendLambda) {
        // Each run gets its own instance, which holds the scope passed in.
        PlaceSearchCoroutine coroutine = new PlaceSearchCoroutine(context, query, client, suspendLambda);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(final Object value, final Object continuation) {
        final PlaceSearchCoroutine creatingLambda = (PlaceSearchCoroutine) this.create((CoroutineScope) value, (Continuation) continuation);

        return creatingLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonUtils.throwOnFailure(value);
        final CoroutineScope scope = (CoroutineScope) this.scope;
        Object candidate;

        try {
            // A failing platform geocoder counts as no result, so the online search is tried.
            Object result;
            try {
                result = PlaceSearchCoroutine.searchNativeGeocoder(context, query);
            } catch (Throwable geocoderError) {
                result = CommonUtils.createFailure(geocoderError);
            }
            final List addresses = (List) (result instanceof FailureResult ? EmptyList.INSTANCE : result);
            if (!addresses.isEmpty()) {
                candidate = addresses;
            } else {
                // Status, parsing and network errors from the HTTP search are caught below and
                // become a failure value.
                candidate = PlaceSearchCoroutine.searchNominatim(query, client);
            }
        } catch (Throwable searchError) {
            candidate = CommonUtils.createFailure(searchError);
        }

        Object nominatim = candidate;
        Throwable nominatimError = ResultWrapper.exceptionOrNull(nominatim);
        // Only a failure is rewrapped; a list passes through unchanged.
        if (nominatimError != null) {
            try {
                String message = nominatimError.getMessage();
                // A null or blank message counts as absent, so the defaults below apply.
                if (message == null || StringUtils.isBlank(message)) {
                    message = null;
                }

                Throwable err = nominatimError;
                // IllegalStateException and unlisted types keep a non-blank message or else get a
                // default. Host lookup, timeout, connect and SSL errors always get a fixed
                // message. For example, a JSONException with message "x" stays "x". The original
                // error becomes the cause.
                if (err instanceof IllegalStateException) {
                    message = message == null ? "\u5730\u540d\u670d\u52a1\u6682\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5" : message;
                } else if (err instanceof UnknownHostException) {
                    message = "\u65e0\u6cd5\u89e3\u6790\u5730\u540d\u670d\u52a1\u5730\u5740\uff0c\u8bf7\u68c0\u67e5\u5f53\u524d\u7f51\u7edc\u6216\u4ee3\u7406\u8bbe\u7f6e";
                } else if (err instanceof SocketTimeoutException) {
                    message = "\u8fde\u63a5\u5730\u540d\u670d\u52a1\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
                } else if (err instanceof ConnectException) {
                    message = "\u65e0\u6cd5\u8fde\u63a5\u5730\u540d\u670d\u52a1\uff0c\u8bf7\u68c0\u67e5\u5f53\u524d\u7f51\u7edc";
                } else if (err instanceof SSLException) {
                    message = "\u5730\u540d\u670d\u52a1\u5b89\u5168\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u5f53\u524d\u7f51\u7edc\u73af\u5883";
                } else {
                    message = message == null ? "\u5730\u540d\u641c\u7d22\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5" : message;
                }

                String fallback = message;
                // Throwing and catching at once stores the rewrapped error as a failure value
                // through createFailure.
                throw new IllegalStateException(fallback, err);
            } catch (Throwable wrapped) {
                nominatim = CommonUtils.createFailure(wrapped);
            }
        }

        // No step here suspends, so COROUTINE_SUSPENDED is never returned. The wrapper gets either
        // the pair list or the failure.
        return new ResultWrapper(nominatim);
    }
}
