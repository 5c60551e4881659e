/*
 * Stand-in for Facebook's Graph service, which can't be reached here: a Robolectric shadow of
 * com.facebook.GraphRequest, registered for every run in robolectric.properties. A "me" request
 * made with a user's access token is answered on the main looper with that user's profile, taken
 * from the Facebook accounts added with addAccount. Every other request keeps the SDK's own behaviour.
 */
package stubserver;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;

import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.HashMap;
import java.util.Map;

@Implements(GraphRequest.class)
public class ShadowGraphRequest {

    private static final Map<String, JSONObject> PROFILES = new HashMap<>();

    @RealObject
    private GraphRequest request;

    public static void addAccount(String id, String firstName, String lastName, String email) throws JSONException {
        PROFILES.put(id, new JSONObject().put("id", id).put("first_name", firstName)
                .put("last_name", lastName).put("email", email));
    }

    @Resetter
    public static void reset() {
        PROFILES.clear();
    }

    @Implementation
    protected GraphRequestAsyncTask executeAsync() {
        JSONObject profile = request.getAccessToken() == null ? null : PROFILES.get(request.getAccessToken().getUserId());
        if (!"me".equals(request.getGraphPath()) || profile == null) {
            return reflector(GraphRequestReflector.class, request).executeAsync();
        }
        GraphRequest.Callback callback = request.getCallback();
        if (callback != null) {
            GraphResponse response = new GraphResponse(request, null, profile.toString(), profile);
            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response));
        }
        // Unlike the Facebook SDK, which returns the running task, this stub returns null for a
        // "me" request it answers.
        return null;
    }

    @ForType(GraphRequest.class)
    interface GraphRequestReflector {
        @Direct
        GraphRequestAsyncTask executeAsync();
    }

}
