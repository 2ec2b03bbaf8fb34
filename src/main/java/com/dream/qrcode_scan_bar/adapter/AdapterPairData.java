/*
 * Lists label/value pairs, one inflated row each, and passes a tapped row's pair to an optional
 * listener. The list reference is final, with no setter, so changes to its contents need a notify
 * call on this adapter from outside.
 */
package com.dream.qrcode_scan_bar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dream.qrcode_scan_bar.databinding.ItemPairDataBinding;
import com.dream.qrcode_scan_bar.model.PairData;

import java.util.List;

/**
 * Label/value rows; a tap on a row goes to the listener.
 */
public class AdapterPairData extends RecyclerView.Adapter<AdapterPairData.ViewHolder> {

    private final Context ctx;
    private final List<PairData> items;
    private AdapterListener<PairData> listener;

    public AdapterPairData(Context ctx, List<PairData> items) {
        this.ctx = ctx;
        this.items = items;
    }

    public void setListener(AdapterListener<PairData> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPairDataBinding.inflate(LayoutInflater.from(ctx), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row shows two texts, the pair's title and its data.
        PairData obj = items.get(position);
        holder.binding.title.setText(obj.title);
        holder.binding.data.setText(obj.data);
        // The listener is checked at tap time, so setListener may come after rows are bound.
        holder.binding.lytParent.setOnClickListener(v -> {
            // The action is always null; the position can be NO_POSITION (-1) once the row has
            // been removed.
            if (listener != null) listener.onClick(v, null, obj, holder.getBindingAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemPairDataBinding binding;

        ViewHolder(ItemPairDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
