/*
 * Shows batch progress entries as checkboxes in a RecyclerView. The adapter owns a mutable list
 * that replaceItems swaps wholesale, and each bind hands one item plus the current callback to a
 * view holder. A tap writes the checked state back into the model, then reports status and then
 * progress through the callback. Compact mode omits the percentage from the label.
 */
package app.profile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.robin.sawxk.R

class BatchProgressAdapter(@JvmField val isCompact: Boolean) :
    RecyclerView.Adapter<BatchProgressViewHolder>() {
    @JvmField
    var items: ArrayList<BatchProgressModel> = ArrayList(0)

    @JvmField
    var callback: Callback? = null

    override fun getItemCount(): Int {
        return items.size
    }

    fun replaceItems(items: ArrayList<BatchProgressModel>) {
        // Copying first keeps the data when the caller passes this adapter's own list, which clear
        // would otherwise empty before addAll.
        val items = ArrayList(items)
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        holder.bind(items[position], callback)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BatchProgressViewHolder {
        // Passing parent with attachToRoot false keeps the layout params while RecyclerView
        // attaches the view itself.
        return BatchProgressViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.layout_user_profile_batch_item,
                    parent,
                    false
                ), isCompact
        )
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
        // Click listeners capture the callback at bind time, so every row must rebind to pick up
        // the new one.
        notifyDataSetChanged()
    }

    interface Callback {
        fun onStatusChanged(status: Boolean, message: String)
        fun onProgressUpdated(percent: Int, message: String, index: Int, label: String)
    }
}

class BatchProgressViewHolder(itemView: View, private val isCompact: Boolean) :
    RecyclerView.ViewHolder(itemView) {
    fun bind(item: BatchProgressModel, callback: BatchProgressAdapter.Callback?) {
        // The layout's root view must be a CheckBox, or this cast throws.
        val box = itemView as CheckBox
        // For example, label "Math" with percent 40 shows "Math 40%" unless compact.
        box.text = if (isCompact) item.label else "${item.label} ${item.percent}%"
        box.isChecked = item.status
        box.setOnClickListener {
            item.status = box.isChecked
            callback?.onStatusChanged(item.status, item.message)
            // layoutPosition is read at click time, so it reflects the row's current position
            // rather than where it was bound.
            callback?.onProgressUpdated(item.percent, item.message, layoutPosition, item.label)
        }
    }
}
