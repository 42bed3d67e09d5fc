package koanlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import rocks.tommylee.apps.zen.R

/**
 * The koans as an expandable list: a tap on a koan's title shows or hides its text. With
 * [isOneAtATime] opening a koan closes the one open before.
 */
class KoanAdapter : RecyclerView.Adapter<KoanAdapter.KoanHolder>() {

    var isOneAtATime = false

    private val items = mutableListOf<KoanItem>()

    /** Ids of the koans shown open. */
    private val expandedIds = mutableSetOf<Int>()

    /** Opens the koan with this id (alone, when one at a time). */
    fun currentExpandedSubItemId(id: Int) {
        if (isOneAtATime) expandedIds.clear()
        expandedIds.add(id)
        notifyDataSetChanged()
    }

    fun submitItemList(list: MutableList<KoanItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KoanHolder =
        KoanHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_koan, parent, false))

    override fun onBindViewHolder(holder: KoanHolder, position: Int) {
        val koan = items[position].koan
        holder.title.text = koan.title
        holder.content.text = koan.content
        holder.content.visibility = if (koan.id in expandedIds) View.VISIBLE else View.GONE
        holder.title.setOnClickListener {
            if (!expandedIds.remove(koan.id)) {
                if (isOneAtATime) expandedIds.clear()
                expandedIds.add(koan.id)
            }
            notifyDataSetChanged()
        }
    }

    class KoanHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.text_koan_title)!!
        val content: TextView = view.findViewById<TextView>(R.id.text_koan_content)!!
    }
}
