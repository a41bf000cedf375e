/*
 * Binds a list of colour ints to palette cards and keeps a single-choice selection.
 * onBindViewHolder tints each card and shows the check mark only at selectedPosition. The click
 * handler moves that position, rebinds the old and new rows, and then passes the colour to the
 * OnClick callback.
 */
package com.pelvalix.recorder.best.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.recorder.best.databinding.CardItemColorBinding;

import java.util.ArrayList;

/**
 * The brush palette: one card_item_color per colour, the chosen one checked. A click checks the
 * colour and reports it through OnClick.
 */
public class ColorBrushAdapter extends RecyclerView.Adapter<ColorBrushAdapter.ViewHolder> {

    private final Context context;
    /**
     * The list is kept by reference and items are read by adapter position, so any change to it
     * has to be reported to the adapter before the next bind.
     */
    private final ArrayList<Integer> colors;
    private final OnClick onClick;
    /**
     * -1 until a colour is chosen, so no item is checked at first.
     */
    private int selectedPosition = -1;

    public ColorBrushAdapter(Context context, ArrayList<Integer> colors, OnClick onClick) {
        this.context = context;
        this.colors = colors;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CardItemColorBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int color = colors.get(position);
        holder.binding.imvColor.setColorFilter(color);
        holder.binding.imvCheck.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live adapter position is read at click time, because the position captured
                // at bind time can be stale after moves. NO_POSITION means the row is being
                // removed or relaid out, so that click is ignored.
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) return;
                int previous = selectedPosition;
                selectedPosition = clicked;
                // Only the two affected rows are redrawn. For example, moving from 2 to 5 rebinds
                // row 2 to hide its check and row 5 to show it. On the first click previous is -1,
                // so only the new row is refreshed.
                if (previous != -1) notifyItemChanged(previous);
                notifyItemChanged(selectedPosition);
                // The callback receives the colour value, not the position.
                onClick.onClickColor(colors.get(selectedPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public interface OnClick {
        void onClickColor(int color);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CardItemColorBinding binding;

        ViewHolder(CardItemColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
