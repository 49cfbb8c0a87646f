/*
 * Binds each Bookmark into a BookmarkListItemBinding. The binding shows the page number plus one,
 * the ImageView gets a bitmap decoded from that page's thumbnail file, and a tap passes the stored
 * page number to onSelect. The bookmark list is kept by reference, so a caller that changes it
 * must notify the adapter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torberio.eperpuswl.id.btpn.R;
import com.torberio.scoop.databinding.BookmarkListItemBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The bookmark grid: each cell shows the thumbnail of a bookmarked page (path + "<page + 1>.png",
 * the reader's thumbs folder) with its page number, and a tap reports the page.
 */
public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.ViewHolder> {

    private final List<Bookmark> bookmarks;
    private final String path;
    private final Function1<Integer, ?> onSelect;

    public BookmarkAdapter(List<Bookmark> bookmarks, String path, Function1<Integer, ?> onSelect) {
        this.bookmarks = bookmarks;
        this.path = path;
        this.onSelect = onSelect;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(BookmarkListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Pages are stored zero-based: page 5 shows as 6, loads path + "6.png" and reports 5 on a
        // tap.
        final int page = bookmarks.get(position).getPageNumber();
        holder.binding.setPageNumber(page + 1);
        // Runs the pending binding at once, so the number is current before the row is measured
        // and drawn.
        holder.binding.executePendingBindings();
        ImageView image = holder.binding.getRoot().findViewById(R.id.img_bookmark_page);
        // A missing or undecodable file yields null, which clears the image instead of leaving a
        // recycled row's old thumbnail.
        image.setImageBitmap(decode(new File(path + (page + 1) + ".png")));
        // Replaced on every bind, so a reused holder reports its new page.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelect.invoke(page);
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final BookmarkListItemBinding binding;

        ViewHolder(BookmarkListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** Read through a stream of our own: the platform's decodeFile closes the file in a way the host JVM may refuse. */
    private static Bitmap decode(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
