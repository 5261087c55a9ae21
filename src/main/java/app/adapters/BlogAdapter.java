/*
 * Binds a list of Blog records into RecyclerView rows inflated from the itemview_blog layout.
 * onCreateViewHolder inflates a row and wraps it in a BlogViewHolder. onBindViewHolder fills the
 * title, content, date and image for one position and attaches a BlogClickListener, which passes
 * that row's Blog to the onItemClick callback held here. The blogs list passed to the constructor
 * is stored as is, not copied, so row count and contents follow that list.
 */
package app.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Blog;
import com.bumptech.glide.Glide;
import com.norrevel.business.R;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlogAdapter extends RecyclerView.Adapter<BlogViewHolder> {

    public Context context;
    public ArrayList<Blog> blogs;
    public Function1<? super Blog, Unit> onItemClick;

    @Override
    public void onBindViewHolder(BlogViewHolder holder, int position) {
        Blog blog = this.blogs.get(position);
        holder.title.setText(blog.title);
        holder.content.setText(blog.content);
        holder.date.setText(blog.date);

        String imageUrl = blog.blogImage;
        Glide.with(context).load(Uri.parse(imageUrl)).into(holder.image);

        // A blog whose image field is the literal "No Image" has its image view hidden, and any
        // other value shows it. Visibility is set in both branches because a recycled holder keeps
        // the visibility of the row it showed before.
        if (Objects.equals(blog.blogImage, "No Image")) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
        }

        // A new listener is made on each bind so the click carries the Blog now at this position,
        // not the one a recycled holder showed earlier.
        holder.itemView.setOnClickListener(new BlogClickListener(this, blog));
    }

    @Override
    public BlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(this.context)
                .inflate(R.layout.itemview_blog, parent, false);
        return new BlogViewHolder(layout);
    }

    public BlogAdapter(Context context, ArrayList<Blog> blogs, Function1<? super Blog, Unit> onItemClick) {
        super();
        this.context = context;
        this.blogs = blogs;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.blogs.size();
    }
}
