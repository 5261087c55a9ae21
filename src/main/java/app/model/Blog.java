/*
 * Holds one blog entry as six strings with value equality. equals matches all six fields and
 * hashCode mixes the same six, so equal Blogs hash alike, and toString lists each field by name.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Blog {

    public String title;

    public String content;

    public String date;

    public String url;

    public String urlAction;

    public String blogImage;

    public Blog(String title, String content, String date, String url, String urlAction, String blogImage) {
        // Each argument is checked before any field is set, so a null throws and no partly filled
        // Blog is returned.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(urlAction, "urlAction");
        Intrinsics.checkNotNullParameter(blogImage, "blogImage");
        this.title = title;
        this.content = content;
        this.date = date;
        this.url = url;
        this.urlAction = urlAction;
        this.blogImage = blogImage;
    }

    @Override
    public String toString() {
        return "Blog(title=" + this.title + ", content=" + this.content + ", date=" + this.date + ", url=" + this.url + ", urlAction=" + this.urlAction + ", blogImage=" + this.blogImage + ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 before adding each next
        // hash, and int overflow simply wraps. If only title hashed to 1 and the rest to 0, the
        // result would be 31^5 = 28629151.
        int result = this.title.hashCode();
        result = result * 31 + this.content.hashCode();
        result = result * 31 + this.date.hashCode();
        result = result * 31 + this.url.hashCode();
        result = result * 31 + this.urlAction.hashCode();
        result = result * 31 + this.blogImage.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // A Blog equals itself at once; null or any other type falls through to false.
        if (this != other) {
            if (other instanceof Blog) {
                Blog blog = (Blog)other;
                if (Intrinsics.areEqual(this.title, blog.title) && Intrinsics.areEqual(this.content, blog.content) && Intrinsics.areEqual(this.date, blog.date)&& Intrinsics.areEqual(this.url, blog.url)&& Intrinsics.areEqual(this.urlAction, blog.urlAction)&& Intrinsics.areEqual(this.blogImage, blog.blogImage)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
