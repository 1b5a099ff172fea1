/*
 * Feeds a RecyclerView of preview rows where every bound row shows the full-size bitmap cached
 * under "FULL_" plus the current filter's displayed name, or a shimmer placeholder while that
 * bitmap is missing or the filter is in LOADING mode. The filter is read from the hosting context
 * on each bind, so rebinding after the host changes its filter and fills the cache swaps the
 * shimmer for the image. activeHolder maps positions to bound holders: bind adds entries and
 * recycling removes them, letting callers reach rows on screen directly.
 */
package mu.bruno.lib.docscanner.adapters

import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mu.bruno.lib.databinding.ItemPreviewImageBinding
import mu.bruno.lib.docscanner.activities.BrunoFilterActivity
import mu.bruno.lib.docscanner.filters.Filter
import mu.bruno.lib.docscanner.models.EditData

class ImageEditAdapter(context: Context, cache: LruCache<String, Bitmap>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context
    /**
     * Its size alone sets getItemCount, so bind is called only for positions inside this list.
     */
    var editData: ArrayList<EditData> = ArrayList()
    var cache: LruCache<String, Bitmap>

    /**
     * Keyed by adapter position; a rebind of the same position overwrites the entry and recycling
     * drops it.
     */
    var activeHolder: MutableMap<Int, ImageViewHolder> = mutableMapOf()

    // Only the filter screen knows the selected filter; other hosts show the original
    private val currentFilter: Filter.Mode
        get() {
            val context = this.context
            return if (context is BrunoFilterActivity) {
                context.currentFilter
            } else {
                Filter.Mode.ORIGINAL
            }
        }

    init {
        this.context = context
        this.cache = cache
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPreviewImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return editData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bind(holder as ImageViewHolder, position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Drops the entry for the holder's current position, so activeHolder stops mapping that
        // position to a holder about to be reused.
        recycle(holder.adapterPosition)
    }

    fun bind(holder: ImageViewHolder, position: Int) {
        // Registered before any early return, so the row stays reachable even when the cached
        // bitmap turns out to be recycled.
        activeHolder[position] = holder
        val item = editData[position]
        if (currentFilter == Filter.Mode.LOADING) {
            holder.binding.layoutLoading.visibility = View.VISIBLE
            holder.binding.layoutLoading.startShimmer()
            holder.binding.imgView.setImageBitmap(null)
        } else {
            // The lookup depends only on the filter, not on the position: a filter whose
            // displayedName is X reads "FULL_X", and a miss keeps the shimmer running until a
            // later bind finds the entry.
            val bm: Bitmap? = cache.get("FULL_" + currentFilter.displayedName)
            if (bm != null) {
                holder.binding.layoutLoading.visibility = View.GONE
                holder.binding.layoutLoading.stopShimmer()
                // A recycled bitmap is evicted and the view is cleared, so it is not drawn; the
                // shimmer is already hidden.
                if (bm.isRecycled) {
                    cache.remove("FULL_" + currentFilter.displayedName)
                    holder.binding.imgView.setImageBitmap(null)
                    return
                }
                holder.binding.imgView.setImageBitmap(bm)
            } else {
                holder.binding.layoutLoading.visibility = View.VISIBLE
                holder.binding.layoutLoading.startShimmer()
            }
        }
    }

    fun recycle(position: Int) {
        activeHolder.remove(position)
    }

    class ImageViewHolder(binding: ItemPreviewImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemPreviewImageBinding = binding
    }

}
