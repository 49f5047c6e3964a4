/*
 * Lists the lock style names from the lock_styles array and marks the chosen one as activated. A
 * click saves that row's index as the lock style through AppSettings, then rebinds every row so
 * the mark moves.
 */
package com.selrarex.Boostphone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrarex.Boostphone.base.AppSettings;
import com.phonecleaner.booster.cleanpro.R;

public class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final String[] styles;
    /**
     * Index into styles of the chosen style, compared with each row's position when binding.
     */
    private int style;

    public StyleAdapter(Context context, int style) {
        this.context = context;
        this.style = style;
        styles = context.getResources().getStringArray(R.array.lock_styles);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; the item layout's root must
        // be a TextView for the cast in onBindViewHolder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lock_style, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView item = (TextView) holder.itemView;
        item.setText(styles[position]);
        item.setActivated(position == style);
        item.setOnClickListener(v -> {
            // Reads the position at click time rather than the bound one, which can be stale once
            // rows change.
            style = holder.getAdapterPosition();
            AppSettings.setLockStyle(context, style);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return styles.length;
    }
}
