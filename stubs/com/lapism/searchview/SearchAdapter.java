// Stand-in for the Lapism SearchView library (com.lapism.searchview): the suggestion list. Its
// filter shows the history rows and the suggestions that contain the typed text (only the history
// when nothing is typed). A row is a TextView with the id textView.
package com.lapism.searchview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.torberio.eperpuswl.id.btpn.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ResultViewHolder> implements Filterable {

    private final SearchHistoryTable history;
    private final List<OnItemClickListener> listeners = new ArrayList<>();
    private List<SearchItem> suggestions;
    private List<SearchItem> results = new ArrayList<>();

    public SearchAdapter(Context context, List<SearchItem> suggestions) {
        this.history = new SearchHistoryTable(context);
        this.suggestions = suggestions;
    }

    /** Adds a listener for taps on a row. */
    public void a(OnItemClickListener listener) {
        listeners.add(listener);
    }

    /** Replaces the suggestions; they show at the next filtering. */
    public void a(List<SearchItem> suggestions) {
        this.suggestions = suggestions;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault()).trim();
                Map<String, SearchItem> found = new LinkedHashMap<>();
                List<SearchItem> candidates = new ArrayList<>(history.getAllItems());
                if (!query.isEmpty()) {
                    candidates.addAll(suggestions);
                }
                for (SearchItem item : candidates) {
                    String text = item.getText().toString();
                    if (text.toLowerCase(Locale.getDefault()).contains(query) && !found.containsKey(text)) {
                        found.put(text, item);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = new ArrayList<>(found.values());
                filterResults.count = found.size();
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                results = (List<SearchItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setId(R.id.textView);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ResultViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(results.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder {

        ResultViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (OnItemClickListener listener : listeners) {
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
