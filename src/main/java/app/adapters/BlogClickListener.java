/*
 * Forwards a click on a blog row to the adapter's onItemClick callback, passing the Blog captured
 * when that row was bound.
 */
package app.adapters;

import android.view.View;

import app.model.Blog;

public final class BlogClickListener implements View.OnClickListener{

    public final BlogAdapter adapter;
    public final Blog blog;

    public BlogClickListener(BlogAdapter adapter, Blog blog) {
        this.adapter = adapter;
        this.blog = blog;
    }

    @Override
    public final void onClick(View view) {
        adapter.onItemClick.invoke(blog);
    }
}
