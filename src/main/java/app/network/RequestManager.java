package app.network;

import android.content.Context;

import d.b.b.b_2;
import d.b.b.n_2;
import d.b.b.o_2;
import d.b.b.x.d_2;
import d.b.b.x.f_2;
import d.b.b.x.j_2;

import java.util.Objects;

/**
 * Keeps one process-wide manager, reached through getInstance. The queue is built on first use and
 * then reused.
 */
public class RequestManager {
    public o_2 requestQueue;
    public static RequestManager instance;
    public static Context context;
    public b_2.a cacheConfig;

    /**
     * The context must be stored before getRequestQueue runs, because that method reads it.
     * Reversing the two lines would dereference a null context the first time a manager is built.
     */
    public RequestManager(Context context){
        this.context = context;
         requestQueue = getRequestQueue();

        // The field has no initializer, so this branch always runs and a new b_2.a is always
        // created.
        if (cacheConfig == null){
            cacheConfig = new b_2.a();
        }
        cacheConfig= cacheConfig;
    }

    /**
     * The steps run in a fixed order. The request is attached to the queue and recorded under the
     * lock. It is then numbered and logged, and finally placed in queue.d or queue.c depending on
     * request.o.
     */
    public <T> void addToRequestQueue(n_2<T> request, String tag) {
        o_2 queue = getRequestQueue();
        Objects.requireNonNull(queue);

        // Register the request with the queue before handing it on.
        request.n = queue;
        // queue.b is changed only while holding its own monitor. Any other code touching it must
        // lock the same object.
        synchronized (queue.b) {
            queue.b.add(request);
        }
        // The number comes from an atomic increment, so concurrent adds each receive a distinct
        // value.
        request.m = queue.a.incrementAndGet();
        request.f("add-to-queue");
        queue.a(request, 0);
        if (!request.o) {
            queue.d.add(request);
        } else {
            queue.c.add(request);
        }
    }

    /**
     * Builds the queue once. Later calls return the stored queue unchanged. The application
     * context is passed down instead of the one given to the constructor.
     */
    public o_2 getRequestQueue() {
        if (requestQueue == null){
            Context applicationContext = this.context.getApplicationContext();

            d.b.b.x.b_2 cache = new d.b.b.x.b_2(new f_2());

            Context stackContext = applicationContext.getApplicationContext();
            j_2 stack = new j_2(stackContext);
            d_2 network = new d_2(stack);

            o_2 queue = new o_2(network, cache);

            // Stop any threads left from an earlier start before starting new ones.
            d.b.b.d_2 dispatcher = queue.i;
            if (dispatcher != null) {
                dispatcher.l = true;
                dispatcher.interrupt();
            }
            d.b.b.j_2[] workers = queue.h;
            for (d.b.b.j_2 worker : workers) {
                if (worker != null) {
                    worker.k = true;
                    worker.interrupt();
                }
            }

            // One d_2 thread starts, plus one j_2 thread per slot in queue.h. With an array length
            // of 4, five threads start in total.
            queue.i = new d.b.b.d_2(queue.c, queue.d, queue.e, queue.g);
            queue.i.start();
            for (int i = 0; i < queue.h.length; i++) {
                d.b.b.j_2 newWorker = new d.b.b.j_2(queue.d, queue.f, queue.e, queue.g);
                queue.h[i] = newWorker;
                newWorker.start();
            }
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
