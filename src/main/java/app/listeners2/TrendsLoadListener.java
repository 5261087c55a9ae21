/*
 * Firestore success handler that turns the Trends arrays of the returned documents into Blog
 * entries and shows them in the home screen's list. Each document's data map is serialised to JSON
 * with Gson and read back with org.json. Every array element becomes a Blog appended to the
 * fragment's blogs list. A new BlogAdapter over a reversed copy of that list then replaces the
 * recycler view's adapter. The refresh indicator is stopped before any parsing, so it stops even
 * when parsing later throws.
 */
package app.listeners2;

import android.content.Context;

import app.adapters.BlogAdapter;
import app.binding.DashboardBinding;
import app.model.Blog;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;

import com.norrevel.business.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrendsLoadListener implements OnSuccessListener<QuerySnapshot> {
    public final HomeFragment fragment;

    public TrendsLoadListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onSuccess(QuerySnapshot snapshot) {
        try {
            HomeFragment homeFragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
            DashboardBinding dashboardBinding = homeFragment.homeBinding;
            if (dashboardBinding != null) {
                // An empty result set ends the loop at once, so the refresh indicator stops but
                // the adapter is left as it was.
                dashboardBinding.refreshLayout.setRefreshing(false);
                Iterator<QueryDocumentSnapshot> documents = snapshot.iterator();
                while (true) {
                    if (documents.hasNext()) {
                        Gson gson = new Gson();
                        // The data map is checked so that a null map fails with
                        // IllegalStateException rather than passing null on to Gson.
                        Map<String, Object> data = documents.next().getData();
                        boolean hasData = false;
                        if (data != null) {
                            hasData = true;
                        }
                        if (!hasData) {
                            throw new IllegalStateException("Data in a QueryDocumentSnapshot should be non-null");
                        }
                        // Gson turns the map into a JSON string that org.json can read; each
                        // document must hold a Trends array, or JSONException propagates.
                        JSONArray trends = new JSONObject(gson.toJson(data)).getJSONArray("Trends");
                        int length = trends.length();
                        // An empty Trends array adds nothing but still rebuilds the adapter below.
                        // For a non-empty array the loop runs indexes 0 to length minus 1 and
                        // stops when next reaches length, so three elements give indexes 0, 1 and
                        // 2.
                        if (length > 0) {
                            int index = 0;
                            while (true) {
                                int next = index + 1;
                                JSONObject trend = trends.getJSONObject(index);
                                // All six keys are required strings; a missing one throws after
                                // the earlier elements of this array have already been appended.
                                String title = trend.getString("title");
                                String date = trend.getString("date");
                                String content = trend.getString("content");
                                String url = trend.getString("url");
                                String urlAction = trend.getString("urlAction");
                                String blogImage = trend.getString("blogImage");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "title");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(content, "content");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(date, "date");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "url");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(urlAction, "urlAction");
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(blogImage, "blogImage");
                                // Blog takes content before date, which is not the order in which
                                // they are read.
                                Blog blog = new Blog(title, content, date, url, urlAction, blogImage);
                                ArrayList<Blog> blogList = homeFragment.blogs;
                                if (blogList != null) {
                                    // blogs is never cleared here, so every success appends to
                                    // whatever the list already holds from earlier loads.
                                    blogList.add(blog);
                                    if (next >= length) {
                                        break;
                                    }
                                    index = next;
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("blogList");
                                    throw null;
                                }
                            }
                        }
                        // The adapter is rebuilt inside the document loop, once per document; with
                        // several documents the last adapter wins and covers the entries of all
                        // documents read so far.
                        Context context = homeFragment.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        ArrayList<Blog> blogs = homeFragment.blogs;
                        if (blogs != null) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(blogs, "$this$reversed");
                            // Newest entries first
                            List reversed;
                            // The reversed copy leaves blogs itself in insertion order; lists of
                            // zero or one entry are copied without reversing, since reversing
                            // would not change them.
                            if (blogs.size() <= 1) {
                                reversed = CollectionsKt.toList(blogs);
                            } else {
                                reversed = CollectionsKt.toMutableList(blogs);
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reversed, "$this$reverse");
                                Collections.reverse(reversed);
                            }
                            BlogAdapter blogAdapter = new BlogAdapter(context, (ArrayList) reversed, homeFragment);
                            // Stored so the fragment holds the same adapter that is set on the
                            // list.
                            homeFragment.adapter = blogAdapter;
                            DashboardBinding listBinding = homeFragment.homeBinding;
                            if (listBinding != null) {
                                listBinding.recyclerView.setAdapter(blogAdapter);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("homeBinding");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("blogList");
                            throw null;
                        }
                    } else {
                        return;
                    }
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("homeBinding");
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Same erased-cast rethrow used by the catch above; a JSONException leaves onSuccess
        // unchanged.
        throw (T) thrown;
    }
}
