/*
 * Binds one BatchProgressAdapter row under Robolectric, taps it, and checks the callbacks by
 * appending each call's arguments to one string in order.
 */
package app.profile.batch

import android.widget.CheckBox
import android.widget.FrameLayout
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BatchProgressAdapterTest : BatchProgressAdapter.Callback {
    var calls = ""

    override fun onStatusChanged(status: Boolean, message: String) {
        // The trailing comma separates this call from the progress call that follows.
        calls += "$status $message,"
    }

    override fun onProgressUpdated(percent: Int, message: String, index: Int, label: String) {
        calls += "$percent $message $index $label"
    }

    @Test
    fun showsRowAndReportsTap() {
        val adapter = BatchProgressAdapter(false)
        adapter.setCallback(this)
        adapter.replaceItems(arrayListOf(BatchProgressModel("Art", "a", 10, true), BatchProgressModel("Maths", "m", 40, false)))
        // Passing the adapter's own list back in must keep both rows, since position 1 is bound
        // next.
        adapter.replaceItems(adapter.items)
        val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.bindViewHolder(holder, 1)
        assertEquals("Maths 40%", (holder.itemView as CheckBox).text)
        holder.itemView.performClick()
        // Maths starts with status false; the tap must report true, then its percent, message,
        // index 1 and label.
        assertEquals("true m,40 m 1 Maths", calls)
    }
}
