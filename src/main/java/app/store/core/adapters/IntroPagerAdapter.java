/*
 * PagerAdapter that builds each slide on demand. instantiateItem inflates intro_slide, fills its
 * image, title and message by position and adds it to the container, and destroyItem removes that
 * same view. The page itself serves as the key object, which isViewFromObject compares by
 * identity.
 */
package app.store.core.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.norrevel.business.R;

/**
 * The intro slides: one page per title in R.array.intro_titles, with its text and image.
 */
public final class IntroPagerAdapter extends PagerAdapter {

    /**
     * Indexed by position alongside the string arrays, so it needs at least as many entries as
     * intro_titles, or instantiateItem throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] IMAGES = {R.drawable.ic_sales_funnel, R.drawable.ic_in, R.drawable.ic_my_business};

    private final Context context;
    private final String[] titles;
    private final String[] messages;

    public IntroPagerAdapter(Context context) {
        this.context = context;
        // Both arrays are read once here. Since getCount uses only titles, messages must be at
        // least as long.
        this.titles = context.getResources().getStringArray(R.array.intro_titles);
        this.messages = context.getResources().getStringArray(R.array.intro_messages);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false so the page is attached exactly once, by the addView below.
        View page = LayoutInflater.from(context).inflate(R.layout.intro_slide, container, false);
        ((ImageView) page.findViewById(R.id.image)).setImageResource(IMAGES[position]);
        ((TextView) page.findViewById(R.id.title)).setText(titles[position]);
        ((TextView) page.findViewById(R.id.message)).setText(messages[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page returned by instantiateItem, hence the cast to View.
        container.removeView((View) object);
    }
}
