/*
 * Lists filter previews in a RecyclerView, one row per Filter.Mode chosen by position. A row shows
 * a thumbnail from the LruCache, keyed by the filter's display name. On a cache miss the thumbnail
 * is built on an IO coroutine from the original URI and cached. Tapping a row reports LOADING
 * through onClick, builds the full-size result with the current edit's contrast, brightness and
 * sharpen, caches it under a "FULL_" key and reports the chosen mode. current and activeHolder let
 * the selection highlight change without rebinding rows.
 */
package mu.bruno.lib.docscanner.adapters

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.LruCache
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mu.bruno.lib.R
import mu.bruno.lib.databinding.BrunoItemImageFilterBinding
import mu.bruno.lib.docscanner.activities.BrunoFilterActivity
import mu.bruno.lib.docscanner.filters.Filter
import mu.bruno.lib.docscanner.models.EditData

class FilterAdapter(
    var bruno: BrunoFilterActivity,
    var original: Uri,
    var data: ArrayList<EditData>,
    var cache:LruCache<String, Bitmap>,
    var onClick: (mode: Filter.Mode?, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row count is fixed at nine, and each position indexes Filter.Mode.entries.
     */
    override fun getItemCount() = 9

    /**
     * Only the source URI changes; thumbnails and full results already in the cache stay under
     * their names.
     */
    fun setNewBitmap(uri: Uri) {
        original = uri
    }

    /**
     * This is the position of the highlighted row, and it starts at 1.
     */
    var current = 1
    /**
     * Maps each bound position to its holder; a later bind at the same position overwrites the
     * entry.
     */
    var activeHolder : MutableMap<Int,FilterViewHolder> = mutableMapOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BrunoItemImageFilterBinding.inflate(LayoutInflater.from(parent.context))
        return FilterViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as FilterViewHolder
        val effect = Filter.Mode.entries[position]
        val effectName = effect.getDisplayedName(effect)
        val thumbnail = cache.get(effectName)


        // A recycled cached bitmap is removed from the cache and not shown, so the row keeps its
        // previous image for this bind.
        if (thumbnail != null) {
            if (!thumbnail.isRecycled) {
                h.binding.img.setImageBitmap(thumbnail)
            } else {
                cache.remove(effectName)
            }
        } else {
            // The safe call skips the whole generation when the holder's scope is null.
            h.myScope?.launch {


                val bitmap = Filter.Builder(effect)
                    .with(original,bruno,true)
                    .processAsynchronous()
                cache.put(effectName, bitmap)
                withContext(Dispatchers.Main) {
                    bitmap?.let {
                        // Skipped when the holder was rebound to another filter meanwhile.
                        if (!it.isRecycled && h.layoutPosition == position) {
                            h.binding.img.setImageBitmap(it)
                        }
                    }
                }
            }
        }

        h.binding.tvFilterName.text = effectName
        h.setSelected(current == position)
        h.binding.root.setOnClickListener {
            // Taps are ignored while the activity reports it is loading.
            if (BrunoFilterActivity.isLoading) {
                return@setOnClickListener
            }
            // Full-size results use a separate key from thumbnails: for display name N, the
            // thumbnail is stored under N and the full result under "FULL_N".
            val fullCache = cache.get("FULL_$effectName")
            if (fullCache != null) {
                onClick(effect,position)
            }
            else
            {
                // The parameters come from the edit entry at the activity's current index, not
                // from this row.
                val param = data[bruno.current].detail
                // LOADING is sent first so the caller can react before the processed bitmap
                // arrives through the process callback.
                onClick(Filter.Mode.LOADING,position)

                Filter.Builder(effect)
                    .with(original,bruno,false)
                    .params(param.contrast, param.brightness, param.sharpen )
                    .process {
                    cache.put("FULL_$effectName", it)
                    onClick(effect,position)
                }
            }
        }
        activeHolder.put(position,h)
    }

    /**
     * For example, with current at 1 and a tap on row 4, the holder at 1 is unhighlighted and the
     * holder at 4 highlighted; rows that are not bound are skipped and styled on their next bind
     * through current == position.
     */
    fun updateSelected(pos: Int) {
        val old = current
        current = pos
        activeHolder[old]?.setSelected(false)
        activeHolder[current]?.setSelected(true)
    }

    inner class FilterViewHolder(val binding: BrunoItemImageFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {
       /**
        * Each holder gets its own IO scope for thumbnail work.
        */
       var myScope:CoroutineScope? = CoroutineScope(Dispatchers.IO)

        fun setSelected(selected: Boolean) {
            if (selected) {
                binding.tvFilterName.setBackgroundColor(bruno.getColor(R.color.bruno_colorPrimary))
                binding.rlText.setBackgroundResource(R.drawable.bg_round_8_blue_stroke)
            } else {
                binding.tvFilterName.setBackgroundColor(bruno.getColor(R.color.bg_shape_color))
                binding.rlText.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // The holder is dropped from activeHolder under its current adapter position, so
        // updateSelected no longer restyles it.
        val currentPosition = (holder as FilterViewHolder).adapterPosition
        activeHolder.remove(currentPosition)
    }
}
