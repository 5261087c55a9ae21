/*
 * Holds the four views of one blog row so binding does not search the layout again on every bind.
 * The constructor looks up the title, content, date and blogImage ids in the inflated layout and
 * casts each view to its widget type. A view of another type under one of those ids makes the cast
 * throw ClassCastException during construction.
 */
package app.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.norrevel.business.R;

public final class BlogViewHolder extends RecyclerView.ViewHolder {
    public final MaterialTextView title;
    public final MaterialTextView content;
    public final MaterialTextView date;

    public final AppCompatImageView image;

    public BlogViewHolder(View layout) {
        super(layout);
        View titleView = layout.findViewById(R.id.title);
        this.title = (MaterialTextView) titleView;
        View contentView = layout.findViewById(R.id.content);
        this.content = (MaterialTextView) contentView;
        View dateView = layout.findViewById(R.id.date);
        this.date = (MaterialTextView) dateView;
        View imageView = layout.findViewById(R.id.blogImage);
        this.image = (AppCompatImageView) imageView;
    }
}
