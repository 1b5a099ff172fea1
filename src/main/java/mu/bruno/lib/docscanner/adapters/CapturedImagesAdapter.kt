/*
 * Shows each buffered image as a swipeable page in a LockableViewPager and lays an editable corner
 * polygon over the image once it has been drawn. Each page loads the edited bitmap when one
 * exists, otherwise the modified image, through Glide. When the CroppableImageView reports where
 * the image was drawn, a posted task builds a PolygonView at those bounds and keeps any points
 * from an earlier polygon. It then stores a fresh BufferedImage at the same index. Swiping stays
 * locked while a corner is being dragged.
 */
package mu.bruno.lib.docscanner.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide

import mu.bruno.lib.R
import mu.bruno.lib.docscanner.helper.BufferedImagesHelper
import mu.bruno.lib.docscanner.helper.BufferedImagesHelper.BufferedImage
import mu.bruno.lib.docscanner.widgets.CroppableImageView
import mu.bruno.lib.docscanner.widgets.CroppableImageView.OnDrawListener
import mu.bruno.lib.docscanner.widgets.LockableViewPager
import mu.bruno.lib.docscanner.widgets.PolygonView
import mu.bruno.lib.docscanner.widgets.PolygonView.OnPointDragListener

class CapturedImagesAdapter(
    internal val mContext: Context,
    var bufferImages: BufferedImagesHelper, private val mViewPager: LockableViewPager ) : PagerAdapter()
{
    /**
     * One listener is shared by every PolygonView; it locks paging for the length of a drag, so a
     * sideways drag moves the corner and not the page.
     */
    internal val mPointDragListener: OnPointDragListener = object : OnPointDragListener
    {
        override fun onPointDraggingStarted()
        {
            mViewPager.setSwipeLocked(true)
        }

        override fun onPointDraggingCompleted()
        {

            mViewPager.setSwipeLocked(false)
        }
    }

    override fun getCount(): Int {
        // The count follows the buffer's list directly, so the pager only sees added or removed
        // images after notifyDataSetChanged.
        return bufferImages.bufferedImages.size
    }

    /**
     * Holds holders of pages that currently exist, keyed by position; instantiateItem fills
     * entries and destroyItem removes them.
     */
    var holderGroups = mutableMapOf<Int,ViewHolder>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any
    {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_captured_image, container, false)
        val holder = ViewHolder(itemView)

        // The edited bitmap takes precedence, and the polygon bitmap below makes the same choice,
        // so both show the same image.
        if(bufferImages.bufferedImages[position].editedBitmap != null)
        {
            Glide.with(mContext).load(bufferImages.bufferedImages[position].editedBitmap).into(holder.imageView)
        }
        else
        {
            Glide.with(mContext).load(bufferImages.bufferedImages[position].modifiedImage).into(holder.imageView)
        }


        // Once the image is drawn, overlay a polygon view sized to it and store it with the buffered image
        holder.imageView.setOnDrawListener(object : OnDrawListener
        {
            override fun onDraw(x: Int, y: Int, width: Int, height: Int)
            {
                // post runs the work later on the UI thread, after the current draw has finished,
                // instead of changing the layout from inside the draw callback.
                holder.imageView.post(
                    Runnable {
                        // The entry is read when the task runs, not when the listener was set, so
                        // it picks up any updateImageAt made in between.
                        val image = bufferImages.bufferedImages[position]
                        val polygonView = image.polygonView
                        val pointsView = PolygonView(mContext, x, y, width, height, mPointDragListener)
                        if(bufferImages.bufferedImages[position].editedBitmap != null)
                            pointsView.setBitmap(image.editedBitmap!!)
                        else
                            pointsView.setBitmap(image.modifiedImage)
                        // Copying the old points lets corner edits survive when a page is
                        // destroyed and recreated; on first display polygonView is null and the
                        // new view keeps its own points.
                        if (polygonView != null) pointsView.points = polygonView.points
                        holder.holderLayout.addView(pointsView)

                        // The entry is replaced rather than changed in place; editedBitmap and
                        // rotation are copied so that only the points and the polygon view differ.
                        val updatedImage = BufferedImage(image.originalImage, image.modifiedImage, pointsView.points)
                        updatedImage.editedBitmap = image.editedBitmap
                        updatedImage.polygonView = pointsView
                        updatedImage.rotation = image.rotation
                        bufferImages.updateImageAt(position, updatedImage)
                    }
                )

            }
        })
        holderGroups.put(position,holder)
        container.addView(itemView)

        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int
                             , obj: Any)
    {
        // obj is the item view that instantiateItem returned as the page key.
        container.removeView(obj as View)
        holderGroups.remove(position)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean
    {
        // Identity comparison is enough because each page's key is its own root view.
        return view === obj
    }

    class ViewHolder(var itemView: View)
    {
        var imageView: CroppableImageView
        var holderLayout: FrameLayout

        init {
            holderLayout = itemView.findViewById(R.id.item_captured_image_holder_layout)
            imageView = itemView.findViewById(R.id.item_captured_image_cropable_image_view)
        }
    }
}
