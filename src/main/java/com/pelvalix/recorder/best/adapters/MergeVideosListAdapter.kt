/*
 * Binds a list of video paths to Glide-loaded thumbnails and keeps one highlighted item. The
 * highlighted item gets the app-colour stroke and a remove button. Each click calls back into the
 * host activity, which the casts require to be VideoMergeActivity. A thumbnail tap plays from that
 * index and moves the highlight. An add button asks for insertion after its item. Remove deletes
 * from the shared list and resets the highlight to the first item.
 */
package com.pelvalix.recorder.best.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvalix.recorder.best.R
import com.pelvalix.recorder.best.activities.VideoMergeActivity
import com.pelvalix.recorder.best.databinding.MergeVideoItemBinding

import java.util.ArrayList

class MergeVideosListAdapter(val activity: Activity, var videosList: ArrayList<String>) :
    RecyclerView.Adapter<MergeVideosListAdapter.ViewHolder>() {

    /**
     * Index of the highlighted item; lastSelectedPosition holds the one before it so that row can
     * be redrawn back to gray.
     */
    var selectedPosition = 0
    var lastSelectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MergeVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = videosList[position]

        Glide.with(activity.applicationContext).load(item).into(holder.binding.imageView)

        if (lastSelectedPosition == position) {
            holder.binding.cardView.strokeColor = ContextCompat.getColor(activity, R.color.gray)
            holder.binding.removeBtn.visibility = View.GONE
        }
        if (selectedPosition == position) {
            holder.binding.cardView.strokeColor = ContextCompat.getColor(activity, R.color.app_color)
            holder.binding.removeBtn.visibility = View.VISIBLE
        } else {
            holder.binding.cardView.strokeColor = ContextCompat.getColor(activity, R.color.gray)
            holder.binding.removeBtn.visibility = View.GONE
        }

        // The last item hides its add button, so with three videos only positions 0 and 1 show it.
        if (position == videosList.size - 1)
            holder.binding.addButtom.visibility = View.GONE
        else
            holder.binding.addButtom.visibility = View.VISIBLE

        holder.binding.addButtom.setOnClickListener {
            (activity as VideoMergeActivity).addMoreVidio(position + 1)
        }
        holder.binding.removeBtn.setOnClickListener {
            removeItem(position)
        }
        holder.binding.imageView.setOnClickListener {
            (activity as VideoMergeActivity).playBothVideos(position)
            updateSelectedPosition(position)
        }
    }

    private fun removeItem(position: Int) {
        // Any exception from removal or playback is swallowed, and the full refresh below still
        // runs.
        try {
            videosList.removeAt(position)
            (activity as VideoMergeActivity).playBothVideos(0)
            // If index 0 was already selected, no per-item notify fires, so the
            // notifyDataSetChanged call is what redraws the list.
            updateSelectedPosition(0)
        } catch (e: Exception) {
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = videosList.size

    inner class ViewHolder(val binding: MergeVideoItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateSelectedPosition(position: Int) {
        /**
         * Out-of-range positions are ignored; for example, with two items a request for 2 does
         * nothing. Reselecting the same index updates only lastSelectedPosition and triggers no
         * redraw.
         */
        if (position < videosList.size) {
            lastSelectedPosition = selectedPosition
            selectedPosition = position
            if (lastSelectedPosition != selectedPosition) {
                notifyItemChanged(lastSelectedPosition)
                notifyItemChanged(selectedPosition)
            }
        }
    }
}
