/*
 * Fills a RecyclerView with saved history rows, one inflated item view per row, and passes each
 * tap with its row object to an optional listener. setItems swaps the whole list and redraws every
 * row.
 */
package com.dream.qrcode_scan_bar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dream.qrcode_scan_bar.databinding.ItemHistoryBinding;
import com.dream.qrcode_scan_bar.model.CodeType;
import com.dream.qrcode_scan_bar.room.table.EntityHistory;
import com.dream.qrcode_scan_bar.utils.Tools;

import java.util.List;

/**
 * Saved history rows: type icon, title, content and saved date; a tap goes to the listener.
 */
public class AdapterHistory extends RecyclerView.Adapter<AdapterHistory.ViewHolder> {

    private final Context ctx;
    /**
     * Not final: setItems replaces the reference and does not copy the entries.
     */
    private List<EntityHistory> items;
    private AdapterListener<EntityHistory> listener;

    public AdapterHistory(Context ctx, List<EntityHistory> items) {
        this.ctx = ctx;
        this.items = items;
    }

    public void setListener(AdapterListener<EntityHistory> listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds all rows, without diffing or item animations.
     */
    public void setItems(List<EntityHistory> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(ctx), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EntityHistory obj = items.get(position);
        // The stored type string must equal a CodeType constant name exactly; valueOf throws
        // IllegalArgumentException for any other text and NullPointerException for null.
        holder.binding.image.setImageResource(CodeType.valueOf(obj.getType()).getIcon());
        holder.binding.title.setText(obj.title);
        holder.binding.content.setText(obj.content);
        holder.binding.date.setText(Tools.getFormattedDate(obj.saved_date));
        // The listener is read when the tap happens, so one set after binding still gets taps;
        // with none set a tap does nothing.
        holder.binding.lytParent.setOnClickListener(v -> {
            // The action is always null here, and the position is the holder's current index,
            // which is NO_POSITION (-1) if the row has been removed.
            if (listener != null) listener.onClick(v, null, obj, holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemHistoryBinding binding;

        ViewHolder(ItemHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
