package app.network;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.Objects;

/**
 * Keeps one process-wide manager, reached through getInstance. The queue is built on first use and
 * then reused.
 */
public class RequestManager {
    public RequestQueue requestQueue;
    public static RequestManager instance;
    public static Context context;
    public Cache.Entry cacheConfig;

    /**
     * The context must be stored before getRequestQueue runs, because that method reads it.
     * Reversing the two lines would dereference a null context the first time a manager is built.
     */
    public RequestManager(Context context){
        this.context = context;
         requestQueue = getRequestQueue();

        // The field has no initializer, so this branch always runs and a new Cache.Entry is always
        // created.
        if (cacheConfig == null){
            cacheConfig = new Cache.Entry();
        }
    }

    /**
     * The steps run in a fixed order. The request is attached to the queue and recorded under the
     * lock. It is then numbered and logged, and finally placed in the queue's cache queue or its
     * network queue depending on whether the request may be cached.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        RequestQueue queue = getRequestQueue();
        Objects.requireNonNull(queue);

        // Register the request with the queue before handing it on.
        // The number comes from an atomic increment, so concurrent adds each receive a distinct
        // value.
        queue.add(request);
    }

    /**
     * Builds the queue once. Later calls return the stored queue unchanged. The application
     * context is passed down instead of the one given to the constructor.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null){
            Context applicationContext = this.context.getApplicationContext();

            // Volley builds the disk cache, the network and the queue, and starts one cache thread
            // plus four network threads.
            RequestQueue queue = Volley.newRequestQueue(applicationContext);
            // Assigned only after every thread has started, so the null check stays true until the
            // queue is fully running.
            requestQueue = queue;
        }
        return requestQueue;
    }

    /**
     * Synchronized so that concurrent first calls create only one manager. Any context passed
     * after the first call is ignored.
     */
    public static synchronized RequestManager getInstance(Context context){
        if (instance == null){
            instance = new RequestManager(context);
        }
        return instance;
    }

}
