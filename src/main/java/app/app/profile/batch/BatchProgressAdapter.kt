package app.profile.batch

import android.view.LayoutInflater
import android.view.ViewGroup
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

    /**
     * Items are copied into the adapter's own list and clear runs first, so the argument must be a
     * different list from items; passing items itself leaves it empty.
     */
    fun replaceItems(items: ArrayList<BatchProgressModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        // The callback is handed over at bind time, so a callback set later reaches a row only
        // when it is bound again.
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
    }

    interface Callback {
        fun onStatusChanged(status: Boolean, message: String)
        fun onProgressUpdated(percent: Int, message: String, index: Int, label: String)
    }
}
